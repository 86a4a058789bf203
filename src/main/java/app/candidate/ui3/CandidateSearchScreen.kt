/*
 * Sets up the search screen's local state (filter, bottom sheet visibility and sheet state,
 * current flow and a first launch flag), starts one load of search results, and renders
 * AppScaffold with the uppercased title and a back button. The body is ErrorStateContent, which
 * receives all of that state together with the coroutine scope, tab titles and context.
 */
package app.candidate.ui3

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import app.candidate.ui3.CandidateSpotlightViewModel as Node
import app.candidate.ui3.FilterState as FlowType
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import di.KoinApp
import scaffold.AppScaffold

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CandidateSearchScreen(
    title: String,
    isLoading: Boolean,
    subtitle: String,
    filter: CandidateSearchFilter,
    scaffoldState: ScaffoldState,
    node: Node,
    koinApp: KoinApp,
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val screenHeightDp = configuration.screenHeightDp.toFloat()
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps this flag across activity recreation, where plain remember would
    // reset it to true.
    val isFirstLaunch = rememberSaveable { mutableStateOf(true) }
    // Three string resources; the third is capitalized using the first locale of the current
    // locale list.
    val tabTitles = listOf(
        stringResource(2131952405),
        stringResource(2131952221),
        stringResource(2131952437).capitalize(LocaleList.current[0]),
    )

    val filterState = remember {
        // neverEqualPolicy makes every write notify readers, even when the new filter equals the
        // old one. The start value is a copy of populate(), not the filter parameter.
        mutableStateOf(CandidateSearchFilter.populate().copy(), neverEqualPolicy())
    }
    val showBottomSheet = remember { mutableStateOf(false) }
    // Remembered so that the same lambda instance reaches ErrorStateContent on every
    // recomposition.
    val onDismiss = remember { { showBottomSheet.value = false } }
    val bottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val currentFlow = remember { mutableStateOf(FlowType.ALL) }
    // The key is constant, so the load runs once when the screen enters composition and does not
    // run again when the parameters change.
    LaunchedEffect(key1 = true) {
        loadSearchResults(filter, koinApp, title, isLoading, subtitle, isFirstLaunch)
    }
    val titleContent = title.uppercase()
    AppScaffold(
        scaffoldState = scaffoldState,
        title = titleContent,
        onNavigationClick = ScreenUpdater(koinApp, 0),
        showBackButton = true,
        content = {
            ErrorStateContent(
                node,
                onDismiss,
                koinApp,
                title,
                isLoading,
                subtitle,
                bottomSheetState,
                screenHeightDp,
                currentFlow,
                filterState,
                scope,
                tabTitles,
                context,
                showBottomSheet,
            ).invoke(currentComposer, 0)
        },
    )
}
