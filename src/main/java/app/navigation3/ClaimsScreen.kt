/*
 * Holds the arguments for one claims destination and, when the navigation host calls it with a
 * back stack entry, draws either the claim detail or the claim form. The constructor used sets
 * kind, and invoke branches on it on every call. Both branches wrap the route call in a composable
 * lambda and run it with the caller's composer. Each route receives the stored values plus the
 * current entry.
 */
package app.navigation3

import android.content.Context
import app.attachment2.AttachmentViewModel
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class ClaimsScreen : Function4<androidx.compose.animation.AnimatedContentScope, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Only the constructors set this: 0 draws the detail screen and any other value draws the
     * form. The shown constructors assign only 0 or 1.
     */
    val kind: Int
    val navController: NavController
    val context: Context
    val scope: SessionStore
    val navHost: ScaffoldState
    val state: forms.FormNavigator
    val repository: AttachmentViewModel
    val appState: Function0<Unit>

    /**
     * This has the same parameter types as the other constructor but in another order. Passing
     * navController first selects this one and gives kind 1, the form.
     */
    constructor(
        navController: NavController,
        context: Context,
        scope: SessionStore,
        navHost: ScaffoldState,
        state: forms.FormNavigator,
        repository: AttachmentViewModel,
        appState: Function0<Unit>
    ) {
        kind = 1
        this.navController = navController
        this.context = context
        this.scope = scope
        this.navHost = navHost
        this.state = state
        this.repository = repository
        this.appState = appState
    }

    override fun invoke(animatedScope: androidx.compose.animation.AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The claim's details, moved out as ClaimDetailRoute.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    ClaimDetailRoute(context, scope, navHost, state, repository, appState, navController, backStackEntry)
                }
                // The lambda is cast to its two-argument form and called with a fixed 1 instead of
                // the incoming changed value, so the caller's change bits never reach the content.
                @Suppress("UNCHECKED_CAST")
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
            }
            else -> {
                // The claim form, moved out as AddEditClaimRoute.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    AddEditClaimRoute(context, scope, navHost, state, repository, appState, navController, backStackEntry)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
            }
        }
    }

    /**
     * Passing navController last selects this constructor and sets kind to 0, the detail screen.
     * Swapping the argument order at a call site therefore switches screens.
     */
    constructor(
        context: Context,
        scope: SessionStore,
        navHost: ScaffoldState,
        state: forms.FormNavigator,
        repository: AttachmentViewModel,
        appState: Function0<Unit>,
        navController: NavController
    ) {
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
