/*
 * Holds two optional ERP account records and writes them to an Android Parcel. writeToParcel and
 * createFromParcel share one layout: for each record in turn, an int flag (0 absent, 1 present),
 * then that record's own ErpAccInfo fields when present.
 */
package com.garneno.mdt.erpInfo.bean

import android.os.Parcel
import android.os.Parcelable

data class ErpAccDate(var LsErpUserInfo: ErpAccInfo?, var WdErpUserInfo: ErpAccInfo?): Parcelable {

    companion object CREATOR : Parcelable.Creator<ErpAccDate> {
        override fun createFromParcel(parcel: Parcel): ErpAccDate {
            // each nullable entry is preceded by a presence flag
            return ErpAccDate(
                if (parcel.readInt() == 0) null else ErpAccInfo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ErpAccInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ErpAccDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must mirror createFromParcel: LsErpUserInfo's flag and fields come before
     * WdErpUserInfo's. With both null, the parcel holds just 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (LsErpUserInfo == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            LsErpUserInfo?.writeToParcel(parcel, flags)
        }
        if (WdErpUserInfo == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            WdErpUserInfo?.writeToParcel(parcel, flags)
        }
    }
}
