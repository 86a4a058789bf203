package dates

import app.ui.dialog.DateTimeUtils
import java.time.LocalDateTime

/**
 * Parses this ISO date-time string in the system zone, as DateTimeUtils.parseLocalDateTime does;
 * unparseable text gives the current time.
 */
fun String.parseLocalDateTime(): LocalDateTime = DateTimeUtils.parseLocalDateTime(this)
