package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.navigation.routes.NavEventHandler
import app.payslip.ui.PayslipContent
import app.payslip.ui.PayslipViewModel
import app.util2.showFileViewerScreen
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import forms.FormNavigator
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The payslip destinations of the staff graph (NavGraphRegistrar's payslip routes), moved out so
 * that they join before the rest of that graph. The payslip route shows the first commit's payslip
 * screen (PayslipContent: its frame, its payslip and payroll tabs and its dialogs) over the
 * PayslipViewModel of the running Koin application, as ComposableRouteLambda's payslip index hands
 * it its pieces, but for its navigator, which the screen's request dialogs' OK runs: the view model's reset of the
 * failed download, which closes its dialog (the menu's drawer opener stays with the menu's bar); the screen loads on its first start. A downloaded payslip or payroll form opens on
 * the view route (NavigationActions 0) in the file viewer, its PDF's pages, as the first commit's
 * viewer (PayslipViewContent) exists nowhere. The transitions are the graph's own where its caller
 * has them, the host's otherwise.
 */
@OptIn(KoinInternalApi::class)
fun registerPayslipDestination(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    navigator: () -> Unit,
    analytics: () -> Unit,
    navController: NavController,
    moduleScope: CoroutineScope,
    attachmentViewModel: AttachmentViewModel,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = PayslipRoutes.PAYSLIP.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        val viewModel: PayslipViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
        PayslipContent(context, sessionStore, screenContext, formNavigator, viewModel, NavEventHandler(moduleScope, screenContext, navController, 13),
            analytics, NavigationActions(0, navController), NavigationActions(1, navController), NavigationActions(2, navController),
            { viewModel.resetPayslipDownloadState() }, currentComposer, 0)
    }
    navigation.composable(route = PayslipRoutes.VIEW_PAYSLIP.value) {
        val payslipEntry = remember(it) { navController.getBackStackEntry(PayslipRoutes.PAYSLIP.value) }
        val viewModel: PayslipViewModel = koinViewModel(viewModelStoreOwner = payslipEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        // The file is the viewer's attachment before the viewer's first load runs, as a tapped attachment is set before its viewer opens.
        val path = viewModel.selectedValue.orEmpty()
        remember(path) { attachmentViewModel.setAttachment(Attachment(name = File(path).name, file = AttachmentBase64File("pdf", path, "application/pdf", File(path).name))) }
        showFileViewerScreen(context, sessionStore, attachmentViewModel, { navController.popBackStack() }, { navController.popBackStack() }) { _, _ -> }
    }
}
