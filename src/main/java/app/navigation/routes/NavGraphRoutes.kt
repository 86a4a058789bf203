/*
 * Supplies the small lambdas a navigation graph needs, with the integer k, fixed at construction,
 * choosing the branch. Most branches take a ComposableScope and return one of its fade or tween
 * spec extensions, which are used as enter and exit transitions. Branches 5 and 12 choose between
 * a quick and a slow tween by the current destination route. A few branches only check their
 * argument's type and return Unit, one emits a list item, and one returns a chat contact's id.
 * Every branch casts p1, so a value of the wrong type throws ClassCastException.
 */
package app.navigation.routes

import app.ui.animation.ComposableScope
import animations.fadeInIntSpec
import animations.fadeInTweenSpec
import animations.fadeOutIntSpec
import animations.fadeOutTweenSpec
import animations.quickTweenIntSpec
import animations.quickTweenSpec
import animations.slowTweenSpec
import androidx.compose.foundation.lazy.LazyListScope
import lists.NavigationHelper
import placeholders.ItemRenderer
import drawing.DrawScope
import transition.TransitionContent
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.chat.domain.model.ChatContact

// k selects which of the shared lambdas this instance runs.
class NavGraphRoutes(private val k: Int) : (Any?) -> Any? {

    /**
     * The return type is Any?, so each caller must cast the result back to what its branch yields:
     * a spec, Unit, a nullable TransitionContent or an id.
     */
    override fun invoke(p1: Any?): Any? {

        k.let {
            return when (it) {
                0 -> {
                    (p1 as ComposableScope).fadeInTweenSpec()
                }
                1 -> {
                    (p1 as ComposableScope).fadeInIntSpec()
                }
                2 -> {
                    (p1 as ComposableScope).fadeOutTweenSpec()
                }
                3 -> {
                    (p1 as ComposableScope).fadeOutIntSpec()
                }
                4 -> {
                    (p1 as ComposableScope).fadeInIntSpec()
                }
                5 -> {
                    // Reads the route of the entry being shown; if CandidateRoute.matchesRoute
                    // accepts it, the quick tween is returned, otherwise the slow one, so
                    // animation speed depends on the destination.
                    val route = (p1 as ComposableScope).backStackEntry.destination.route
                    if (CandidateRoute.Companion.matchesRoute(route)) {
                        (p1 as ComposableScope).quickTweenSpec()
                    } else {
                        (p1 as ComposableScope).slowTweenSpec()
                    }
                }
                6 -> {
                    (p1 as ComposableScope).quickTweenIntSpec()
                }
                7 -> {
                    (p1 as ComposableScope).fadeInTweenSpec()
                }
                8 -> {
                    (p1 as ComposableScope).fadeOutTweenSpec()
                }
                9 -> {
                    (p1 as ComposableScope).fadeInIntSpec()
                }
                10 -> {
                    (p1 as ComposableScope).fadeOutIntSpec()
                }
                11 -> {
                    (p1 as ComposableScope).fadeInIntSpec()
                }
                12 -> {
                    // Same choice as branch 5: quick tween for routes matchesRoute accepts, slow
                    // tween for every other route.
                    val route = (p1 as ComposableScope).backStackEntry.destination.route
                    if (CandidateRoute.Companion.matchesRoute(route)) {
                        (p1 as ComposableScope).quickTweenSpec()
                    } else {
                        (p1 as ComposableScope).slowTweenSpec()
                    }
                }
                13 -> {
                    (p1 as ComposableScope).quickTweenIntSpec()
                }
                14 -> {
                    (p1 as ComposableScope).fadeInTweenSpec()
                }
                15 -> {
                    (p1 as ComposableScope).fadeInIntSpec()
                }
                16 -> {
                    (p1 as ComposableScope).fadeOutTweenSpec()
                }
                17 -> {
                    (p1 as ComposableScope).fadeOutIntSpec()
                }
                18 -> {
                    (p1 as ComposableScope).fadeInTweenSpec()
                }
                19->{
                    // Branches 19 to 21 only check the argument's type, throwing on a mismatch and
                    // otherwise returning Unit.
                    p1 as String
                    Unit
                }
                20->{
                    p1 as Leave
                    Unit
                }
                21->{
                    p1 as Leave
                    Unit
                }
                22->{
                    // Emits through NavigationHelper.item with the fixed argument 25 and the
                    // shared ItemRenderer.INSTANCE, then returns Unit rather than anything the
                    // call yields.
                    NavigationHelper.item(
                        p1 as LazyListScope,
                        25,
                    ItemRenderer.INSTANCE)
                    Unit
                }
                23->{
                    // The cast target is nullable, so null passes here and only a non-null value
                    // of another type throws.
                    p1 as DrawScope?
                    Unit
                }
                24->{
                    // Returns the argument itself as a TransitionContent?, so null comes back
                    // unchanged.
                    p1 as TransitionContent?
                }
                // Returns only the id of a ChatContact.Detail; any other argument type throws.
                25->{
                  (p1 as ChatContact.Detail).id
                }
                26->{
                    (p1 as ComposableScope).fadeInIntSpec()
                }
                27->{
                    (p1 as ComposableScope).slowTweenSpec()
                }
                28->{
                    (p1 as ComposableScope).quickTweenIntSpec()
                }
                else -> {
                    (p1 as ComposableScope).fadeInTweenSpec()
                }
            }
        }
    }
}
