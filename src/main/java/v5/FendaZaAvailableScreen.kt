/*
 * FendaZaAvailableScreen, moved out of v5/ClaimsUiKt.kt whole: its content (FendaZaAvailableContent) and
 * handleContextAction exist nowhere yet, so this file waits outside the build while ClaimsUiKt.kt joins.
 */
package v5

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.measurement.b1_2
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import navigator.Navigator
import org.koin.androidx.compose.get
import app.attachment.SessionStore as SharedPrefs
import scaffold.AppScaffold

/**
 * Builds the screen's remembered state and hands each piece of it to FendaZaAvailableContent
 * inside the app scaffold.
 */
@Composable
fun FendaZaAvailableScreen(
    available: FendaZaAvailable,
    scaffoldState: ScaffoldState,
    shiftActions: b1_2,
    navigator: Navigator
) {
    val context = LocalContext.current
    // Koin resolves the session store during composition.
    val sharedPrefs: SharedPrefs = get()
    val coroutineScope = rememberCoroutineScope()
    val contextAction: () -> Unit = { handleContextAction(context) }
    // There are two tab labels; newlines in the second are replaced by spaces so it fits on one
    // line in its tab.
    val tabs = listOf(stringResource(2131952805), stringResource(2131952695).replace("\n", " "))
    // The page count follows tabs.size, so the pager has two pages.
    val pagerState = rememberPagerState { tabs.size }
    val showDialog = remember { mutableStateOf(false) }
    // One lambda both opens and closes the dialog by flipping showDialog, which starts as false.
    val toggleDialog: () -> Unit = { showDialog.value = !showDialog.value }
    val isSubmitting = remember { mutableStateOf(false) }
    val dialogMessage = remember { mutableStateOf("") }
    // The dialog's action is held in state so the content can swap it; until it does, confirming
    // only closes the dialog.
    val dialogAction = remember { mutableStateOf<() -> Unit>({ toggleDialog() }) }
    // The back button calls navigateUp on the navigator.
    AppScaffold(
        scaffoldState = scaffoldState,
        title = stringResource(2131953205),
        onNavigationClick = { navigator.navigateUp() },
        showBackButton = true
    ) {
        // These arguments are positional, so their order must match the content's parameter list.
        FendaZaAvailableContent(
            shiftActions,
            available,
            toggleDialog,
            navigator,
            isSubmitting,
            dialogMessage,
            dialogAction,
            contextAction,
            pagerState,
            sharedPrefs,
            tabs,
            coroutineScope,
            context,
            showDialog
        )
    }
}
