/*
 * Composes the candidate home screen by building the sort-order title map, the layout sizes and
 * two dialog flags, then handing them to AppScaffold, whose content is CandidateScreenContent. The
 * navigator is asked once to load the sections. The two flags are remembered here and passed both
 * to their toggle actions and to the content, so the scaffold's buttons and the dialogs read and
 * write the same state.
 */
package app.candidate.coroutines

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.leave.DateToggleAction
import app.radar.AppScaffold
import app.ui.callbacks.UiActionLambda
import app.ui.scaffold.HostState
import app.ui.theme.AppColors
import app.ui.util2.HomeCallbacks
import com.lordazo.features.candidatecore.domain.model.JobSectionType

@Composable
fun CandidateScreen(
    context: Context = LocalContext.current,
    scaffoldState: HostState,
    state: FeedState,
    navigator: HomeCallbacks
) {
    val sectionMap =
        mapOf(
            SortOrder.POPULAR to stringResource(2131952799),
            SortOrder.LATEST to stringResource(2131952414)
        )

    val jobSections = JobSectionType.Companion.populate()
    val maxHeight = 80f
    val dm = LocalConfiguration.current
    val spacing = 70
    // Splits the screen width minus 70dp into four parts; a 390dp-wide screen gives (390 - 70) / 4
    // = 80.
    val itemWidth = (dm.screenWidthDp - spacing).toFloat() / 4
    val showDialog = remember { mutableStateOf(false) }
    val onNavigateToProfile = remember { DateToggleAction(showDialog, 8) }
    val showSections = remember { mutableStateOf(false) }
    val onOpenSections = remember { DateToggleAction(showSections, 9) }
    // Keyed on a constant, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        navigator.loadSections(sectionMap)
    }
    val topBarTitle = stringResource(2131952362)
    val maxChipHeight = 0f
    val chipGradient =
        Brush.horizontalGradient(
            listOf(
                AppColors.gradientStart,
                AppColors.gradientEnd
            )
        )
    // True only with two or more items; one item or an empty list gives false.
    val cartCount = (state.getItems().size > 1)
    // Null detail data falls back to 0, so the scaffold shows "0" rather than nothing.
    val cartItemCount = (state.getDetailState().data as Int?) ?: 0

    AppScaffold(
        scaffoldState,
        null,
        topBarTitle,
        false,
        true,
        cartCount,
        false,
        false,
        null,
        cartItemCount.toString(),
        null,
        null,
        null,
        null,
        UiActionLambda(state, onNavigateToProfile, navigator, 23),
        SelectionAction(navigator, 0),
        onOpenSections,
        null,
        false,
        false,
        false,
        null,
        false,
        false,
        0,
        maxChipHeight,
        chipGradient,
        null
    ) {
        CandidateScreenContent(
            state,
            onNavigateToProfile,
            onOpenSections,
            navigator,
            sectionMap,
            maxHeight,
            jobSections,
            itemWidth,
            context,
            showDialog,
            showSections
        )
    }
}
