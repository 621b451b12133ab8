/*
 * Holds one merchandise record, maps alternate JSON field names onto the same properties, derives
 * display text and a status icon, and round-trips through a Parcel. Each @SerializedName alternate
 * lets payloads that use a different key (picUrl, merchantPrice, factory and so on) fill the same
 * property. The derived getters read the constructor values and only swap null for a placeholder
 * or a default label. writeToParcel and createFromParcel must keep the same field order, because
 * the reader takes values by position.
 */
package com.garneno.mdt.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garneno.mdt.R
import com.garneno.mdt.common.utils.formatAmount
import com.garneno.mdt.common.utils.formatAmount1

data class MerchandiseInfo(
    val ztSkuCode: String = "",
    @SerializedName(value = "thumbnailPic", alternate = ["picUrl"]) var thumbnailPic: String? = "",
    @SerializedName(
        value = "salePrice",
        alternate = ["merchantPrice"]
    ) val salePrice: String? = "",
    @SerializedName(
        value = "inventory",
        alternate = ["merchantInventory"]
    ) val inventory: String? = "",
    val genericName: String? = "",
    val barcode: String? = "",
    @SerializedName(value = "manufacturer", alternate = ["factory"]) val manufacturer: String? = "",
    val spec: String? = "",
    val approvalNumber: String? = "",
    @SerializedName(value = "erpBm", alternate = ["erpCode"]) val erpBm: String? = "",
    @SerializedName(
        value = "ztMerchantItemId",
        alternate = ["merchantSkuId"]
    ) val ztMerchantItemId: String? = "",
    @SerializedName(
        value = "isPrescription",
        alternate = ["prescriptionLabel"]
    ) val isPrescription: Boolean = false,
    val channelSkuPrice: String? = "",
    val channelSkuStock: String? = "",
    /**
     * 为0时显示系统定价，否则手动定价
     */
    val isSyncPrice: Int? = -1,
    /**
     * 为0时显示共享库存，否则独立库存
     */
    val isSyncStore: Int? = -1,

    val forbidSaleFlag: Int? = -1,


    @SerializedName(
        value = "itemName",
        alternate = ["commonName"]
    ) val itemName: String? = "",
    val sellStatus: Int? = -1,
    val state: Int? = -1

) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel. After unparceling it is -1 again until the caller sets it.
     */
    var detailType: Int = -1

    /**
     * detailType 为0时按 sellStatus，为1时按 state 选择图标，无匹配时为0
     */
    val detailStatusIcon: Int
    get(){
        // Example: detailType 1 with state 0 gives the take-down icon. detailType 0 with
        // sellStatus 2, or any detailType other than 0 or 1, gives 0, meaning no icon.
        when(detailType){
            0 ->{
                return when(sellStatus){
                    0 -> R.drawable.ic_mer_sale_disabled
                    1-> R.drawable.ic_mer_sale_enable
                    else -> 0
                }
            }
            1->{
                return when(state){
                    0 -> R.drawable.ic_mer_take_down
                    1-> R.drawable.ic_mer_on_the_shelf
                    else -> 0
                }
            }

        }

        return 0
    }

    /**
     * Only null becomes "-". An empty string is still passed to formatAmount.
     */
    val showSalePrice:String get() = salePrice?.let { it.formatAmount() } ?: "-"

    val showInventory:String get() = inventory?.let { it.formatAmount1() } ?: "-"

    val showChannelSkuPrice:String get() = channelSkuPrice?.let { it.formatAmount() } ?: "-"

    val showChannelRealInventory:String get() = channelSkuStock?.let { it.formatAmount1() } ?: "-"

    /**
     * Null, the default -1, and any other nonzero value all give the manual-pricing label. Only 0
     * gives the system-pricing label.
     */
    val showPriceTitleOnline:String get() = isSyncPrice?.let { if(it != 0) "手动定价" else "系统定价" } ?: "手动定价"

    /**
     * Same rule as the price title: only 0 gives shared stock, and null or any nonzero value gives
     * independent stock.
     */
    val showStockTitleOnline: String get() = isSyncStore?.let { if(it != 0) "独立库存" else "共享库存" } ?: "独立库存"

    companion object CREATOR : Parcelable.Creator<MerchandiseInfo> {
        override fun createFromParcel(parcel: Parcel): MerchandiseInfo {

            // Arguments are positional in constructor order and must follow writeToParcel exactly.
            // For each nullable Int, a flag of 0 yields null without reading a value, and
            // otherwise the next int is read. The !! throws if a null string was read for
            // ztSkuCode.
            return MerchandiseInfo(
                parcel.readString()!!,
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
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Arrays start filled with nulls for the platform to populate.
         */
        override fun newArray(size: Int): Array<MerchandiseInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ztSkuCode)
        parcel.writeString(thumbnailPic)
        parcel.writeString(salePrice)
        parcel.writeString(inventory)
        parcel.writeString(genericName)
        parcel.writeString(barcode)
        parcel.writeString(manufacturer)
        parcel.writeString(spec)
        parcel.writeString(approvalNumber)
        parcel.writeString(erpBm)
        parcel.writeString(ztMerchantItemId)
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isPrescription) 1 else 0)
        parcel.writeString(channelSkuPrice)
        parcel.writeString(channelSkuStock)
        // Presence flag first, then the value. Example: isSyncPrice 1 writes 1 and then 1, while
        // null writes only 0. The reader relies on this to decide whether a second int follows.
        if(isSyncPrice == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isSyncPrice)
        }
        if(isSyncStore == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isSyncStore)
        }
        if(forbidSaleFlag == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(forbidSaleFlag)
        }
        // Written between forbidSaleFlag and sellStatus to match the constructor order that the
        // reader uses.
        parcel.writeString(itemName)
        if(sellStatus == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sellStatus)
        }
        if(state == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(state)
        }
    }
}
