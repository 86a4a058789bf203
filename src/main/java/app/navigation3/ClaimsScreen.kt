package app.navigation3

import android.content.Context
import app.attachment2.AttachmentViewModel
import app.ui.util.ScreenHelpers
import navactions.NavAction
import app.leave.ui2.FieldSupplier
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Claim destinations. Kind 0 shows claim details and kind 1 shows the claim form. The kind is
 * never passed in; it is fixed by which constructor runs.
 */
class ClaimsScreen : Function4<e0.j, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    val kind: Int
    val navController: NavController
    val context: Context
    val scope: SessionStore
    val navHost: ScaffoldState
    val state: forms.FormNavigator
    val repository: AttachmentViewModel
    val appState: Function0<Unit>

    constructor(
        navController: NavController,
        context: Context,
        scope: SessionStore,
        navHost: ScaffoldState,
        state: forms.FormNavigator,
        repository: AttachmentViewModel,
        appState: Function0<Unit>
    ) {
        // This constructor takes navController first and always builds the form (kind 1). The
        // other takes it last and builds details (kind 0). Both take the same types, so argument
        // order alone selects the screen.
        kind = 1
        this.navController = navController
        this.context = context
        this.scope = scope
        this.navHost = navHost
        this.state = state
        this.repository = repository
        this.appState = appState
    }

    override fun invoke(animatedScope: e0.j, backStackEntry: NavBackStackEntry, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Any kind other than 0 takes the form branch.
        when (kind) {
            0 -> {
                // The claim's details, moved out as ClaimDetailRoute.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    ClaimDetailRoute(context, scope, navHost, state, repository, appState, navController, backStackEntry)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
            }
            else -> {
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Remembers the parent route's entry for this back stack entry
                composerImpl.startReplaceGroup(-1466705553)
                val entryChanged = composerImpl.changed(backStackEntry)
                var parentEntry = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (entryChanged || parentEntry === empty) {
                    // The form keys its view model to the same CLAIMS_ROUTE parent as the details
                    // screen.
                    parentEntry = navController.getBackStackEntry(ClaimRoutes.CLAIMS_ROUTE.value)
                    composerImpl.updateRememberedValue(parentEntry)
                }
                val parentBackStackEntry = parentEntry as NavBackStackEntry?
                composerImpl.endReplaceGroup()

                // Country picked on another screen comes back through the saved state handle
                val previousEntry = navController.currentBackStackEntry
                // With no previous entry, savedStateHandle and observedCountry are both null, and
                // the country state keeps its initial null.
                val savedStateHandle = previousEntry?.g()
                val selectedCountryData = savedStateHandle?.c("SelectCountry")
                composerImpl.startReplaceGroup(-1466694430)
                val observedCountry = if (selectedCountryData == null) null else Rg.H_2.T(selectedCountryData, composerImpl)
                var selectedCountry = n.d_2.x(composerImpl, false, -1466692493)
                // Created once with a null value and then remembered across recompositions.
                if (selectedCountry === empty) {
                    selectedCountry = androidx.compose.runtime.mutableStateOf(null, androidx.compose.runtime.structuralEqualityPolicy())
                    composerImpl.updateRememberedValue(selectedCountry)
                }
                val selectedCountryState = selectedCountry as androidx.compose.runtime.MutableState<*>
                composerImpl.endReplaceGroup()

                // The effect receives the observed value, the handle and the state holder.
                // countryName is read from that state, so it stays null until something writes a
                // value.
                J0.d_2.f(composerImpl, true, SelectCountryEffect(observedCountry, savedStateHandle, selectedCountryState, null))

                // The cast throws ClassCastException if the state ever holds a value that is not a
                // String.
                val countryName = selectedCountryState.value as String?
                // Koin view model scoped to the parent entry's view model store
                composerImpl.startReplaceableGroup(1509148315)
                val koinApplication = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.b as Wj.a_2).d
                var owner = if (parentBackStackEntry == null) null else Jj.a_2(parentBackStackEntry.e(), null)
                if (owner == null) {
                    owner = f.e_2.s(composerImpl, 1509148620, composerImpl, false)
                } else {
                    composerImpl.startReplaceableGroup(1509148578)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceableGroup(-3686552)
                val keysChanged = composerImpl.changed(null) or composerImpl.changed(null)
                var viewModel = composerImpl.rememberedValue()
                if (keysChanged || viewModel === empty) {
                    viewModel = G.h_2.z(rootScope, FieldSupplier(owner, 24), JaldeLioViewModel::class)
                    composerImpl.updateRememberedValue(viewModel)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()

                // Throws NullPointerException when the entry has no arguments or the lookup yields
                // null.
                val isEditClaim = backStackEntry.arguments?.getBoolean("isEditClaim")!!

                ScreenHelpers.ClaimFormContent(
                    context = context,
                    scope = scope,
                    countryName = countryName,
                    navHost = navHost,
                    state = state,
                    viewModel = viewModel as JaldeLioViewModel,
                    repository = repository,
                    isEditClaim = isEditClaim,
                    onTitleClick = NavAction(26, navController),
                    goBack = NavAction(27, navController),
                    onCountryClick = NavAction(28, navController),
                    goBackToList = NavAction(29, navController),
                    onGoToClaimsList = ReturnValueLambda(0, navController),
                    appState = appState,
                    navigateTo = ReturnValueLambda(1, navController),
                    composer = composerImpl,
                    changed = 19136584
                )
            }
        }
    }

    constructor(
        context: Context,
        scope: SessionStore,
        navHost: ScaffoldState,
        state: forms.FormNavigator,
        repository: AttachmentViewModel,
        appState: Function0<Unit>,
        navController: NavController
    ) {
        // Details constructor: navController comes last, and the kind is always 0.
        kind = 0
        this.context = context
        this.scope = scope
        this.navHost = navHost
        this.state = state
        this.repository = repository
        this.appState = appState
        this.navController = navController
    }
}
