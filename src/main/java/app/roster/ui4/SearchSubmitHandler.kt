/*
 * Handles a submitted search string. Every kind clears the focus holder, marks the view visible,
 * stores the string, calls dismiss and then notifies the view model: kind 0 as a search, any other
 * kind as a filter.
 */
package app.roster.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.roster.RosterViewModel
import app.ui.focus.FocusHolder

/**
 * Stores the submitted query, dismisses the input and notifies the view model.
 */
class SearchSubmitHandler(
    val listState: FocusHolder,
    val onDismiss: () -> Unit,
    val viewModel: RosterViewModel,
    val visibleState: MutableState<Boolean>,
    val queryState: MutableState<String>,
    val handlerKind: Int
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(s: String) {
        if (handlerKind == 0) {
            listState.clear()
            visibleState.value = true
            queryState.value = s
            onDismiss()
            // The view model is called last, after the query state already holds s.
            viewModel.onSearchSubmitted()
        } else {
            listState.clear()
            visibleState.value = true
            queryState.value = s
            onDismiss()
            viewModel.onFilterSubmitted()
        }
    }
}
