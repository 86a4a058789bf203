// The two screens of ClaimsUiKt.kt that wait on other areas, kept apart so that the rest of it
// (ClaimsPlaceholder among them) builds: the swap-shift screen needs its pager content, its
// context action and its shift actions type (b1_2), and the forms graph needs its destinations.
package v5

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import com.google.android.gms.internal.measurement.b1_2
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import kotlinx.coroutines.CoroutineScope
import navigator.Navigator
import org.koin.androidx.compose.get
import app.attachment.SessionStore as SharedPrefs
import routes.Routes
import scaffold.AppScaffold

@Composable
fun FendaZaAvailableScreen(
    available: FendaZaAvailable,
    scaffoldState: ScaffoldState,
    shiftActions: b1_2,
    navigator: Navigator
) {
    val context = LocalContext.current
    val sharedPrefs: SharedPrefs = get()
    val coroutineScope = rememberCoroutineScope()
    val contextAction: () -> Unit = { handleContextAction(context) }
    // Line breaks in the second tab label are replaced with spaces so it reads as one line in a
    // tab.
    val tabs = listOf(stringResource(2131952805), stringResource(2131952695).replace("\n", " "))
    // The page count follows the number of tab labels.
    val pagerState = rememberPagerState { tabs.size }
    val showDialog = remember { mutableStateOf(false) }
    val toggleDialog: () -> Unit = { showDialog.value = !showDialog.value }
    val isSubmitting = remember { mutableStateOf(false) }
    val dialogMessage = remember { mutableStateOf("") }
    // By default the dialog action only closes the dialog. Callers replace it to run something on
    // confirm.
    val dialogAction = remember { mutableStateOf<() -> Unit>({ toggleDialog() }) }
    AppScaffold(
        scaffoldState = scaffoldState,
        title = stringResource(2131953205),
        onNavigationClick = { navigator.navigateUp() },
        showBackButton = true
    ) {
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

fun NavGraphBuilder.formsNavGraph(
    sharedPrefs: SharedPrefs,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    navController: NavHostController,
    stateSaver: Saver<*, *>,
    onBack: () -> Unit,
    onHomeClick: () -> Unit,
    onMenuClick: () -> Unit
) {
    // Nested graph reached through FORMS_ROUTE. Its first destination is FORMS.
    navigation(startDestination = Routes.FORMS.value, route = Routes.FORMS_ROUTE.value) {
        formsDestinations(
            sharedPrefs,
            scaffoldState,
            onBack,
            onMenuClick,
            navController,
            coroutineScope,
            stateSaver,
            onHomeClick
        )
    }
}
