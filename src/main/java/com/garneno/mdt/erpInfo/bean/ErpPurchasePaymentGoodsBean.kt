/*
 * Holds one goods line of an ERP purchase payment, with every field a nullable string, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the eleven fields in the same order, because a Parcel is read back in sequence with no
 * field names.
 */
package com.garneno.mdt.erpInfo.bean

import android.os.Parcel
import android.os.Parcelable

data class ErpPurchasePaymentGoodsBean(
    val goodsCode: String? = null,
    val goodsName: String? = null,
    val manufacturer: String? = null,
    val packagingUnit: String? = null,
    val quantity: String? = null,
    val retailPrice: String? = null,
    val settlementAmount: String? = null,
    val spec: String? = null,
    val taxIncludedAmount: String? = null,
    val taxIncludedPrice: String? = null,
    val unpaidAmount: String? = null
) : Parcelable {

    /**
     * Writes the fields in constructor order; a null is written as a null marker, so readString
     * gives it back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsCode)
        parcel.writeString(goodsName)
        parcel.writeString(manufacturer)
        parcel.writeString(packagingUnit)
        parcel.writeString(quantity)
        parcel.writeString(retailPrice)
        parcel.writeString(settlementAmount)
        parcel.writeString(spec)
        parcel.writeString(taxIncludedAmount)
        parcel.writeString(taxIncludedPrice)
        parcel.writeString(unpaidAmount)
    }

    /**
     * Zero, because no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErpPurchasePaymentGoodsBean> {
        override fun createFromParcel(parcel: Parcel): ErpPurchasePaymentGoodsBean {
            // The positional arguments follow the write order above, so adding a field in only one
            // of the two places shifts every later value.
            return ErpPurchasePaymentGoodsBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<ErpPurchasePaymentGoodsBean?> {
            return arrayOfNulls(size)
        }
    }
}
