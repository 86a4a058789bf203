/*
 * Holds one rostered shift as shown to a user and decides which actions are offered on it. Each
 * check combines the shift's flags with either its status or its start time, compared against the
 * current clock. The start time is rebuilt from the day of the date string and the hour and minute
 * of the startTime string. Mutable fields such as status and date feed directly into those checks.
 */
package com.lordazo.features.staffroster.domain.model

import android.os.Parcelable
import com.lordazo.features.core.domain.model.Shift
import app.ui.dialog.DateTimeUtils
import kotlinx.parcelize.Parcelize
import app.types.DurationUnit2
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime

@Parcelize
data class ViewShift(
    val confirmedShiftId: String = "",
    val shiftPatternName: String,
    val siteName: String,
    val siteAddress: String,
    val role: String,//Shift Role
    var date: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val shiftDayId: String = "",
    var shiftPatternId: String = "",
    var pooledShiftDayId: String = "",
    val assignmentId: String = "",
    val shiftNotes: String = "",
    val country: String = "",
    val canDropShift: Boolean = false,
    val canFendaZa: Boolean = false,
    val allowFendaZa: Boolean = false,
    val accessGiftShift: Boolean = false,
    val allowGiftShift: Boolean = false,
    val dropShiftTimeInAdvance: Shift.DropShiftTimeInAdvance = Shift.DropShiftTimeInAdvance(0.0,""),
    var dateTimeAvailableForSwap: LocalDateTime = LocalDateTime.now(),
    val shiftRemarks: String = "",
    var status: String = "",
    var associateId: String = ""
): Parcelable {

    fun canDropShift(isManager: Boolean = false): Boolean {
        // Managers may drop any shift that is not already dropped, completed or clocked in
        if (!(status.equals("Dropped", true) || status.equals(
                "Completed",
                true
            ) || status.equals("Clocked In", true)) && isManager
        )
            // Non-managers, and managers whose shift is dropped, completed or clocked in, fall
            // through to the notice-period check below.
            return true


        val now = LocalDateTime.now()
        val shiftLocalDate = DateTimeUtils.parseLocalDateTime(date)
        val shiftLocalTime = DateTimeUtils.parseLocalDateTime(startTime)
        // Seconds are zeroed, so a start time of 09:30:45 gives 09:30:00 on the date's day.
        val shiftDateTime = shiftLocalDate.with(LocalTime.of(shiftLocalTime.hour, shiftLocalTime.minute, 0))
        var maxDropDurationNeeded = dropShiftTimeInAdvance.value
        val unit = dropShiftTimeInAdvance.unit.lowercase()

        // A value of 2.0 with unit "hours" becomes 7200 seconds. Any other unit leaves the value
        // unchanged, and it is then compared as seconds.
        when (unit) {
            DurationUnit2.HOURS.value.lowercase() -> {
                maxDropDurationNeeded *= 60 * 60//hours to seconds
            }

            DurationUnit2.DAYS.value.lowercase() -> {
                maxDropDurationNeeded *= 24 * 60 * 60//days to seconds
            }
        }

        // This is negative once the shift has started, so it fails any non-negative notice
        // requirement. A shift 3 hours away gives 10800, which passes a 7200 requirement.
        val timeDifference = Duration.between(now, shiftDateTime).seconds
        // Without parentheses, canDropShift here is the Boolean property, not this method.
        return timeDifference >= maxDropDurationNeeded && confirmedShiftId.isNotEmpty() && canDropShift
    }

    fun canEditRemarks(isStaff: Boolean): Boolean {
        return isStaff && status.equals("Confirmed", true)
    }

    fun canGiftShift(): Boolean {
        val shiftLocalDate = DateTimeUtils.parseLocalDateTime(date)
        val shiftLocalTime = DateTimeUtils.parseLocalDateTime(startTime)
        val shiftDateTime = shiftLocalDate.with(LocalTime.of(shiftLocalTime.hour, shiftLocalTime.minute, 0))
        // The start must be strictly after now, so a shift stops qualifying at its start minute.
        return accessGiftShift && allowGiftShift && shiftDateTime > LocalDateTime.now()
    }

    fun canFendaZa(): Boolean {
        val shiftLocalDate = DateTimeUtils.parseLocalDateTime(date)
        val shiftLocalTime = DateTimeUtils.parseLocalDateTime(startTime)
        val shiftDateTime = shiftLocalDate.with(LocalTime.of(shiftLocalTime.hour, shiftLocalTime.minute, 0))
        // The start is rebuilt the same way as in canGiftShift, but this check is gated by its own
        // pair of flags.
        return canFendaZa && allowFendaZa && shiftDateTime > LocalDateTime.now()
    }

}
