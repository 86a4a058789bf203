package settingsui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.dashboard.viewmodel.ClaimState
import app.dashboard.viewmodel.DashboardViewModel
import app.dashboard.viewmodel.MessageShower
import app.dashboard.viewmodel.SettingsToggle
import app.dashboard.viewmodel.SettingsUiState
import app.navigation.NavigationClickAction
import app.navigation.SettingsRoute
import app.types.TextScale
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.LambdaAction
import com.lordazo.R
import helpers.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The settings graph's start, in plain form: its rows over the settings view model
 * (DashboardViewModel, read through SettingsUiState). Change password, the FAQ and contact us open
 * their routes in the settings graph;
 * fingerprint log-in and the in-app notifications flip through SettingsToggle; the language and
 * the text size are picked through MessageShower (SettingsActions, a language change then going to
 * onLanguageChange, and its message as a toast); each start loads the stored choices
 * (SettingsStartObserver); each switch says "Settings saved" on the snackbar. Log out and delete
 * account show where their callbacks are given. The view model is the running Koin application's.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun SettingsContent(
    context: Context,
    onLogout: (() -> Unit)?,
    onDeleteAccount: (() -> Unit)?,
    onBack: () -> Unit,
    onLanguageChange: (() -> Unit)?,
    snackbarState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController,
) {
    val viewModel: DashboardViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    // Each start of the screen loads the stored language and text size and the assignments
    // (SettingsStartObserver, LambdaAction's kind 5).
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) { LambdaAction(5, lifecycleOwner, ClaimState(viewModel)).invoke(null) as DisposableEffectResult }
    val state = SettingsUiState(viewModel, viewModel.sharedPrefs, false)
    val saved = { scope.launch { snackbarState.snackbarHostState.showSnackbar(context.getString(R.string.settings_saved)) } }

    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.settings), style = MaterialTheme.typography.h6)
        }
        LinkRow(stringResource(R.string.action_change_password)) {
            NavigationHelper.navigate(navController, SettingsRoute.CHANGE_PASSWORD.value, true)
        }
        SettingRow(stringResource(R.string.biometric_login)) {
            Switch(state.isBiometricEnabled, { SettingsToggle(viewModel, 1).invoke(); saved() })
        }
        SettingRow(stringResource(R.string.settings_choice_title)) {
            // The two buttons show opposite values, so exactly one is selected; the other flips it.
            listOf(true to R.string.settings_choice_first, false to R.string.settings_choice_second).forEach { (on, label) ->
                RadioButton(state.isInAppNotificationsEnabled == on, {
                    if (state.isInAppNotificationsEnabled != on) { SettingsToggle(viewModel, 0).invoke(); saved() }
                })
                Text(stringResource(label), Modifier.padding(end = 8.dp))
            }
        }
        PickerRow(stringResource(R.string.settings_language_title), stringArrayResource(R.array.settings_languages).toList(), state.languageIndex) {
            MessageShower(ClaimState(viewModel) { onLanguageChange?.invoke() }, ClickActionHandler(context, 0), context, 0).invoke(it, "")
        }
        PickerRow(stringResource(R.string.settings_text_size_title), TextScale.entries.map { stringResource(it.label) }, state.fontSizeIndex) {
            MessageShower(ClaimState(viewModel), ClickActionHandler(context, 0), context, 1).invoke(it, "")
        }
        LinkRow(stringResource(R.string.faq), NavigationClickAction(10, navController))
        LinkRow(stringResource(R.string.contact_us), NavigationClickAction(11, navController))
        if (onLogout != null) LinkRow(stringResource(R.string.action_logout), onLogout)
        if (onDeleteAccount != null) LinkRow(stringResource(R.string.delete_account), onDeleteAccount)
    }
}

@Composable
private fun SettingRow(title: String, control: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title)
        Row(verticalAlignment = Alignment.CenterVertically) { control() }
    }
    Divider()
}

@Composable
private fun LinkRow(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp))
    Divider()
}

/** A row whose value opens a menu of the options; a picked option goes to onPick by its index. */
@Composable
private fun PickerRow(title: String, options: List<String>, selectedIndex: Int, onPick: (Int) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    SettingRow(title) {
        Box {
            TextButton(onClick = { expanded.value = true }) { Text(options.getOrElse(selectedIndex) { "" }) }
            DropdownMenu(expanded.value, { expanded.value = false }) {
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(onClick = { expanded.value = false; onPick(index) }) { Text(option) }
                }
            }
        }
    }
}
