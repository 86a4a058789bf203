/*
 * Navigation-graph screen content selected by kind. Kind 0 is the candidate home with a carousel,
 * 1 is the user guide, 2 is the wallet, and any other value is a course web view. Screens read
 * their arguments from the previous back-stack entry's saved state, where the calling screen
 * stored them before navigating. The wallet branch scopes its view model to the wallet graph entry
 * and caches it in the Composer.
 */
package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import app.candidate.home.CandidateHomeScreen
import app.navigation3.NavigateAction
import app.navigation3.NavigateAction2
import app.navigation3.TrainingNavAction
import app.navigation3.WalletRoutes
import app.roster.ui5.CourseWebView
import app.valdadex.ui.ValdaDexViewModel
import app.types.LocationType
import app.ui.ScreenContext
import app.ui.animation.ComposeScope
import app.userguide.UserGuideSection
import app.wallet.ui.WalletScaffold
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.stafftraining.domain.Course
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.context.GlobalContext

// kind selects which screen this instance composes
class ScreenRouteComposable private constructor(val kind: Int,
                            val navController: NavController,
                            val modifier: ScreenContext)
:Function4<ComposeScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The kind is supplied directly here. The overload below, with modifier first and no kind,
     * always selects kind 2.
     */
    constructor(navController: NavController, modifier: ScreenContext, kind: Int) :
        this(kind, navController, modifier)

    constructor(modifier: ScreenContext, navController: NavController) :
        this(2, navController, modifier)

    override fun invoke(p1: ComposeScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        when(kind){
            0->{
                // This is null when the caller stored no "carousel"; the screen receives the null
                // as-is.
                val carousel =
                    navController.previousBackStackEntry?.savedStateHandle?.get<Carousel>("carousel")
                val onFilterClick = RouteAction(3, navController)
                val navigateBack = NavigationAction(4, navController)
                CandidateHomeScreen(carousel, modifier, onFilterClick, navigateBack, p3, 0x0)
            }
            1->{
                // A missing "userGuideType" passes null as the initial guide.
                val initialGuide = navController.previousBackStackEntry?.savedStateHandle?.get<LocationType>("userGuideType")
                val onUserGuideClick = NavigateAction(18, navController)
                UserGuideSection(modifier, initialGuide, onUserGuideClick, p3, 0x0)
            }
            2->{
                // Recomputed when p2 changes. getBackStackEntry throws IllegalArgumentException
                // when the wallet route is not on the back stack.
                val parent = p3.cache(p3.changed(p2)) {
                    navController.getBackStackEntry(WalletRoutes.MY_WALLET_ROUTE.value)
                }
                val rootScope = GlobalContext.get().scopeRegistry.rootScope
                // view model scoped to the wallet graph entry when it exists
                val viewModelOwner = parent?.let { ViewModelOwner(it.viewModelStore, null) }
                    ?: getComposeViewModelOwner(p3, 0)
                // Resolved once per slot, so screens owned by the same wallet entry share this
                // ValdaDexViewModel.
                val vm = p3.cache(false) {
                    rootScope.getViewModel(owner = { viewModelOwner }, clazz = ValdaDexViewModel::class)
                }
                val onDownloadWalletStatementClick = NavigateAction2(20, navController)
                WalletScaffold(modifier, vm, onDownloadWalletStatementClick, p3, 0x40)
            }
            else->{
                // NavActionHandler kinds 9 and 10 write "course" on the entry that becomes
                // previous here. It is null if neither ran before navigating.
                val course = navController.previousBackStackEntry?.savedStateHandle?.get<Course>("course")
                val onBackNav = TrainingNavAction(5, navController)
                CourseWebView(course, modifier, onBackNav, p3, 0x8)
            }
        }
    }

}
