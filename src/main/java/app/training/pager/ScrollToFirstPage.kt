package app.training.pager

import app.compose.helpers.FormState

/**
 * Always jumps to page 0, whatever the current page is.
 */
suspend fun FormState.scrollToFirstPage() =
    scrollToPage(0)
