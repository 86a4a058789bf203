package app.radar

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.jaldelio.viewmodel.JaldeLioViewModel as ClaimsViewModel
import claims.ClaimsContent
import handlers.ClaimsNavigator
import scaffold.AppScaffold

/**
 * The staff member's claims list (moved out of RadarCore): its status filter, month and search
 * over the claims of the view model, under a top bar whose back arrow calls the navigator.
 */
@JvmName("ClaimsScreen")
@Composable
fun ClaimsScreen(context: Context, scaffoldState: ScaffoldState, claimsVM: ClaimsViewModel, navigator: ClaimsNavigator) {
    val selectedFilter = remember { mutableStateOf(claimsVM.currentFilter()) }
    // The cast throws ClassCastException if selectedMonth holds anything but a String.
    // Both initial values are taken once and do not follow later VM changes.
    val selectedMonth = remember { mutableStateOf(claimsVM.selectedMonth.value as String) }
    val searchText = remember { mutableStateOf("") }
    val showErrorDialog = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf("") }
    val title = stringResource(2131953006)
    val onNavigationIconPressed = remember(navigator) { { navigator.navigateBack() } }
    AppScaffold(
        scaffoldState = scaffoldState,
        title = title,
        onNavigationClick = onNavigationIconPressed,
        showBackButton = true
    ) {
        ClaimsContent(
            PaddingValues(), selectedFilter, selectedMonth, searchText, errorMessage, showErrorDialog, claimsVM,
            context, navigator
        )
    }
}
