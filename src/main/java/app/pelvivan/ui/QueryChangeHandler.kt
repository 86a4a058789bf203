/*
 * Reacts to a new search query from a composable. It works out whether the query changed and,
 * unless the composition can skip, collapses the dropdown, drops focus, stores the query and flips
 * the clock-in visibility. Kind 0 then resets the staff list, and any other kind resets the
 * assignment state.
 */
package app.pelvivan.ui

import app.parcel.getBooleanState
import app.roster.ui5.AppUtils.setBooleanState
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class QueryChangeHandler(
    val viewModel: PelviVanViewModel,
    val isExpanded: MutableState<Boolean>,
    val isFocused: MutableState<Boolean>,
    val searchText: MutableState<String>,
    val clockInVisible: MutableState<Boolean>,
    val kind: Int) :
    Function3<String, Composer, Int, Unit> {
  override fun invoke(query: String, composer: Composer, changed: Int) {
    // The caller's flags are the starting point, and the query check below may add to them.
    var dirty = changed
    // Record whether the query changed unless the caller already did.
    if ((changed and 0xe) == 0) {
      dirty = dirty or (if (composer.changed(query)) 4 else 2)
    }
    // Skip the body when nothing changed and recomposition may be skipped.
    if ((dirty and 0x5b) != 18 || !composer.skipping) {
      setBooleanState(isExpanded, false)
      isFocused.value = false
      searchText.value = query
      // The visibility flips on every run, not being set to a fixed value.
      clockInVisible.value = !getBooleanState(clockInVisible)
      when (kind) {
        0 -> {
          this.viewModel.resetStaffListState()
        }
        else -> {
          // A new empty UIState replaces any assignments loaded before.
          this.viewModel.assignmentsState.value = UIState()
        }
      }
    } else {
      // A skipped run leaves all the states as they were.
      composer.skipToGroupEnd()
    }
  }
}
