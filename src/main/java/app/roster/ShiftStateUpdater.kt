/*
 * Writes one untyped value into RosterViewModel, with kind choosing both the cast and the target.
 * Kinds 0 and 1 drive date loads, 2 to 9 set single state holders, and any other kind stores a
 * site name. A value of the wrong type for its kind throws at the cast.
 */
package app.roster

import android.graphics.Bitmap
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.Shift
import java.time.LocalDate

class ShiftStateUpdater(private val owner: RosterViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            // For a mid-month date, the end date becomes the 1st of that month. Month data is
            // requested with the year and an unpadded month number such as "3", and date data is
            // fetched for the 1st as dd/MMM/yyyy. Kind 1 does only that last fetch, for the exact
            // date.
            0 -> {
                val date = param as LocalDate
                owner.onEndDateSelected(date.withDayOfMonth(1))
                owner.onMonthSelected(date)
                owner.loadMonthData(date.year.toString(), date.monthValue.toString(), owner.monthUiState)
                val tomorrowDate = DateTimeUtils.formatDateOrToday(4, "dd/MMM/yyyy", date.withDayOfMonth(1))
                owner.fetchDateData(owner.rangeEndUiState, tomorrowDate, false)
            }
            1 -> {
                val date = param as LocalDate
                owner.onEndDateSelected(date)
                val tomorrowDate = DateTimeUtils.formatDateOrToday(4, "dd/MMM/yyyy", date)
                owner.fetchDateData(owner.rangeEndUiState, tomorrowDate, false)
            }
            2 -> {
                val query = param as String
                owner.searchQueryState.value = query
            }
            3 -> {
                val tab = param as RosterMode
                owner.rosterModeState.value = tab
            }
            4 -> {
                // Bitmap and Shift are cast as nullable, so null clears them. A null sent to a
                // LocalDate or String kind throws instead.
                val bitmap = param as Bitmap?
                owner.bitmapState.value = bitmap
            }
            5 -> {
                val shift = param as Shift?
                owner.selectedSiteState.value = shift
            }
            6 -> {
                val date = param as LocalDate
                owner.selectedDateState.value = date
            }
            7 -> {
                val date = param as LocalDate
                owner.secondDateState.value = date
            }
            8 -> {
                val month = param as LocalDate
                owner.monthSelectionState.value = month
            }
            9 -> {
                val date = param as LocalDate
                owner.endDateState.value = date
            }
            else -> {
                val site = param as String
                owner.siteNameState.value = site
            }
        }
    }
}
