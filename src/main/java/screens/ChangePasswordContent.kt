package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.navigation.PasswordChangeValidator
import app.navigation.SettingsActionHandler
import app.settings.password.ChangePasswordAction
import app.settings.password.StaffSettingsViewModel
import com.lordazo.R
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The settings graph's change-password screen, in plain form: the current, new and confirm fields
 * and submit. Submit goes through ChangePasswordAction as a password change: PasswordChangeValidator
 * checks the fields (all three filled, the new and the confirmation alike), a failure showing the
 * message that PasswordStateUpdater gives it, and SettingsActionHandler kind 1 sends the current
 * and the new password through StaffSettingsViewModel (the staff or the manager use case, by the
 * session's role). The view model's resetState tells how it went: submit waits while it is sent,
 * then its error, or "Your password was changed." and back, goes to the snackbar. The view model
 * is the running Koin application's.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ChangePasswordContent(snackbarState: ScaffoldState, onBack: () -> Unit) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val viewModel: StaffSettingsViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val state = viewModel.resetState.value
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    val errorShown = remember { mutableStateOf(false) }

    LaunchedEffect(state) {
        when {
            state.errorMessage != null -> snackbarState.snackbarHostState.showSnackbar(state.errorMessage!!)
            state.data != null -> {
                viewModel.resetCallback()
                onBack()
                snackbarState.snackbarHostState.showSnackbar(context.getString(R.string.password_changed))
            }
        }
    }

    Column(
        Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.action_change_password), style = MaterialTheme.typography.h6)
        }
        PasswordField(stringResource(R.string.current_password), current)
        PasswordField(stringResource(R.string.new_password), new)
        PasswordField(stringResource(R.string.confirm_new_password), confirm)
        if (errorShown.value) Text(errorMessage.value, color = MaterialTheme.colors.error)
        val viewModelLazy = lazyOf(viewModel)
        Button(
            onClick = ChangePasswordAction(
                PasswordChangeValidator(viewModelLazy), true, SettingsActionHandler(viewModelLazy, 1), null,
                SettingsActionHandler(viewModelLazy, 2), current, new, confirm, context, { focusManager.clearFocus() },
                errorMessage, errorShown,
            ).let { action -> { errorShown.value = false; action.invoke() } },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
        ) { Text(stringResource(R.string.action_change_password).uppercase(Locale.ROOT)) }
    }
}

@Composable
private fun PasswordField(label: String, value: MutableState<String>) {
    OutlinedTextField(
        value.value, { value.value = it }, Modifier.fillMaxWidth(),
        label = { Text(label) }, singleLine = true, visualTransformation = PasswordVisualTransformation(),
    )
}
