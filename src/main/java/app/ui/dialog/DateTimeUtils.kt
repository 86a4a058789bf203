package app.ui.dialog

import android.os.Build
import android.text.format.DateFormat
import org.koin.core.context.GlobalContext
import app.attachment.SessionStore
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    /**
     * Resolved from Koin when the object is first touched, so Koin must already be started.
     */
    @JvmField
    val languageProvider: SessionStore = GlobalContext.get().get()

    fun localeFor(isTranslated: Boolean): Locale {
        if (isTranslated) {
            val language = languageProvider.language
            // Only the first two characters are used, e.g. "en_US" → "en".
            return Locale(language.take(2))
        } else return Locale.US
    }
    
    /**
     * An empty string gives null. Malformed input throws ParseException, which formatIsoDateTime
     * relies on.
     */
    fun parseDate(dateTime: String, format: String, timeZone: ZoneId): Date? {
        return if (dateTime.isNotEmpty()) {
            SimpleDateFormat(format, localeFor(false)).apply {
                this.timeZone = TimeZone.getTimeZone(timeZone.id)
            }.parse(dateTime)
        } else null
    }

    /**
     * Get the week of month from an ISO datetime string.
     */
    fun getWeekOfMonth(dateTime: String): Int {
        // Unparseable input falls back to now, giving the current week. Weeks follow Locale.US
        // rules.
        return DateTimeUtils.parseLocalDateTime(dateTime)
            .get(WeekFields.of(localeFor(false)).weekOfMonth())
    }

  fun padTwoDigits(i: Int): String {
        // 7 → "07", 12 → "12".
        return if (i < 10) "0$i" else i.toString()
    }

    /** The ISO form of the backend's date-times ("2024-05-01T09:30:00.000+08:00"). */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

    fun toIsoString(dateTime: LocalDateTime): String {
        // Reads the value in the system zone. The offset is written as "+08:00", or "Z" for UTC.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            .format(dateTime.atZone(ZoneId.systemDefault()))
    }

    /**
     * Current date-time as ISO string.
     */
    fun nowIsoString(): String = toIsoString(LocalDateTime.now())


    /** Format LocalTime to string. */
    fun formatLocalTime(time: LocalTime, pattern: String, flags: Int = 0): String {
        val t = if (flags and FORMAT_USE_CURRENT != 0) LocalTime.now() else time

        return try {
            DateTimeFormatter.ofPattern(pattern, localeFor(false)).format(t)
        } catch (e: Exception) {
            // If the pattern itself is invalid, ofPattern throws again here and the exception
            // propagates.
            DateTimeFormatter.ofPattern(pattern, localeFor(false)).format(LocalTime.now())
        }
    }

    /**
     * Parse a date string with a US-locale pattern.
     * Falls back to today on parse failure.
     */
    fun parseLocalDate(date: String, pattern: String): LocalDate {
        val locale = Locale.US
        return try {
            LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern, locale))
        } catch (e: Exception) {
            // A parse failure is indistinguishable from a real input of today.
            LocalDate.now()
        }
    }

    /**
     * Parse an ISO datetime string to LocalDateTime.
     * Falls back to current time on parse failure.
     */
    fun parseLocalDateTime(dateTime: String, timeZone: ZoneId = ZoneId.systemDefault()): LocalDateTime {
        return try {
            // Tried in order: millis with an RFC 822 offset like "+0800", then no millis, then an
            // ISO offset like "Z" on API 24+. Any other failure gives now.
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", localeFor(false)).parse(dateTime)
            (date ?: Date()).toInstant()
                .atZone(timeZone)
                .toLocalDateTime()
        } catch (e1: ParseException) {
            try {
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", localeFor(false)).parse(dateTime)
                (date ?: Date()).toInstant()
                    .atZone(timeZone)
                    .toLocalDateTime()
            } catch (e2: Exception) {
                try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", localeFor(false)).parse(dateTime)
                        (date ?: Date()).toInstant()
                            .atZone(timeZone)
                            .toLocalDateTime()
                    } else {
                        // Pattern letter X is only supported by SimpleDateFormat from API 24, so
                        // older devices go straight to now.
                        throw Exception()
                    }
                } catch (e3: Exception) {
                    LocalDateTime.now()
                }
            }
        } catch (e4: Exception) {
            LocalDateTime.now()
        }
    }

    /** The local day of an ISO date-time, to group times by day (days sort in date order). */
    fun dayKey(dateTime: String): LocalDate = parseLocalDateTime(dateTime).toLocalDate()

    /**
     * Parse a time string with the given pattern to LocalTime in system default zone.
     */
    fun parseLocalTime(time: String, format: String, timeZone: TimeZone, flags: Int = 0): LocalTime {
        // Bit 2 swaps the given format for the full ISO pattern. Unlike parseLocalDateTime, a
        // parse failure here throws instead of falling back.
        val f = if (flags and 2 != 0) "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" else format
        // tz only affects how the input is read. The result is always converted to the system
        // zone.
        val tz = if (flags and FORMAT_USE_DEFAULT_TIMEZONE != 0) TimeZone.getDefault() else timeZone

        return (SimpleDateFormat(f, localeFor(false)).apply {
            this.timeZone = tz
        }.parse(time) ?: Date()).toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalTime()
    }

    /**
     * The local time of an ISO datetime string with millis and an offset, in the system zone.
     * Throws on a string of another form, so callers pick their own fallback.
     */
    fun parseTime(time: String): LocalTime = parseLocalTime(time, "", TimeZone.getDefault(), 2)

    fun formatLocalDate(date: LocalDate, pattern: String, isTranslated: Boolean): String {
        // For non-English users the pattern is treated as a skeleton and reordered for their
        // locale. English keeps it literally.
        val p = if (isTranslated && languageProvider.language != "en") {
            DateFormat.getBestDateTimePattern(this.localeFor(isTranslated), pattern)
        } else pattern
        return try {
            DateTimeFormatter.ofPattern(p,this.localeFor(isTranslated)).format(date)
        } catch (e: Exception) {
            DateTimeFormatter.ofPattern(p,this.localeFor(isTranslated)).format(LocalDate.now()) // reset the date
        }
    }

    /** Format LocalDate to string. */
     fun formatDateOrToday(flags: Int = 0, pattern: String, date: LocalDate = LocalDate.now()): String {
        val d = if (flags and FORMAT_USE_CURRENT != 0) LocalDate.now() else date
        return formatLocalDate(d, pattern, (flags and FORMAT_SKIP_TRANSLATION == 0))
    }

    /** Format LocalDate to string with pattern, translated as formatDateOrToday with no flags. */
    fun formatDate(pattern: String, date: LocalDate): String = formatDateOrToday(0, pattern, date)

    /** The timesheet form's forms of the two formatters: a date in dateFormat, a time in pattern. */
    fun formatDate(date: LocalDate = LocalDate.now(), dateFormat: String, isTranslated: Boolean = false): String = formatLocalDate(date, dateFormat, isTranslated)

    fun formatTime(time: LocalTime, pattern: String): String = formatLocalTime(time, pattern)

    fun formatIsoDateTime(dateTime: String, pattern: String, isTranslated: Boolean = true, timeZone: ZoneId = ZoneId.systemDefault()): String {
        val p = if (isTranslated && languageProvider.language != "en") {
            DateFormat.getBestDateTimePattern(this.localeFor(isTranslated), pattern)
        } else pattern
        return try {
            // An empty string makes parseDate return null, and the result is then the current
            // time.
            val formattedString = (DateTimeUtils
                .parseDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSX", timeZone) ?: Date())
                .toInstant()
                .atZone(timeZone)
                .toLocalDateTime()
                .let { DateTimeFormatter.ofPattern(p,this.localeFor(isTranslated)).format(it) }
            
            // Upper-cases day-period markers that stand as words, e.g. "9:05 am" → "9:05 AM".
            formattedString.replace(Regex("(?<!\\p{L})am(?!\\p{L})", RegexOption.IGNORE_CASE), "AM")
                .replace(Regex("(?<!\\p{L})pm(?!\\p{L})", RegexOption.IGNORE_CASE), "PM")
        } catch (e: ParseException) {
            // A string of neither form falls back to the current time, as the catch below does.
            val formattedString = (runCatching { DateTimeUtils
                .parseDate(dateTime, "yyyy-MM-dd'T'HH:mm:ssX", timeZone) }.getOrNull() ?: Date())
                .toInstant()
                .atZone(timeZone)
                .toLocalDateTime()
                .let { DateTimeFormatter.ofPattern(p,this.localeFor(isTranslated)).format(it) }
            formattedString.replace(Regex("(?<!\\p{L})am(?!\\p{L})", RegexOption.IGNORE_CASE), "AM")
                .replace(Regex("(?<!\\p{L})pm(?!\\p{L})", RegexOption.IGNORE_CASE), "PM")
         } catch (e: Exception) {
            // Fallback to current time if parsing fails.
            val formattedString = DateTimeFormatter.ofPattern(p,this.localeFor(isTranslated)).format(LocalDateTime.now())
            formattedString.replace(Regex("(?<!\\p{L})am(?!\\p{L})", RegexOption.IGNORE_CASE), "AM")
                .replace(Regex("(?<!\\p{L})pm(?!\\p{L})", RegexOption.IGNORE_CASE), "PM")

         }
    }

    /** An ISO date-time string in pattern, in zoneId (the default zone when none is given). */
    fun formatDate(dateTime: String, pattern: String, zoneId: ZoneId? = null): String = formatIsoDateTimeOrDefault(dateTime, pattern, zoneId)

    /** The date and time in pattern with the given flags (8: the device's zone), as the course cards write their dates. */
    fun formatDate(dateTime: String, pattern: String, zoneId: ZoneId?, flags: Int): String = formatIsoDateTimeOrDefault(dateTime, pattern, zoneId, flags)

    /** An ISO date-time string (with or without its milliseconds) as a point in time, to order by; the epoch when it does not parse. */
    fun parseDateTime(dateTime: String): Date =
        runCatching { parseDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSSX", ZoneId.of("UTC")) }.getOrNull()
            ?: runCatching { parseDate(dateTime, "yyyy-MM-dd'T'HH:mm:ssX", ZoneId.of("UTC")) }.getOrNull()
            ?: Date(0)

    fun formatIsoDateTimeOrDefault(dateTime: String, pattern: String, timeZone: ZoneId? = null, flags: Int = 0): String {
        val isTranslated = flags and FORMAT_SKIP_TRANSLATION == 0
        val tz = if (flags and FORMAT_USE_DEFAULT_TIMEZONE != 0) ZoneId.systemDefault() else timeZone ?: ZoneId.systemDefault()
        return formatIsoDateTime(dateTime, pattern, isTranslated, tz)
    }

    fun formatLocalDateTime(time: LocalDateTime, pattern: String, flags: Int): String {
        val dt = if (flags and FORMAT_USE_CURRENT != 0) LocalDateTime.now() else time
        val isTranslated = flags and FORMAT_SKIP_TRANSLATION == 0
        val p = if (isTranslated && languageProvider.language != "en") {
            DateFormat.getBestDateTimePattern(this.localeFor(isTranslated), pattern)
        } else pattern
        return try {
            DateTimeFormatter.ofPattern(p,this.localeFor(isTranslated)).format(dt)
        } catch (e: Exception) {
            DateTimeFormatter.ofPattern(p,this.localeFor(isTranslated)).format(LocalDateTime.now())
        }
    }

    fun reformatDate(date: String, fromFormat: String, toFormat: String): String = reformatDate(8, date, fromFormat, toFormat)

    // Bit 0x08 turns translation off; bit 0x10 returns today's date instead of an empty string on failure.
    fun reformatDate(flags: Int, date: String, input: String, pattern: String): String {
        // These bit values differ from the named constants, where 8 is FORMAT_USE_DEFAULT_TIMEZONE
        // and 4 is not read here.
        val isTranslated: Boolean = (flags and 0x08 == 0)
        val isDefault: Boolean = flags and 0x10 == 0
        val p = if (isTranslated && languageProvider.language != "en") {
            DateFormat.getBestDateTimePattern(this.localeFor(isTranslated), pattern)
        } else pattern
        // The input is parsed with the translated locale too, so text fields such as month names
        // must be in the user's language.
        val inputFormat = DateTimeFormatter.ofPattern(input,this.localeFor(isTranslated))
        val outputFormat = DateTimeFormatter.ofPattern(p,this.localeFor(isTranslated))
        return try {
            // The input pattern must resolve a full date. Time-only patterns always fail.
            LocalDate.parse(date, inputFormat).format(outputFormat)
        } catch (_: Exception) {
            if (!isDefault) LocalDate.now().format(outputFormat) else ""
        }
    }

    // ── Flags ──

    /** Use the current date/time instead of the passed-in value.
     * */
    const val FORMAT_USE_CURRENT = 1

    /**
     * Skip translation: keep the pattern as given and use Locale.US
     */
    const val FORMAT_SKIP_TRANSLATION = 4

    /**
     * Override timezone to system default
     */
    const val FORMAT_USE_DEFAULT_TIMEZONE = 8
}
