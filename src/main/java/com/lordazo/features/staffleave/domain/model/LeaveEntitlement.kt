/*
 * Holds one leave type's entitlement figures as strings that are read from JSON and passed between
 * Android components as a Parcelable. Its helpers interpret those strings: whether the balance
 * ends in a half unit, which unit suffix to show, the effective end of the period, and whether the
 * entitlement is annual leave with a general sub-entry.
 */
package com.lordazo.features.staffleave.domain.model

import android.content.Context
import android.os.Parcelable
import com.lordazo.R
import com.squareup.moshi.JsonClass
import dates.parseLocalDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LeaveEntitlement(
	val leaveSub: List<SubLeaveEntitlement>,
	val leaveType: String,
	var entitledAmount: String,
	var balance: String,
	val pendingNotApproved: String,
	val approvedNotTaken: String,
	val taken: String,
	val adjustment: String,
	val broughtForward: String,
	val expiryDate: String,
	var earned: String,
	val startDate: String,
	val endDate: String,
	val remarks: String,
	val leaveEntitlementTabId: String
) : Parcelable {

	fun hasHalfBalance(): Boolean {
		if (balance.equals("No Limit", ignoreCase = true).not()) {
			// A balance that does not parse becomes 0.0 and so reports no half. For example, "2.5"
			// leaves a remainder of 0.5 and returns true, while "3" leaves 0 and returns false.
			val balanceValue = balance.toDoubleOrNull() ?: 0.0
			return (balanceValue % 1.0) == 0.5
		}
		return false
	}

	fun getLeaveEntitlementAnnotation(context: Context, isLeaveHoursType: Boolean): String {
		if (entitledAmount.equals("no limit", ignoreCase = true).not() &&
			entitledAmount.equals("nan", ignoreCase = true).not()
		) {
			if (isLeaveHoursType) return "H"
			val cal = context.getString(R.string.title_day)
			return " $cal"
		}
		return ""
	}

	val endPeriodDate: String
		get() {
			// An empty expiryDate returns endDate before any parsing happens. Otherwise the
			// earlier of the two dates is returned, and endDate is also returned when the two are
			// equal.
			if (expiryDate.isEmpty()) {
				return endDate
			}
			val expDate = expiryDate.parseLocalDateTime()
			val endDateD = endDate.parseLocalDateTime()
			return if (expDate < endDateD) {
				expiryDate
			} else {
				endDate
			}
		}

	fun isAnnualLeave(): Boolean {
		return leaveType.equals("Annual", ignoreCase = true)
	}

	fun containsGeneralAnnualLeave(): Boolean {
		return leaveSub.any { it.type.equals("General", ignoreCase = true) }
	}
}
