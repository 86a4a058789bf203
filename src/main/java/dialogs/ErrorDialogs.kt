package dialogs

import androidx.compose.runtime.Composer
import app.ui.dialog.DateTimeUtils
import app.util2.CommonHelpers
import java.time.ZoneId

/** String helpers of compiled-form callers (app.leave.ui4.LeaveResultHandler, the appraisal card, the claim approvals). */
object ErrorDialogs {

    /** The string of [id] in a replace group of [key], as a composable's branch reads it; [composer] is the same composer. */
    @JvmStatic
    fun getComposedString(group: Composer, key: Int, id: Int, composer: Composer, flag: Boolean): String {
        group.startReplaceGroup(key)
        val text = CommonHelpers.getStringResource(composer, id)
        group.endReplaceGroup()
        return text
    }

    /**
     * [dateTime] (an ISO date-time) in [datePattern] followed by the session's time of day, 12-hour
     * ("hh:mm a") or 24-hour ("HH:mm"); [timeZone] and [flags] as DateTimeUtils.formatIsoDateTimeOrDefault
     * takes them (12: untranslated, in the device's zone).
     */
    @JvmStatic
    fun formatDateTime(datePattern: StringBuilder, dateTime: String, timeZone: ZoneId?, flags: Int): String {
        datePattern.append(if (DateTimeUtils.languageProvider.isTimeDisplayAs12Hours()) "hh:mm a" else "HH:mm")
        return DateTimeUtils.formatIsoDateTimeOrDefault(dateTime, datePattern.toString(), timeZone, flags)
    }
}
