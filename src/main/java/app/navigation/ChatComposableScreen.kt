/*
 * Serves as the content lambda for two navigation destinations, picked by the selector field: 0
 * renders the appraisal screen for the appraisalId route argument, and any other value renders the
 * chat profile screen. The two public constructors differ only in parameter order; the one taking
 * navController first sets selector 1, and the other sets 0. invoke casts its four untyped
 * arguments to the composable scope, the back stack entry, the Composer and an Int. The chat
 * profile branch reads a ChatProfile from the previous entry's saved state and gives one view
 * model to both screen holders.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.appraisal.load.AppraisalScreenKt2
import app.attachment.SessionStore
import app.navigation.routes.NavigationAction
import app.navigation.routes.ScreenContext
import app.dispatch3.ViewModelHolder
import app.ui.animation.ComposeScope
import app.ui.compose3.ChatProfileScreens
import app.ui.compose3.ComposeUtils
import app.ui.host.ScreenHostState
import chat.profile.ChatProfileViewModel
import com.lordazo.features.chat.domain.model.ChatProfile
import graphics.canvas.ScreenStateHolder
import org.koin.core.context.GlobalContext

/**
 * The selector is fixed at construction, so an instance always takes the same branch of invoke.
 */
class ChatComposableScreen private constructor(
    private val selector: Int,
    private val navController: NavController,
    private val sessionStore: SessionStore,
    private val hostState: ScreenHostState,
    private val onBack: Function0<Unit>,
    private val screenContext: ScreenContext
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    constructor(
        navController: NavController,
        sessionStore: SessionStore,
        hostState: ScreenHostState,
        onBack: Function0<Unit>,
        screenContext: ScreenContext
    ) : this(1, navController, sessionStore, hostState, onBack, screenContext)

    constructor(
        sessionStore: SessionStore,
        screenContext: ScreenContext,
        hostState: ScreenHostState,
        onBack: Function0<Unit>,
        navController: NavController
    ) : this(0, navController, sessionStore, hostState, onBack, screenContext)

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?) {
        val composer = obj3 as Composer
        when (selector) {
            0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj as ComposeScope, "\$this\$composable")
                val backStackEntry = obj2 as NavBackStackEntry
                (obj4 as Number).toInt()
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry")
                // The !! makes a missing appraisalId argument throw NullPointerException instead
                // of rendering the screen with null.
                val appraisalId = backStackEntry.arguments?.getString("appraisalId")!!
                val navigationAction = NavigationAction(18, navController)
                AppraisalScreenKt2.AppraisalScreen(sessionStore, screenContext, appraisalId, hostState, onBack, navigationAction, composer, 262656)
                return Unit
            }
            else -> {
                val composeScope = obj as ComposeScope
                val backStackEntry = obj2 as NavBackStackEntry
                (obj4 as Number).toInt()
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composeScope, "\$this\$composable")
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backStackEntry, "it")
                // chatProfile is null when there is no previous entry or nothing is stored under
                // "chatProfile"; the screen then gets allowEdit false.
                val chatProfile = navController.previousBackStackEntry?.savedStateHandle?.get<ChatProfile>("chatProfile")
                composer.startReplaceableGroup(1903845737)
                // The view model comes from Koin's root scope, remembered across recompositions
                val rootScope = GlobalContext.get().scopeRegistry.rootScope
                composer.startReplaceableGroup(-3686552)
                val changed = composer.changed(null) or composer.changed(null)
                var remembered = composer.rememberedValue()
                // The lazy is created while the slot is still Composer.Empty and reused
                // afterwards, so recompositions keep the same view model; NONE adds no locking
                // around its first .value access.
                if (changed || remembered === Composer.Empty) {
                    remembered = lazy(LazyThreadSafetyMode.NONE) { rootScope.get<ChatProfileViewModel>() }
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val chatProfileViewModelLazy = remembered as Lazy<ChatProfileViewModel>
                composer.endReplaceableGroup()
                // Both holders read the same lazy, so they share one ChatProfileViewModel
                // instance.
                val viewModelHolder = ViewModelHolder(chatProfileViewModelLazy.value, sessionStore, hostState)
                val screenStateHolder = ScreenStateHolder(chatProfileViewModelLazy.value, sessionStore, NavigationAction(26, navController), onBack)
                // chatProfile is passed as the effect's key, together with a ChatProfileUpdater
                // built from the same state holder the screen receives.
                ComposeUtils.launchedEffect(composer, chatProfile, ChatProfileUpdater(screenStateHolder, chatProfile, null))
                ChatProfileScreens.ChatProfileScreen(null, screenContext, chatProfile?.allowEdit ?: false, viewModelHolder, screenStateHolder, composer, 36864)
                return Unit
            }
        }
    }
}
