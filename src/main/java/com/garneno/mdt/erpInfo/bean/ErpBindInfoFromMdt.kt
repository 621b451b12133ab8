/*
 * Describes one ERP binding record and parcels its six fields in declaration order. Only token may
 * be null.
 */
package com.garneno.mdt.erpInfo.bean

import android.os.Parcel
import android.os.Parcelable

data class ErpBindInfoFromMdt(
    val userAgentId: Long,
    val source: Int,
    val erpAgentId: String,
    val erpAgentName: String,
    val erpLoginName: String,
    val token: String?
) : Parcelable {

    /**
     * The layout is a long, an int, then four strings, and createFromParcel must read them in
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userAgentId)
        parcel.writeInt(source)
        parcel.writeString(erpAgentId)
        parcel.writeString(erpAgentName)
        parcel.writeString(erpLoginName)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErpBindInfoFromMdt> {
        /**
         * The three middle strings are asserted non-null with !!, so a null there throws. Token is
         * read as it is and may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ErpBindInfoFromMdt {
            return ErpBindInfoFromMdt(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ErpBindInfoFromMdt?> {
            return arrayOfNulls(size)
        }
    }
}
