/*
 * Handles a submitted search query during composition. Unless Compose can skip, it dismisses the
 * search field, stores the query, runs onSearch and resets the view model's remarks state. Branch
 * 0 resets remarks through clearRemarksState, and any other branch assigns a fresh UIState
 * directly.
 */
package app.roster.calendar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.UIState

class SearchSubmitHandler
    (
    val searchField: forms.FormNavigator,
    val onSearch: () -> Unit,
    val viewModel: RosterViewModel,
    val queryState: MutableState<String>,
    val branch: Int,
) : Function3<String, Composer, Int, Unit> {
    override operator fun invoke(
        query: String,
        composer: Composer,
        changed: Int
    ) {
        when (branch) {
            0 -> {
                // Nothing to do when the query is unchanged and skipping is allowed.
                if ((((if ((changed and 0xe) == 0) changed or (if (composer.changed(query)) 4 else 2) else changed) and 0x5b) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    searchField.dismiss()
                    // The query is stored before onSearch runs, so if onSearch reads queryState it
                    // sees the new value.
                    queryState.value = query
                    onSearch()
                    viewModel.clearRemarksState()
                }
            }
            else -> {
                // For example, changed 16 with an unchanged query becomes 18, which skips; with a
                // changed query it becomes 20, masks to 16 and runs.
                if ((((if ((changed and 0xe) == 0) changed or (if (composer.changed(query)) 4 else 2) else changed) and 0x5b) == 18)
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    searchField.dismiss()
                    queryState.value = query
                    onSearch()
                    viewModel.remarksState.value = UIState()
                }
            }
        }
    }
}
