/*
 * Names the two ends of a date range header, start and end.
 */
package com.lordazo.features.core.domain.model

enum class DateRangeHeaderField {
    START_DATE, END_DATE
}
