/*
 * Holds one claim entitlement's amounts, co-payment settings and period dates. It is parsed from
 * JSON through the generated Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same order: a count-prefixed list of
 * sub-entitlements, then each scalar field in declaration order, with coPaymentEe written by its
 * own writeToParcel in between. endPeriodDate is recomputed from expiryDate and endDate on every
 * read.
 */
package com.lordazo.features.jaldelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.ui.dialog.DateTimeUtils

@JsonClass(generateAdapter = true)
data class ClaimEntitlement (
    var subClaimEntitlement: List<SubClaimEntitlement>,
    val type : String,
    val totalAmount: String,
    val amountUsed: String,
    val remainingAmount: String,
    val coPaymentEe: CoPaymentEE,
    val coPaymentCap: Double,
    val claimEntitlementTabId : String,
    val isShowOnlyToAdmin : Boolean,
    val expiryDate : String,
    val endDate : String,
    val amountPerKm : Double
): Parcelable{

    // The earlier of expiryDate and endDate; endDate when there is no expiry date.
    val endPeriodDate: String
        get() {

            // An empty expiryDate returns before any parsing, so in that case only endDate is used
            // and it is never parsed.
            if (expiryDate.isEmpty() == true){
                 return endDate
            }


            val expiryDateCurrentPeriod =
                DateTimeUtils.parseLocalDateTime(expiryDate)
            val endDateCurrentPeriod =
                DateTimeUtils.parseLocalDateTime(endDate)

            // The comparison is strictly less-than, so when both dates parse to equal values the
            // endDate string is returned rather than expiryDate.
            return if (expiryDateCurrentPeriod < endDateCurrentPeriod){
                expiryDate
            }else{
                 endDate
            }
        }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The count goes first so createFromParcel knows how many SubClaimEntitlement records to
        // read back before it reaches the scalar fields.
        dest.writeInt(subClaimEntitlement.size)
        subClaimEntitlement.forEach {

            it.writeToParcel(dest,flags)

        }

        dest.writeString(type)
        dest.writeString(totalAmount)
        dest.writeString(amountUsed)
        dest.writeString(remainingAmount)
        coPaymentEe.writeToParcel(dest,flags)
        dest.writeDouble(coPaymentCap)
        dest.writeString(claimEntitlementTabId)
        // Boolean stored as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(when(isShowOnlyToAdmin){
            true -> 1
            false -> 0
        })
        dest.writeString(expiryDate)
        dest.writeString(endDate)
        dest.writeDouble(amountPerKm)


    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimEntitlement> = Creator()
    }

    class Creator : Parcelable.Creator<ClaimEntitlement> {
        override fun createFromParcel(parcel: Parcel): ClaimEntitlement {

            val size = parcel.readInt()
            val subClaimEntitlement = ArrayList<SubClaimEntitlement>(size)
            repeat(size) {
                subClaimEntitlement.add(SubClaimEntitlement.CREATOR.createFromParcel(parcel))
            }

            // Named arguments are evaluated in the order written, so the reads mirror
            // writeToParcel exactly; each readString()!! throws NullPointerException if a null
            // string comes back.
            return ClaimEntitlement(
                subClaimEntitlement = subClaimEntitlement,
                type = parcel.readString()!!,
                totalAmount = parcel.readString()!!,
                amountUsed = parcel.readString()!!,
                remainingAmount = parcel.readString()!!,
                coPaymentEe = CoPaymentEE.CREATOR.createFromParcel(parcel),
                coPaymentCap = parcel.readDouble(),
                claimEntitlementTabId = parcel.readString()!!,
                isShowOnlyToAdmin = parcel.readInt() != 0,
                expiryDate = parcel.readString()!!,
                endDate = parcel.readString()!!,
                amountPerKm = parcel.readDouble(),


            )
        }

        override fun newArray(size: Int): Array<ClaimEntitlement?> {
            return arrayOfNulls(size)
        }
    }





}
