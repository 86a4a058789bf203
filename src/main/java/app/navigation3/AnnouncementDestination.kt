package app.navigation3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment2.AttachmentViewModel
import app.candidate.ui2.ActionInvoker
import app.clockin.actions.StaffViewModel
import app.ui.theme.AppColors
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffhome.domain.model.Announcement
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import staffhome.announcement.ui.AnnouncementScreenComposable
import staffhome.announcement.ui.RefreshAnnouncementLambda

/**
 * The home graph's announcement (HomeRoutes.VIEW_ANNOUNCEMENT/{announcementId}, the route that a
 * tapped announcement of the staff home and RouteNavigator kind 20 open): the first commit's
 * AnnouncementDetailScreen over the StaffViewModel of the home graph's entry. On entry
 * RefreshAnnouncementLambda loads the announcement (StaffViewModel.getAnnouncement) and marks it
 * read; a pull loads it again (both through ActionInvoker kind 26). Inside the bar the first
 * commit's AnnouncementScreenComposable draws the state: a failed load shows an error dialog, whose
 * OK leaves the screen, over the error view with its retry (app.leave.ui.ErrorRetryContent); a
 * loaded one goes to AnnouncementContentComposable, which copies the announcement's acknowledgement,
 * its time and its author (the title) into the screen's states and draws AnnouncementDetailScreen in
 * a pull to refresh; an attachment opens in the file viewer (NavAction 10).
 */
fun registerAnnouncementDestination(
    navigation: NavGraphBuilder,
    navController: NavController,
    fileViewerViewModel: AttachmentViewModel,
) {
    navigation.composable(
        route = HomeRoutes.VIEW_ANNOUNCEMENT.value + "/{announcementId}",
        arguments = listOf(navArgument("announcementId") { type = NavType.StringType }),
    ) { backStackEntry ->
        AnnouncementContent(navController, fileViewerViewModel, backStackEntry)
    }
}

@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun AnnouncementContent(
    navController: NavController,
    fileViewerViewModel: AttachmentViewModel,
    backStackEntry: NavBackStackEntry,
) {
    val announcementId = backStackEntry.arguments?.getString("announcementId").orEmpty()
    val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(HomeRoutes.HOME_ROUTE.value) }
    val viewModel: StaffViewModel =
        koinViewModel(viewModelStoreOwner = parentEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    val acknowledged = remember { mutableStateOf(false) }
    val acknowledgedTime = remember { mutableStateOf("") }
    val author = remember { mutableStateOf("") }
    val refresh = remember(viewModel, announcementId) { ActionInvoker(26, viewModel, announcementId) }
    LaunchedEffect(announcementId) { RefreshAnnouncementLambda({ refresh() }, viewModel, announcementId, null).invoke(this, null) }
    // Until the first load starts the state holds no UIState: it counts as loading.
    val state = viewModel.selectedAnnouncement.value as? UIState<Announcement> ?: UIState(true)
    val maxWidth = LocalConfiguration.current.screenWidthDp.dp
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(author.value) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = AppColors.Primary,
                contentColor = AppColors.OnPrimary,
            )
        },
        backgroundColor = AppColors.screenBackground,
    ) { padding ->
        androidx.compose.foundation.layout.Box(Modifier.fillMaxSize().padding(padding)) {
            AnnouncementScreenComposable(
                state, { navController.popBackStack() }, refresh, acknowledged, acknowledgedTime, author,
                maxWidth.value, fileViewerViewModel, NavAction(10, navController), viewModel, announcementId,
            ).invoke(currentComposer, 0)
        }
    }
}
