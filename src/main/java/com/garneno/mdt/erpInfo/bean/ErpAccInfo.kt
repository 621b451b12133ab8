/*
 * Describes one ERP account as a state code, a display name and a login name, and parcels them in
 * a fixed order.
 */
package com.garneno.mdt.erpInfo.bean

import android.os.Parcel
import android.os.Parcelable

data class ErpAccInfo(val state: Int, val name: String, val loginName: String) : Parcelable {

    /**
     * Fields go out as int, string, string, and createFromParcel reads them back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state)
        parcel.writeString(name)
        parcel.writeString(loginName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErpAccInfo> {
        /**
         * Each !! throws a NullPointerException if the parcel holds null where a string is
         * expected.
         */
        override fun createFromParcel(parcel: Parcel): ErpAccInfo {
            return ErpAccInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ErpAccInfo?> {
            return arrayOfNulls(size)
        }
    }

}
