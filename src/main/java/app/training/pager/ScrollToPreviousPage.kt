package app.training.pager

import app.compose.helpers.FormState

suspend fun FormState.scrollToPreviousPage() {
    // Does nothing on page 0, so the page index never goes negative.
    if (currentPage > 0) scrollToPage(currentPage - 1)
}
