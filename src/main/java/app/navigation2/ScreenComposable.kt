package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.leave.ui5.LeaveBalanceContent
import app.ui.actions.LoadAssignmentsJob
import app.ui.actions.StaffAssignmentsViewModel
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The my-staff graph's leave balance of an associate (NavigationRouteBuilder kind 1's
 * VIEW_STAFF_LEAVE_BALANCE), whose screen exists nowhere: a plain one. It loads the associate's
 * assignments with the entitlements of their own tab (LoadAssignmentsJob, over the
 * StaffAssignmentsViewModel) and shows the first commit's balance section (LeaveBalanceContent, as
 * the staff's leave home draws it) of the picked assignment; a failed load offers a retry. The back
 * arrow calls sessionLauncher.
 */
class ScreenComposable(
    private val controller: NavHostController,
    private val sessionLauncher: Function0<Unit>,
    private val screenContext: ScaffoldState,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @OptIn(KoinInternalApi::class)
    @Composable
    private fun Content() {
        // RouteCallback kind 14 stores the associate on the My staff entry below.
        val saved = controller.previousBackStackEntry?.savedStateHandle
        val associateId = saved?.get<String>("associateId").orEmpty()
        val viewModel: StaffAssignmentsViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
        val reload = remember { mutableIntStateOf(0) }
        LaunchedEffect(associateId, reload.intValue) {
            viewModel.uiState.value = UIState(isLoading = true)
            LoadAssignmentsJob(viewModel, associateId).invoke(this)
        }
        val state = viewModel.uiState.value
        val assignments = state.data.orEmpty()
        val index = remember { mutableIntStateOf(0) }
        val selected = assignments.getOrNull(index.intValue)
        scaffold.AppScaffold(screenContext, saved?.get<String>("associateName").orEmpty(), sessionLauncher, true) {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(stringResource(R.string.leave_balance_title), color = AppColors.textPrimary)
                if (state.hasError) {
                    Text(state.errorMessage.orEmpty(), color = AppColors.textSecondary)
                    TextButton(onClick = { reload.intValue++ }) { Text(stringResource(R.string.retry)) }
                } else {
                    LeaveBalanceContent(
                        state.isLoading, ArrayList(assignments.map { it.assignmentFormatForSelection }),
                        LocalConfiguration.current.screenWidthDp * 0.5f, index.intValue, { picked: Int -> index.intValue = picked },
                        remember { mutableStateOf<Any?>(false) }, selected?.leaveEntitlements.orEmpty(), assignments, true,
                    ).invoke(state.isLoading, currentComposer, 0)
                }
            }
        }
    }
}

/** Registers the associate's leave balance in the my-staff graph, on [controller]; its back arrow calls [sessionLauncher]. */
fun registerStaffLeaveBalanceDestination(graph: NavGraphBuilder, controller: NavHostController, sessionLauncher: Function0<Unit>, screenContext: ScaffoldState) {
    graph.composable(
        route = MyStaffRoutes.VIEW_STAFF_LEAVE_BALANCE.value,
        content = content(composableLambdaInstance(412498797, true, ScreenComposable(controller, sessionLauncher, screenContext))),
    )
}
