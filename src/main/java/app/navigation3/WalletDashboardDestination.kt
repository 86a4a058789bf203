package app.navigation3

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.timesheet.ui4.BankAndAssociateContent
import app.timesheet.ui4.TimesheetCallback
import app.ui.theme.AppColors
import app.util2.showFileViewerScreen
import app.valdadex.ui.ValdaDexViewModel
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The wallet graph's dashboard, which the wallet's TOP UP opens (NavigateAction2 kind 24), and its
 * instant pay report (VIEW_INSTANT_REPORT, NavigateAction2 kind 17). Their screens (NavGraphRegistrar's
 * DashboardContent and InstantReportContent) exist nowhere, and the dashboard's first commit's body
 * (app.timesheet.ui4.TimesheetScreenContent) names its states, dialogs and frame under pieces that
 * exist nowhere and that its one caller (WalletUiKt) hands other values: plain ones, over the wallet
 * graph's view model. The dashboard shows the staff member's bank account (the first commit's
 * BankAndAssociateContent, whose link opens contact us) and the pay reports of the last twelve months
 * (TimesheetCallback kind 0); a month's report downloads (ValdaDexViewModel.loadReports, for the
 * active assignments) and opens as the instant report, in the file viewer.
 */
fun registerWalletDashboardDestinations(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    attachmentViewModel: AttachmentViewModel,
    navController: NavController,
) {
    navigation.composable(WalletRoutes.MY_DASHBOARD.value) { backStackEntry ->
        val viewModel = walletViewModel(navController, backStackEntry)
        val report = viewModel.urlState.value
        LaunchedEffect(report) { if (report != null) NavigateAction2(17, navController).invoke() }
        scaffold.AppScaffold(screenContext, stringResource(2131952612), { navController.popBackStack() }, true) {
            Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
                Text(stringResource(R.string.bank_details), Modifier.padding(15.dp))
                ConstraintLayout(Modifier.fillMaxWidth().background(AppColors.sectionBackground).padding(15.dp)) {
                    BankAndAssociateContent(sessionStore, onClick = NavigateAction2(21, navController))
                }
                Text(stringResource(R.string.report), Modifier.padding(15.dp))
                LazyColumn(Modifier.weight(1f), content = TimesheetCallback(viewModel, context, 0))
            }
        }
    }
    navigation.composable(WalletRoutes.VIEW_INSTANT_REPORT.value) { backStackEntry ->
        val viewModel = walletViewModel(navController, backStackEntry)
        // The downloaded report is the file viewer's attachment; the dashboard downloads another on its next pick.
        // It is the viewer's attachment before the viewer's first load runs, as a tapped attachment is set before its viewer opens.
        val path = rememberSaveable {
            Uri.parse(viewModel.urlState.value.orEmpty()).path.orEmpty().also { path ->
                attachmentViewModel.setAttachment(Attachment(name = path.substringAfterLast('/'), file = AttachmentBase64File("pdf", path, "application/pdf", path.substringAfterLast('/'))))
            }
        }
        LaunchedEffect(path) { viewModel.urlState.value = null }
        showFileViewerScreen(context, sessionStore, attachmentViewModel, { navController.popBackStack() }, { navController.popBackStack() }) { _, _ -> }
    }
}

/** The wallet graph's view model, of its entry (MY_WALLET_ROUTE), which the wallet's screens share. */
@OptIn(KoinInternalApi::class)
@Composable
private fun walletViewModel(navController: NavController, backStackEntry: NavBackStackEntry): ValdaDexViewModel {
    val walletEntry = remember(backStackEntry) { navController.getBackStackEntry(WalletRoutes.MY_WALLET_ROUTE.value) }
    return koinViewModel(viewModelStoreOwner = walletEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
}
