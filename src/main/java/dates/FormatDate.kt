package dates

import app.ui.dialog.DateTimeUtils
import java.time.LocalDate
import java.time.LocalDateTime

/** [date] written with the pattern [format] as it is, such as "dd/MM/yyyy". */
fun formatDate(date: LocalDate, format: String): String =
    DateTimeUtils.formatLocalDate(date, format, false)

/** This date-time as the ISO string the server takes, read in the system zone. */
fun LocalDateTime.getTimestamp(): String = DateTimeUtils.toIsoString(this)
