/*
 * Jumps the pager to a page without animation, and suspends while doing so.
 */
package payslip.ui

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageEffect(state: PagerState, page: Int) {
    state.scrollToPage(page)
}
