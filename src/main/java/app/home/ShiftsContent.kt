/*
 * Chooses what a shifts screen shows, based on the isLoading flag and the entries list. While
 * loading, it draws a placeholder block above a lazy list built by ListSwitchLambda. Once loaded,
 * it shows either an empty state or a section selector above a lazy list of entries. The selected
 * section lives in listState, which the selector both reads and writes, so choosing a section
 * recomposes this content.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.ui.callbacks.IntStateSetter
import app.roster.ShiftsEntries
import androidx.compose.foundation.lazy.LazyColumn
import app.compose.lambda.ListSwitchLambda
import app.ui.loading.LoadingBlocks
import app.ui.sections.SectionsList
import app.util3.EmptyState

// Shows placeholders while loading; otherwise the section tabs with the entries, or an empty state.
class ShiftsContent(
    val showEmpty: Boolean,
    val entries: List<*>,
    val weight: Float,
    val sections: List<*>,
    val listState: MutableIntState,
    val viewModel: SessionStore
) {
    @Composable
    fun invoke(isLoading: Boolean) {
        // The two checks are exclusive, so only one branch draws in each composition.
        if (isLoading) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                LoadingBlocks.LoadingBlock(Modifier.padding(horizontal = 15.dp, vertical = 8.dp), weight, 30)
                val content = remember { ListSwitchLambda(14) }
                LazyColumn(content = content)
            }
        }
        if (!isLoading) {
            // The empty state appears only when showEmpty is false and there are no entries; with
            // showEmpty true, an empty list still shows the section tabs over an empty list.
            if (!showEmpty && entries.isEmpty()) {
                EmptyState(Modifier.fillMaxSize())
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    val selectedIndex = listState.intValue
                    // Remembering the setter per listState keeps one callback that writes the
                    // tapped section index back into listState.
                    val onSelect = remember(listState) { IntStateSetter(listState, 4) }
                    SectionsList(
                        Modifier.padding(horizontal = 15.dp, vertical = 8.dp).fillMaxWidth(1.0f),
                        Modifier.fillMaxWidth(0.92f),
                        sections = sections,
                        selectedIndex = selectedIndex,
                        onSelect = onSelect
                    )
                    // ShiftsEntries receives the entries and the view model and builds the list's
                    // items.
                    LazyColumn(Modifier.fillMaxSize(), content = ShiftsEntries(14, entries, viewModel))
                }
            }
        }
    }
}
