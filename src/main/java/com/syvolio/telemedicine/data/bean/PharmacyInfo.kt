/*
 * Descriptive record of a pharmacy: contact details, region, type and medicare names, manager,
 * pharmacist, legal person and licence numbers. Gson reads it from upper-case keys, except the two
 * type-name fields, which use lower-case keys. It is Serializable so it can pass through Java
 * serialization whole. The two licence photo properties keep the raw server string in their
 * backing field and return it through ServerConfig.handleImagePath on each read.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import com.syvolio.telemedicine.data.http.server.ServerConfig

import java.io.Serializable

/**
 * 药店资料信息
 */
class PharmacyInfo : Serializable {
    @SerializedName("PHARMACYID")
    var id: Int = 0
    @SerializedName("PHARMACYNAME")
    var name: String = ""
    @SerializedName("PHONE")
    var phone: String = ""
    @SerializedName("ADDRESS")
    var address: String = ""
    @SerializedName("PROVINCENAME")
    var province: String = ""
    @SerializedName("CITYNAME")
    var city: String = ""
    @SerializedName("PHARMACYTYPE")
    var type: Int = 0
    /**
     * The numeric type and its display name are read as separate keys. Nothing in this class keeps
     * the two consistent.
     */
    @SerializedName("pharmacytypename")
    var typeName: String = ""
    @SerializedName("MEDICARETYPE")
    var medicareType: Int = 0
    @SerializedName("medicaretypename")
    var medicareTypeName: String = ""
    @SerializedName("MANAGER")
    var managerName: String = ""
    @SerializedName("MANAGERPHONE")
    var managerPhone: String = ""
    @SerializedName("PHARMACIST")
    var pharmacistName: String = ""
    @SerializedName("PHARMACISTPHONE")
    var pharmacistPhone: String = ""
    /**
     ** 机构编码
     */
    @SerializedName("INSTITUTIONALCODE")
    var organizationCode: String = ""
    /**
     * 营业执照编码
     */
    @SerializedName("LICENSENUMBER")
    var businessCertCode: String = ""
    /**
     * 法人姓名
     */
    @SerializedName("CORPORATE")
    var legalPersonName: String = ""
    /**
     * 法人电话
     */
    @SerializedName("CORPORATEPHONE")
    var legalPersonPhone: String = ""
    /**
     * 营业执照照片
     */
    @SerializedName("BUSINESSLICENSES")
    var businessLicensePic: String = ""
        get() = ServerConfig.handleImagePath(field)
    /**
     * 卫生许可证照片
     */
    @SerializedName("HEALTHPERMITS")
    var healthLicensePic: String = ""
        get() = ServerConfig.handleImagePath(field)
}
