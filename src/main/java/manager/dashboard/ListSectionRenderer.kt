/*
 * Renders one section of a lazy list, picked by mode, and wires up its callbacks. Each pass reads
 * the list and the loading flag from uiState, casts theme, viewModel and onAction to the types
 * that section needs, and builds a LambdaAction for it. The select handler is kept in the
 * composer's remembered slot so that recompositions reuse it, while the message and load handlers
 * are built anew on every pass. Every handler writes its tab name into the same tabState.
 */
package manager.dashboard

import app.ui.callbacks.LambdaAction
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.navigation.NavigationClickAction
import app.navigation.routes.RouteNavigator
import app.roster.ui5.RosterUtils
import app.timesheet.ui2.PelviVanViewModel
import app.ui.support.AppHelpers
import app.claims.ManagerClaimsViewModel
import com.lordazo.features.core.domain.model.UIState
import app.managershifts.ManagedObjectFactory
import kotlin.jvm.internal.Ref
import app.leave.LeaveManagerViewModel
import app.attachment.SessionStore

// mode selects the list section: 0 claims, 1 leaves, otherwise timesheets
class ListSectionRenderer(
    private val listScope: SessionStore,
    private val theme: () -> Unit,
    private val uiState: MutableState<UIState<List<Any?>>>,
    private val viewModel: ViewModel,
    private val onAction: (Any?) -> Unit,
    private val onRefresh: () -> Unit,
    private val tabState: MutableState<Any?>,
    private val idState: MutableState<Any?>,
    private val context: Context,
    private val actions: ManagerDashboardViewModel,
    private val messageState: MutableState<Any?>,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val onComplete: () -> Unit,
    private val mode: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        frameCount: Int,
    ) {
        when (mode) {
            0 -> {
                // skip only when the inputs are unchanged and the composer allows skipping
                if (((frameCount and 0x51) != 16) || !composer.skipping) {
                    // A null data list is replaced by an empty one, so the section always receives
                    // a non-null list alongside isLoading.
                    val list = uiState.value.data ?: emptyList()
                    val loading = uiState.value.isLoading
                    // These casts throw ClassCastException if the constructor was given objects of
                    // other types; this branch needs a NavigationClickAction, a
                    // ManagerClaimsViewModel and a RouteNavigator.
                    val navigationClick = theme as NavigationClickAction
                    val lambdaAction = LambdaAction(
                        10,
                        viewModel as ManagerClaimsViewModel,
                        onAction as RouteNavigator,
                    )
                    // The start must pair with endReplaceableGroup, and the remembered-value
                    // lookup must sit between the two.
                    composer.startReplaceableGroup(-1739851431)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written, so the handler is built
                    // only on the first composition. Later passes reuse that instance, which keeps
                    // the onRefresh, tabState and idState it was first given.
                    if (remembered == Composer.Empty) {
                        // The select handler gets onRefresh as its completion callback, while the
                        // load handler below gets onComplete.
                        remembered = ItemSelectHandler(onRefresh, tabState, idState, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onItemSelect = remembered as (Any) -> Unit
                    composer.endReplaceableGroup()
                    // These two handlers are not remembered, so each pass makes new ones that hold
                    // the current context, actions and resultRef.
                    val onMessage = ItemMessageHandler(context, actions, messageState, 0)
                    val onLoad = ItemLoadHandler(resultRef, onComplete, tabState, 0)
                    // The final number is passed to the section composable unchanged, together
                    // with composer.
                    AppHelpers.showFilterPanel(listScope, list, loading, navigationClick, lambdaAction, onItemSelect, onMessage, onLoad, composer, 196680)
                } else {
                    // When skipping, the group is left as it was last composed and no handler is
                    // created.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // This branch follows the same flow as the claims branch, but with
                // LeaveManagerViewModel and action code 11.
                if (((frameCount and 0x51) != 16) || !composer.skipping) {
                    val list = uiState.value.data ?: emptyList()
                    val loading = uiState.value.isLoading
                    val navigationClick = theme as NavigationClickAction
                    val lambdaAction = LambdaAction(
                        11,
                        viewModel as LeaveManagerViewModel,
                        onAction as RouteNavigator,
                    )
                    composer.startReplaceableGroup(-1739789607)
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = ItemSelectHandler(onRefresh, tabState, idState, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onItemSelect = remembered as (Any) -> Unit
                    composer.endReplaceableGroup()
                    val onMessage = ItemMessageHandler(context, actions, messageState, 1)
                    val onLoad = ItemLoadHandler(resultRef, onComplete, tabState, 1)
                    RosterUtils.RejectedShiftsSection(listScope, list, loading, navigationClick, lambdaAction, onItemSelect, onMessage, onLoad, composer, 196680)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (((frameCount and 0x51) != 16) || !composer.skipping) {
                    val list = uiState.value.data ?: emptyList()
                    val loading = uiState.value.isLoading
                    // Only the timesheet section takes a modifier, here a bottom padding of 20 dp.
                    val modifier = Modifier.padding(bottom = 20.dp)
                    val navigationClick = theme as NavigationClickAction
                    val lambdaAction = LambdaAction(
                        12,
                        viewModel as PelviVanViewModel,
                        onAction as RouteNavigator,
                    )
                    composer.startReplaceableGroup(-1739726820)
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        remembered = ItemSelectHandler(onRefresh, tabState, idState, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onItemSelect = remembered as (Any) -> Unit
                    composer.endReplaceableGroup()
                    val onMessage = ItemMessageHandler(context, actions, messageState, 2)
                    val onLoad = ItemLoadHandler(resultRef, onComplete, tabState, 2)
                    // The select handler here runs in mode 2, so a chosen item must be a List, and
                    // it is stored whole in idState.
                    ManagedObjectFactory.TimesheetSection(modifier, listScope, list, loading, navigationClick, lambdaAction, onItemSelect, onMessage, onLoad, composer, 1573446)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
