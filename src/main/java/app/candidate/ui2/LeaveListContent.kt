/*
 * Draws one leave row of a lazy list. For a given index it reads the leave and its matching UI
 * state, turns the state into a reportee list and a loading flag, builds the row's callbacks and
 * passes everything to LeaveDetailScreen.Content. CandidateNavLambda creates one instance per list
 * pass and calls it from each item slot.
 */
package app.candidate.ui2

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachment2.AttachmentViewModel
import app.attachment.SessionStore
import app.chat.ui.IdSelectionHandler
import app.chat.ui.SelectionUpdater
import app.ui.callbacks.DispatchingFunction
import app.claims.MultiCaseLambda
import app.leave.LeaveManagerViewModel
import app.navigation.NavigationClickAction
import app.ui.util3.HostState
import app.ui.util3.ManagerItems
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState

/**
 * leaves and uiStates are read in parallel by the same index, so uiStates must have an entry for
 * every leave position.
 */
class LeaveListContent(
    private val leaves: List<*>,
    private val uiStates: ManagerItems,
    private val userSession: SessionStore,
    private val onRetry: () -> Unit,
    private val onSelect: MutableState<Any?>,
    private val context: Context,
    private val listContent: LeaveManagerViewModel,
    private val detailState: MutableState<Any?>,
    private val navHostState: HostState,
    private val onClickAction: () -> Unit,
    private val navigator: DispatchingFunction,
    private val fileViewerViewModel: AttachmentViewModel,
    private val resources: NavigationClickAction
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the entry is not a Leave or the state is not a UIState.
        val leave = leaves[index] as Leave
        val state = uiStates[index] as UIState
        // Null data becomes an empty list, so the screen always gets a non-null list; data that is
        // not a List makes the cast throw.
        val userReportees = state.data as List<*>? ?: emptyList<Any?>()
        val userReporteesLoading = state.isLoading
        val modifier = Modifier.padding(bottom = 10.dp)
        // remember with no keys keeps the first handler created for this item slot across
        // recompositions, while the three lambdas below are rebuilt on each recomposition.
        val function = remember { IdSelectionHandler(onRetry, onSelect, 1) }
        val lambda = MultiCaseLambda(context, listContent, detailState, 3)
        val function1 = SelectionUpdater(1, detailState, context, navHostState, onClickAction)
        val lambda1 = MultiCaseLambda(navigator, fileViewerViewModel, resources, 5)
        // Every row gets a 10 dp bottom padding and the same shared session, view models and
        // navigation objects, and only the leave and reportee data differ between rows.
        LeaveDetailScreen.Content(
            modifier,
            userSession,
            userReportees,
            userReporteesLoading,
            leave,
            function,
            lambda,
            function1,
            lambda1
        )
    }
}
