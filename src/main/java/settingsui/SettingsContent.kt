package settingsui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.dashboard.viewmodel.ClaimState
import app.dashboard.viewmodel.DashboardViewModel
import app.dashboard.viewmodel.SettingsContent as FirstCommitRow
import app.dashboard.viewmodel.SettingsUiState
import app.navigation.NavigationClickAction
import app.navigation.SettingsRoute
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.LambdaAction
import com.lordazo.R
import helpers.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The settings graph's start, in plain form: its rows over the settings view model
 * (DashboardViewModel, read through SettingsUiState). Change password, the FAQ and contact us open
 * their routes in the settings graph; the fingerprint log-in, the in-app notifications, the
 * language and the text size are the first commit's rows (app.dashboard.viewmodel.SettingsContent),
 * a language change then going to onLanguageChange; each start loads the stored choices
 * (SettingsStartObserver). Log out and delete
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

    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.settings), style = MaterialTheme.typography.h6)
        }
        LinkRow(stringResource(R.string.action_change_password)) {
            NavigationHelper.navigate(navController, SettingsRoute.CHANGE_PASSWORD.value, true)
        }
        // The first commit's rows: fingerprint log-in (kind 0), the notifications' On/Off (kind 3),
        // the language (kind 1) and the text size (kind 2); each change's message is a toast.
        val owner = ClaimState(viewModel) { onLanguageChange?.invoke() }
        val callback = ClickActionHandler(context, 0)
        listOf(0, 3, 1, 2).forEach { kind ->
            Box(Modifier.padding(vertical = 4.dp)) { FirstCommitRow(state, owner, callback, context, kind).invoke(currentComposer, 0) }
            Divider()
        }
        LinkRow(stringResource(R.string.faq), NavigationClickAction(10, navController))
        LinkRow(stringResource(R.string.contact_us), NavigationClickAction(11, navController))
        if (onLogout != null) LinkRow(stringResource(R.string.action_logout), onLogout)
        if (onDeleteAccount != null) LinkRow(stringResource(R.string.delete_account), onDeleteAccount)
    }
}

@Composable
private fun LinkRow(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp))
    Divider()
}
