package assignments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.attachment.SessionStore
import app.home.HomeViewModel
import app.home.RefreshAction
import app.home.ui.HomeScreenKt
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.staffcore.domain.model.Assignment

/** The screens of the staff graph's assignments graph. */
object AssignmentScreens {

    /**
     * The staff member's assignments (the assignments graph's start): each time the screen starts
     * (ON_START), and on a pull, it reloads the view model's data, and it lists the assignments,
     * newest start date first, with their client, job order, dates and status. While the first
     * load runs a spinner shows; a failed load shows its message and a retry. The top bar has the
     * menu (navigator) for the staff member and, for a manager, a back arrow (state), as the
     * home's. The top bar's quick menu (menuNavigationEvents) and the two back actions that the
     * graph hands in (toSplitPayment and toOneTimePayment, NavAction 18 and 19) have no control
     * on this list yet.
     */
    @Composable
    fun AssignmentsContent(
        scope: SessionStore,
        navHost: ScaffoldState,
        viewModel: HomeViewModel,
        menuNavigationEvents: (Any?) -> Unit,
        navigator: () -> Unit,
        toSplitPayment: () -> Unit,
        toOneTimePayment: () -> Unit,
        state: () -> Unit,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, viewModel) {
            val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) viewModel.loadData() }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        val assignments = viewModel.assignmentsUiState.value
        Scaffold(
            scaffoldState = navHost,
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.assignments)) },
                    navigationIcon = {
                        if (scope.isManagerRole()) {
                            IconButton(onClick = state) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                        } else {
                            IconButton(onClick = navigator) { Icon(Icons.Filled.Menu, contentDescription = null) }
                        }
                    },
                    backgroundColor = AppColors.Primary,
                    contentColor = AppColors.OnPrimary,
                )
            },
            backgroundColor = AppColors.screenBackground,
        ) { padding ->
            HomeScreenKt.PullRefreshContainer(Modifier.fillMaxSize().padding(padding), assignments.isRefreshing, RefreshAction(viewModel, 0)::invoke) {
                val list = assignments.data.orEmpty()
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                    when {
                        assignments.isLoading && assignments.data == null -> item { CircularProgressIndicator(Modifier.padding(16.dp)) }
                        assignments.hasError -> item {
                            Column {
                                Text(assignments.errorMessage.orEmpty(), color = AppColors.textSecondary)
                                TextButton(onClick = { viewModel.loadAssignments() }) { Text(stringResource(R.string.retry)) }
                            }
                        }
                        list.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                    }
                    items(list) { AssignmentItem(it) }
                }
            }
        }
    }

    @Composable
    private fun AssignmentItem(assignment: Assignment) {
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Column(Modifier.padding(12.dp)) {
                Text(assignment.clientName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                Text(assignment.jobOrderName, color = AppColors.textSecondary)
                Text(
                    "${DateTimeUtils.formatIsoDateTimeOrDefault(assignment.startDate, "dd MMM yyyy")} - " +
                        DateTimeUtils.formatIsoDateTimeOrDefault(assignment.endDate, "dd MMM yyyy"),
                    color = AppColors.textSecondary,
                )
                Text(assignment.status, color = AppColors.textSecondary)
            }
        }
    }
}
