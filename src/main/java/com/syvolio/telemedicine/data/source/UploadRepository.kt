/*
 * Holds the organization id, pharmacist type, pharmacist id and an ordered list of prescription
 * picture paths in memory for the life of the process. The three ids read 0 until they are saved.
 * The picture calls shown are synchronized on this object.
 */
package com.syvolio.telemedicine.data.source

import android.annotation.SuppressLint

@SuppressLint("StaticFieldLeak")
object UploadRepository {
    //机构id
    private var mOrganizationId = 0
    //药师类型
    private var mPharmacistType = 0
    //药师id
    private var mPharmacistId = 0
    //本地处方单对象
    private val mRxPictures = mutableListOf<String>()

    /**
     * Each save simply overwrites the previous value; nothing is persisted.
     */
    @JvmStatic
    fun saveOrganizationId(organizationId : Int) {
        mOrganizationId = organizationId
    }

    @JvmStatic
    fun getOrganizationId() = mOrganizationId

    //=================

    @JvmStatic
    fun savePharmacistType(type : Int) {
        mPharmacistType = type
    }

    @JvmStatic
    fun getPharmacistType() = mPharmacistType

    //=================

    @JvmStatic
    fun savePharmacistId(pharmacistId : Int) {
        mPharmacistId = pharmacistId
    }

    @JvmStatic
    fun getPharmacistId() = mPharmacistId

    //=================

    @JvmStatic
    @Synchronized
    fun getPictures() = mRxPictures

    /**
     * Inserts the pictures before index position, which must lie in 0..size or addAll throws. With
     * two entries, position 2 appends to the end.
     */
    @JvmStatic
    @Synchronized
    fun addPictures(position: Int, pictures: MutableList<String>) {
        mRxPictures.addAll(position, pictures)
    }

    @JvmStatic
    @Synchronized
    fun clearPictures() {
        mRxPictures.clear()
    }

    @JvmStatic
    @Synchronized
    fun removePictureAt(position: Int) {
        // position must lie in 0 until size; later entries shift down by one.
        mRxPictures.removeAt(position)
    }
}
