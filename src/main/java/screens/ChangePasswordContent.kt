package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavController
import app.navigation.NavigationClickAction
import app.navigation.PasswordChangeValidator
import app.navigation.SettingsActionHandler
import app.settings.password.PasswordDialogContent
import app.settings.password.StaffSettingsViewModel
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The settings graph's change-password screen: the first commit's form, PasswordDialogContent, in
 * its change-password mode (the current, new and confirmed password), over the running Koin
 * application's StaffSettingsViewModel. Its submit checks the fields (PasswordChangeValidator) and
 * sends the change (SettingsActionHandler kind 1); the loading dialog shows while it is sent, and a
 * result dialog tells a refused field, the server's error or the change done, whose dismissal
 * leaves the screen. No request of the tree gives the current password, so the form's first state
 * stays idle.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ChangePasswordContent(onBack: () -> Unit, navController: NavController) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val viewModel: StaffSettingsViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val viewModelLazy = remember(viewModel) { lazyOf(viewModel) }
    val loader = remember { FormNavigator(context) }
    val isError = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    PasswordDialogContent(
        UIState<Nothing>(), viewModel.resetState.value, viewModel.assignmentSettingsState.value,
        { focusManager.clearFocus(); showDialog.value = !showDialog.value }, isError, NavigationClickAction(0, navController),
        onBack, {}, current, loader, viewModel.resetCallback, message, viewModel.assignmentSettingsCallback,
        true, null, "", new, confirm, PasswordChangeValidator(viewModelLazy), SettingsActionHandler(viewModelLazy, 1),
        SettingsActionHandler(viewModelLazy, 2), context, showDialog,
    )
}
