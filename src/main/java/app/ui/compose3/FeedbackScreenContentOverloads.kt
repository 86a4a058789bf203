/*
 * Holds two composable overloads that turn view-model state into screen content. The first wraps
 * SettingsComposables in pull-to-refresh, driven by the UI state's refreshing flag and refreshed
 * through the home view model. The second unpacks a training UI state and the view model's tab
 * index. It then passes them, together with the view model's list options and actions and the two
 * list states, to the training tab content.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.dashboard.viewmodel.SettingsComposables
import app.dashboard.viewmodel.StateUpdateAction
import app.dispatch.AttachmentCallbackAction
import app.home.HomeViewModel
import app.home.RefreshAction
import app.home.ui.RefreshableContent
import app.leave.ui2.TrainingViewModel
import app.roster.options.RosterFormOptions
import app.training.ui.TrainingTabsContent
import app.ui.attachment.AttachmentField
import app.ui.callbacks.UiActionLambda
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import manager.dashboard.LaunchAction
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState

object FeedbackScreenContent {
    @Composable
    fun FeedbackScreenContent(
        uiState: UIState<*>,
        viewModel: HomeViewModel,
        categories: List<String>,
        pagerState: PagerState,
        categoryIndexState: MutableIntState,
        sessionStore: SessionStore
    ) {

        val config = util.ArrayUtils.anyTrue(booleanArrayOf(uiState.isRefreshing))

        RefreshableContent(
            isRefreshing = config,
            onRefresh = RefreshAction(viewModel, 1)
        ) {
            // The refreshable area's content receives the category list, pager state, selected
            // category index and session store unchanged.
            SettingsComposables(categories, pagerState, categoryIndexState, sessionStore, uiState)
        }
    }

    @Composable
    fun FeedbackScreenContent(
        trainingViewModel: TrainingViewModel,
        firstListState: LazyListState,
        secondListState: LazyListState,
        onOpen: UiActionLambda,
        onClose: UiActionLambda,
        uiState: MutableState<UIState<*>>
    ) {
        // This value is read from snapshot state during composition, so a tab change in the view
        // model recomposes this content. Reading uiState.value below works the same way.
        val f = trainingViewModel.tabState.intValue
        val value = uiState.value
        val isLoading = value.isLoading
        val isInitialLoad = value.isInitialLoad
        // The data is cast to a nullable list, and null becomes an empty list below so the tabs
        // render with no rows. Non-null data that is not a list makes this cast throw.
        val list = value.data as List<*>?
        TrainingTabsContent(
            f,
            isLoading,
            isInitialLoad,
            list ?: emptyList<Any>(),
            firstListState,
            secondListState,
            trainingViewModel.listOptions,
            trainingViewModel.listActions,
            onOpen,
            onClose
        )
    }
}
