/*
 * Renders a full-size column that wraps ProfileScreenBody in ClaimFormContent, deriving one
 * loading flag and one refresh flag from the staff, manager, candidate and profile states. The
 * class is built with all of its inputs and drawn by calling it as a composable; invoke reads the
 * states, combines their flags and forwards every other constructor value unchanged to
 * ProfileScreenBody.
 */
package app.claims

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.lordazo.features.core.domain.model.UIState
import refresh.ClaimFormContent
import app.attachment.SessionStore
import androidx.compose.foundation.lazy.LazyListState

class ProfileScreenContent(
    private val staffState: MutableState<UIState>,
    private val managerState: MutableState<UIState>,
    private val candidateState: MutableState<UIState>,
    private val profileState: MutableState<UIState>,
    private val onDismiss: () -> Unit,
    private val navigator: ManagerClaimsViewModel,
    private val uiState: MutableState<UIState>,
    private val colors: androidx.compose.foundation.pager.PagerState,
    private val options: List<Any>,
    private val formState: Ad.E_2,
    private val scrollState: MutableIntState,
    private val viewModel: SessionStore,
    private val profileForm: LazyListState,
    private val passwordState: LazyListState,
    private val dialogState: LazyListState,
    private val layoutData: hb.a_2,
    private val onRetry: () -> Unit,
    private val errorState: MutableState<UIState>,
    private val stage: Int,
    private val onNext: () -> Unit
) {
    /**
     * Reading each MutableState's value here ties this composable to those states, so a change in
     * any of them recomposes it with fresh flags.
     */
    @Composable
    operator fun invoke() {
        val staffLoading = staffState.value.isLoading

        val managerLoading = managerState.value.isLoading

        val candidateLoading = candidateState.value.isLoading

        val staffRefresh = staffState.value.isRefreshing

        val managerRefresh = managerState.value.isRefreshing

        val candidateRefresh = candidateState.value.isRefreshing

        // profileState contributes only its refresh flag; its loading flag is never read. The
        // composite loading flag below uses &&, so it is true only while staff, manager and
        // candidate are all loading at once: staff false with the other two true gives false.
        val profileRefresh = profileState.value.isRefreshing
        // Compute composite values
        val isloading = staffLoading && managerLoading && candidateLoading
        // Unlike loading, the four refresh flags are handed together to ArrayUtils.anyTrue, so
        // this result comes from that helper rather than an && chain.
        val isRefreshing =
            util.ArrayUtils.anyTrue(booleanArrayOf(staffRefresh, managerRefresh, candidateRefresh, profileRefresh))

        Column(modifier = Modifier.fillMaxSize()) {
            // A refresh request from ClaimFormContent calls navigator.reloadState(), and the
            // indicator it receives is the combined isRefreshing.
            ClaimFormContent(
                onRefresh = { navigator.reloadState() },
                isRefreshing = isRefreshing,
            ) {
                // The computed isloading goes in the fifth position and the rest are constructor
                // values passed by position, so a change to ProfileScreenBody's parameter order
                // must be mirrored here.
                ProfileScreenBody(
                    colors,
                    options,
                    formState,
                    scrollState,
                    isloading,
                    uiState,
                    staffState,
                    onDismiss,
                    navigator,
                    viewModel,
                    profileForm,
                    passwordState,
                    dialogState,
                    layoutData,
                    onRetry,
                    errorState,
                    managerState,
                    candidateState,
                    stage,
                    onNext
                )
            }
        }
    }

}
