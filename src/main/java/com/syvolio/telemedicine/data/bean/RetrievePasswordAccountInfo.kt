/*
 * Account details passed between Android components as a Parcelable; the parcel constructor reads
 * pharmacyId, pharmacyName and loginId in the same order that writeToParcel writes them.
 */
package com.syvolio.telemedicine.data.bean

import android.os.Parcel
import android.os.Parcelable

data class RetrievePasswordAccountInfo(
    val pharmacyId: Int,
    val pharmacyName: String?,
    val loginId: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel, an Int then two nullable Strings, or fields shift.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pharmacyId)
        parcel.writeString(pharmacyName)
        parcel.writeString(loginId)
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RetrievePasswordAccountInfo> {
        override fun createFromParcel(parcel: Parcel): RetrievePasswordAccountInfo {
            return RetrievePasswordAccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<RetrievePasswordAccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
