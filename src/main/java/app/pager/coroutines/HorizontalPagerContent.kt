/*
 * Stores every argument both page renderers need, then acts as a composable page lambda, choosing
 * the renderer on each call from the page number alone.
 */
package app.pager.coroutines

import androidx.compose.runtime.Composable
import app.feed.StateContent
import app.leave.ui3.AttachmentActions
import app.leave.ui3.FormEventHandler
import app.ui.util3.leaveCalendar
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate
import app.compose.helpers.A_2

/**
 * Pager page content: the calendar on page 0, the state content on every other page.
 */
class HorizontalPagerContent(
    val uiState: UIState,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val onDateSelected: (LocalDate) -> Unit,
    val calendarState: FormEventHandler,
    val onDismiss: () -> Unit,
    val headerState: UIState,
    val content: AttachmentActions,
    val pageIndex: Int,
    val modifier: FormEventHandler,
) : @Composable A_2.(Int) -> Unit {
    @Composable
    override fun invoke(scope: A_2, page: Int) {
        // The receiver scope is ignored; page 5 or -1 both reach the else branch.
        when (page) {
            // headerState, content, pageIndex and modifier are read only off page 0.
            0 -> leaveCalendar(uiState, startDate, endDate, onDateSelected, calendarState, onDismiss)
            else -> StateContent(headerState, content, pageIndex, modifier)
        }
    }
}
