package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.payslip.ui.PayslipViewModel
import app.payslip.ui.PayslipYearContent
import com.lordazo.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The payslip destination of the staff graph (NavGraphRegistrar's payslip routes), moved out so
 * that it joins before the rest of that graph: the staff member's payslips, over the
 * PayslipViewModel of the running Koin application, loaded on entry. It shows the first commit's
 * payslip tab (PayslipYearContent) without the frame, the payroll tab and the dialogs of
 * app.payslip.ui.PayslipContent, which wait for their pieces; a payslip with a password asks for
 * it in PayslipPasswordDialog, a plain one in place of those dialogs' password prompt. The
 * transitions are the graph's own where its caller has them, the host's otherwise.
 */
@OptIn(KoinInternalApi::class)
fun registerPayslipDestination(
    navigation: NavGraphBuilder,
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
        val context = LocalContext.current
        LaunchedEffect(viewModel) { viewModel.loadAssignments() }
        val askPassword = remember { mutableStateOf(false) }
        val content = remember(viewModel) {
            PayslipYearContent(viewModel, viewModel.assignmentsUiState, viewModel.unreadItemsUiState, context) { askPassword.value = true }
        }
        content.invoke(currentComposer, 0)
        if (askPassword.value) PayslipPasswordDialog(viewModel, context) { askPassword.value = false }
    }
}

/**
 * A plain password prompt in place of the first commit's (PayslipScreenContent's, over
 * PasswordFieldContent): an empty password is refused, another downloads the picked payslip.
 */
@Composable
private fun PayslipPasswordDialog(viewModel: PayslipViewModel, context: Context, onDismiss: () -> Unit) {
    val password = remember { mutableStateOf("") }
    val missing = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.enter_password_standard)) },
        text = {
            Column {
                OutlinedTextField(
                    password.value,
                    { password.value = it; missing.value = false },
                    label = { Text(stringResource(R.string.password)) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
                if (missing.value) Text(stringResource(R.string.error_password_required))
            }
        },
        confirmButton = {
            TextButton(onClick = {
                if (password.value.trim().isEmpty()) {
                    missing.value = true
                } else {
                    onDismiss()
                    viewModel.downloadPayslipPdf(context, password.value.trim())
                }
            }) { Text(stringResource(R.string.download)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
