/*
 * Models one leave entitlement row as strings, which may nest child rows in leaveSub, and adds
 * display helpers and hand-written Parcelable support. The JSON annotation links it to
 * SubLeaveEntitlementJsonAdapter. writeToParcel and CREATOR must keep exactly the same field
 * order. Both recurse through leaveSub, so a whole tree of entitlements survives a parcel round
 * trip.
 */
package com.lordazo.features.staffleave.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lordazo.R
import com.squareup.moshi.JsonClass
import dates.parseLocalDateTime

@JsonClass(generateAdapter = true)
data class SubLeaveEntitlement(
    val type: String,
    var entitledAmount: String,
    var balance: String = "",
    val expiryDate: String = "",
    var earned: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val remarks: String = "",
    val leaveSub: List<SubLeaveEntitlement> = emptyList()
) : Parcelable {

    /**
     * Returns the earlier of expiryDate and endDate, or endDate when expiryDate is empty. When the
     * two dates are equal it returns endDate, because only a strictly earlier expiryDate wins.
     */
    val endPeriodDate: String
        get() {
            return if (expiryDate.isEmpty()) {
                endDate
            } else {
                if (expiryDate.parseLocalDateTime() < endDate.parseLocalDateTime()
                ) {
                    expiryDate
                } else {
                    endDate
                }
            }
        }

    fun getLeaveEntitlementAnnotation(
        context: Context,
        isLeaveHoursType: Boolean
    ): String {
        // The match ignores case, so "No Limit" or "NaN" get no unit suffix. Any other amount gets
        // the days string from resources with a leading space, or "H" with no space.
        return if (entitledAmount.equals("no limit", true) ||
            entitledAmount.equals("nan", true)
        )
            ""
        else {
            if (!isLeaveHoursType)
                " ${context.getString(R.string.days)}" else "H"
        }
    }

    fun hasHalfBalance() : Boolean{
        if(balance.equals("No Limit", true))
            return false
        // Balances that do not parse count as 0.0 and report false. Kotlin's % keeps the sign of
        // the dividend, so "2.5" gives 0.5 and returns true, but "-1.5" gives -0.5 and returns
        // false.
        val balanceValue = balance.toDoubleOrNull() ?: 0.0
        val remainingDecimal = balanceValue % 1
        return remainingDecimal == 0.5
    }

    val isBroughtForward: Boolean
        get() =
            type.equals("Brought Forward", ignoreCase = true)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.entitledAmount)
        dest.writeString(this.balance)
        dest.writeString(this.expiryDate)
        dest.writeString(this.earned)
        dest.writeString(this.startDate)
        dest.writeString(this.endDate)
        dest.writeString(this.remarks)
        // Size first, then each child written inline
        dest.writeInt(leaveSub.size)
        for (item in leaveSub) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubLeaveEntitlement> =
            object : Parcelable.Creator<SubLeaveEntitlement> {
                // Reads fields back in the same order writeToParcel writes them. The !! holds for
                // data written by writeToParcel, because every property it writes is a non-null
                // String.
                override fun createFromParcel(source: Parcel) = SubLeaveEntitlement(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt().let { size ->
                        ArrayList<SubLeaveEntitlement>(size).apply {
                            // Each child is read recursively from the current parcel position,
                            // mirroring the inline writes in writeToParcel.
                            repeat(size) { add(CREATOR.createFromParcel(source)) }
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<SubLeaveEntitlement>(size)
            }
    }
}
