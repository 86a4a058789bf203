/*
 * Carries one claim subtype's entitlement amounts, co-payment terms, visibility flag and validity
 * dates. A Moshi-generated adapter deserialises it, and it is passed between Android components as
 * a Parcelable. The Creator reads fields in exactly the order writeToParcel writes them.
 */
package com.lordazo.features.jaldelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.ui.dialog.DateTimeUtils

@JsonClass(generateAdapter = true)
data class SubClaimEntitlement(
    val type: String,
    val totalAmount: String,
    val amountUsed: String,
    val remainingAmount: String,
    val coPaymentEe: CoPaymentEE,
    val coPaymentCap: Double,
    val isShowOnlyToAdmin: Boolean,
    val expiryDate: String,
    val endDate: String,
    val amountPerKm: Double
) : Parcelable {

    /**
     * Returns endDate when expiryDate is empty, otherwise whichever of the two parses earlier,
     * with endDate winning a tie. Both dates are parsed only when expiryDate is non-empty, and
     * then both must be in a format DateTimeUtils accepts.
     */
    fun getEndPeriodDate(): String {
        return if (expiryDate.isEmpty()) {
            endDate
        } else {
            if (DateTimeUtils.parseLocalDateTime(expiryDate) < DateTimeUtils.parseLocalDateTime(
                    endDate
                )
            ) {
                expiryDate
            } else {
                endDate
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(totalAmount)
        dest.writeString(amountUsed)
        dest.writeString(remainingAmount)
        // The nested value is written inline, so createFromParcel must read it with
        // CoPaymentEE.CREATOR at the same position.
        coPaymentEe.writeToParcel(dest, flags)
        dest.writeDouble(coPaymentCap)
        dest.writeInt(if (isShowOnlyToAdmin) 1 else 0)
        dest.writeString(expiryDate)
        dest.writeString(endDate)
        dest.writeDouble(amountPerKm)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubClaimEntitlement> {
        override fun createFromParcel(parcel: Parcel): SubClaimEntitlement {
            // Each readString result is asserted non-null, so a parcel holding a null string for
            // any of these fields makes creation throw.
            return SubClaimEntitlement(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CoPaymentEE.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SubClaimEntitlement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR, and JvmField exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubClaimEntitlement> = Creator()
    }
}
