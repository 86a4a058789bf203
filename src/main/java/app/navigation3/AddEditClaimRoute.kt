package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.navigation.routes.NavigationComposable
import java.util.Currency
import java.util.Locale
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.ui.util.ScreenHelpers
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import app.jaldelio.ui.ClaimFormContent
import app.staff.sections.ShiftActions
import app.staff.sections.ShiftState
import app.ui.callbacks.ClickActionHandler
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The claim form destination of the staff graph's claims graph (AppNavGraph's ADD_EDIT_CLAIM
 * registration, moved out so that it joins before the rest of that graph): every route to it says
 * whether a claim is edited. The transitions are the graph's own where its caller has them, the
 * host's otherwise.
 */
fun registerAddEditClaimDestination(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    attachmentViewModel: AttachmentViewModel,
    appState: () -> Unit,
    navController: NavController,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = ClaimRoutes.ADD_EDIT_CLAIM.value + "/{isEditClaim}",
        arguments = listOf(navArgument("isEditClaim") { type = NavType.BoolType }),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        AddEditClaimRoute(context, sessionStore, screenContext, formNavigator, attachmentViewModel, appState, navController, backStackEntry)
    }
}

/**
 * The claim form (ClaimsScreen kind 1, moved out): ScreenHelpers.ClaimFormContent over, for an
 * edited claim, the JaldeLioViewModel of the claims graph's entry (CLAIMS_ROUTE), the one that the
 * claim's details filled, and for a new claim its own entry's, so that it opens empty. The back
 * arrow pops (NavAction 1); a saved claim goes back to the claims list (30).
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(KoinInternalApi::class)
@Composable
fun AddEditClaimRoute(
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    attachmentViewModel: AttachmentViewModel,
    appState: () -> Unit,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    // Throws when the claims graph is not on the back stack.
    val claimsEntry = remember(backStackEntry) { navController.getBackStackEntry(ClaimRoutes.CLAIMS_ROUTE.value) }
    // Every route to this screen gives the argument.
    val isEditClaim = backStackEntry.arguments?.getBoolean("isEditClaim")!!
    val viewModel: JaldeLioViewModel = koinViewModel(viewModelStoreOwner = if (isEditClaim) claimsEntry else backStackEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    // The currency picker hands back the picked country under "SelectCountry": the receipt is in
    // that country's currency, converted at the claim date's rate for the assignment (currency/xe).
    val picked = backStackEntry.savedStateHandle.getStateFlow<String?>("SelectCountry", null).collectAsState().value
    LaunchedEffect(picked) {
        val currency = picked?.let(::countryCurrency) ?: return@LaunchedEffect
        backStackEntry.savedStateHandle["SelectCountry"] = null
        viewModel.selectedCurrency = currency
        if (currency != viewModel.currencyCode) viewModel.loadCurrencyConversion(viewModel.claimDate, currency, viewModel.getSelectedAssignment()?.id.orEmpty())
    }
    ScreenHelpers.ClaimFormContent(context, screenContext, viewModel, sessionStore, attachmentViewModel, isEditClaim, NavAction(1, navController), NavAction(30, navController), NavAction(10, navController),
        { navController.navigate(ClaimRoutes.REVIEW_CLAIM.value) }) { navController.navigate(ClaimRoutes.COUNTRY_CURRENCY.value + "/currency") }
}

/**
 * The claims graph's review of a new claim before it is sent (AppNavGraph's REVIEW_CLAIM, ScreenContentLambda
 * kind 5, whose frame ClaimScreens.ClaimsScreen exists nowhere): the first commit's review
 * (app.jaldelio.ui.ClaimFormContent) of the claim that the form holds, over the form's view model, in
 * the claims' bar. Its button sends the claim; once sent, the list's claims load again and the screen goes back to
 * the list; a failed send shows its message in the review's status dialog. A receipt opens in the file viewer.
 */
@OptIn(KoinInternalApi::class)
fun registerReviewClaimDestination(
    navigation: NavGraphBuilder,
    context: Context,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    attachmentViewModel: AttachmentViewModel,
    navController: NavController,
) {
    navigation.composable(ClaimRoutes.REVIEW_CLAIM.value) { backStackEntry ->
        val formEntry = remember(backStackEntry) { navController.previousBackStackEntry!! }
        val viewModel: JaldeLioViewModel = koinViewModel(viewModelStoreOwner = formEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        // The claims list's view model (the claims graph's entry's), which outlives the form that the send pops.
        val claimsEntry = remember(backStackEntry) { navController.getBackStackEntry(ClaimRoutes.CLAIMS_ROUTE.value) }
        val claimsViewModel: JaldeLioViewModel = koinViewModel(viewModelStoreOwner = claimsEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
        val pending = remember { mutableStateOf<String?>(null) }
        val showProgress = remember { mutableStateOf(false) }
        LaunchedEffect(pending.value) { if (pending.value != null) showProgress.value = true }
        @Suppress("UNCHECKED_CAST")
        scaffold.AppScaffold(screenContext, stringResource(R.string.claims), NavAction(1, navController), true) {
            ClaimFormContent(
                { showProgress.value = false; pending.value = null }, viewModel.submitUiState as MutableState<UIState<*>>, formNavigator,
                ShiftState(NavAction(1, navController)), viewModel, pending, ClickActionHandler(context, 0), NavAction(30, navController),
                ShiftActions { claimsViewModel.loadData() }, rememberPagerState { viewModel.getOtherAttachments().size }, attachmentViewModel,
                NavAction(10, navController), LocalConfiguration.current.screenWidthDp.toFloat(), showProgress,
            )()
        }
    }
}

/** The currency of the country of this English name, if any. */
private fun countryCurrency(country: String): String? = Locale.getAvailableLocales()
    .firstOrNull { it.country.isNotEmpty() && it.getDisplayCountry(Locale.ENGLISH).equals(country, ignoreCase = true) }
    ?.let { runCatching { Currency.getInstance(it).currencyCode }.getOrNull() }

/**
 * The claims graph's currency picker (AppNavGraph's COUNTRY_CURRENCY, on the field's key): the first
 * commit's picker destination (NavigationComposable kind 2), whose pick goes back to the claim form
 * under "SelectCountry".
 */
fun registerCountryCurrencyDestination(navigation: NavGraphBuilder, navController: NavController) {
    navigation.composable(
        route = ClaimRoutes.COUNTRY_CURRENCY.value + "/{key}",
        arguments = listOf(navArgument("key") { type = NavType.StringType }),
    ) { entry ->
        @Suppress("UNCHECKED_CAST")
        (NavigationComposable(2, navController) as Function4<Any?, NavBackStackEntry, Composer, Int, Unit>)(this, entry, currentComposer, 0)
    }
}
