/*
 * Models a physician profile that Gson fills from server keys. Image paths and certificate lists
 * are kept raw in private fields, and pass through ServerConfig.handleImagePath only when read
 * through their public properties, so setters store values as given.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import com.syvolio.telemedicine.data.http.server.ServerConfig
import java.io.Serializable

class Physician : Serializable {
    @SerializedName("doctorid")
    var id: Int = 0
    @SerializedName("DOCTORNAME")
    var name: String = ""
    @SerializedName("HEAD")
    private var rawAvatar = ""
    /**
     * Has no backing field, so Gson reads and writes only rawAvatar, and each read converts the
     * stored path again.
     */
    var avatar: String
        get() = ServerConfig.handleImagePath(rawAvatar)
        set(value) {
            rawAvatar = value
        }
    @SerializedName("JOBTITLE")
    var title: String = ""
    @SerializedName("SHOPITALNAME")
    var hospital: String = ""
    @SerializedName("DEPARTMENTNAME")
    var departmentName: String = ""
    @SerializedName("departmenttype")
    var departmentId: Int = 0
    @SerializedName("QUALIFICATION")
    private var rawQualificationPic = ""
    @SerializedName("PRACTICE")
    private var rawPracticePic = ""
    var qualificationPic: String
        get() = ServerConfig.handleImagePath(rawQualificationPic)
        set(value) {
            rawQualificationPic = value
        }
    var practicePic: String
        get() = ServerConfig.handleImagePath(rawPracticePic)
        set(value) {
            rawPracticePic = value
        }
    @SerializedName("CLINICALEXPERIENCE")
    var experience: String = ""
    @SerializedName("GOODAT")
    var adept: String = ""
    /**
     * Only this class can assign it, and with no SerializedName, Gson matches it by its field
     * name.
     */
    var workYear: Int = 0
        private set
    @SerializedName("status")
    private var rawState: Int = 0
    // The stored status is not used; state always reads as 1
    var state: Int
        get() = 1
        set(value) {
            rawState = value
        }
    /**
     * Since state reads as 1, this is true for every instance, so a status of 3 has no effect.
     */
    val isOnline: Boolean get() = state != 3
    @SerializedName("QUEUECOUNT")
    var queueCount: Int = 0
    @SerializedName("diagnosisType")
    var serviceType: Int = 0
    @SerializedName("videoflag")
    var videoOnline: Int = 0
    @SerializedName("imageflag")
    var imageOnline: Int = 0
    /**
     * Text chat needs serviceType 2 or 3, and any other value gives false.
     */
    val supportTextChat: Boolean get() = serviceType == 2 || serviceType == 3
    // 证书
    @SerializedName("practisingCerts")
    private var rawPractisingCerts: MutableList<String>? = mutableListOf()
    /**
     * Each read builds a fresh converted copy, so adding to the returned list leaves the stored
     * list unchanged, and null stays null.
     */
    var practisingCerts: MutableList<String>?
        get() = rawPractisingCerts?.map { ServerConfig.handleImagePath(it) }?.toMutableList()
        set(value) {
            rawPractisingCerts = value
        }
    @SerializedName("qualificationCerts")
    private var rawQualificationCerts: MutableList<String>? = mutableListOf()
    var qualificationCerts: MutableList<String>?
        get() = rawQualificationCerts?.map { ServerConfig.handleImagePath(it) }?.toMutableList()
        set(value) {
            rawQualificationCerts = value
        }
}
