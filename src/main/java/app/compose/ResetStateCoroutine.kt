/*
 * Resets the manager's staff views. An optional pending pager scroll runs first, then the profile
 * becomes a blank StaffProfile, attachments and assignments become empty lists, and clients and
 * staff list return to a default UIState.
 */
package app.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlin.collections.emptyList
import androidx.compose.foundation.pager.PagerState

suspend fun resetState(
    enabled: Boolean,
    state: PagerState,
    vm: ManagerViewModel,
    scrollPending: MutableState<Boolean>,
    chk: MutableIntState
) {
    // Moves to the second page first when a pending switch was requested.
    if (enabled && scrollPending.value) {
        chk.intValue = 1
        state.animateScrollToPage(1)
        // This line is reached only after the animation completes, so a cancelled scroll leaves
        // the flag set.
        scrollPending.value = false
    }
    vm.staffProfileState.value = StaffProfile()
    val emptyList = emptyList<Nothing>()
    vm.attachmentsState.value = emptyList
    vm.assignmentsState.value = emptyList
    vm.clientsState.value = UIState()
    vm.staffListState.value = UIState()
}
