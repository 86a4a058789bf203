/*
 * Maps a selector fixed at construction to the enter or exit transition a navigation destination
 * uses. Each case delegates to one of four ComposeHelpers fade builders, which receive the
 * AnimatedContentTransitionScope. An instance returns the same kind of transition on every call.
 * From 0 to 12 the builders repeat in a four-step cycle; after that the order shifts, with 12 and
 * 13 both mapping to fadeInIntSpec.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.ui.compose.ComposeHelpers

class ComposableScreenMapper(private val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // An argument of another class throws ClassCastException; the generic type parameter
        // itself is not checked at runtime.
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "\$this\$composable")
        return when (selector) {
            0 -> ComposeHelpers.fadeInIntSpec(scope)
            1 -> ComposeHelpers.fadeOutTweenSpec(scope)
            2 -> ComposeHelpers.fadeOutIntSpec(scope)
            3 -> ComposeHelpers.fadeInTweenSpec(scope)
            4 -> ComposeHelpers.fadeInIntSpec(scope)
            5 -> ComposeHelpers.fadeOutTweenSpec(scope)
            6 -> ComposeHelpers.fadeOutIntSpec(scope)
            7 -> ComposeHelpers.fadeInTweenSpec(scope)
            8 -> ComposeHelpers.fadeInIntSpec(scope)
            9 -> ComposeHelpers.fadeOutTweenSpec(scope)
            10 -> ComposeHelpers.fadeOutIntSpec(scope)
            11 -> ComposeHelpers.fadeInTweenSpec(scope)
            12 -> ComposeHelpers.fadeInIntSpec(scope)
            13 -> ComposeHelpers.fadeInIntSpec(scope)
            14 -> ComposeHelpers.fadeOutTweenSpec(scope)
            15 -> ComposeHelpers.fadeOutIntSpec(scope)
            16 -> ComposeHelpers.fadeOutTweenSpec(scope)
            17 -> ComposeHelpers.fadeOutIntSpec(scope)
            18 -> ComposeHelpers.fadeInTweenSpec(scope)
            19 -> ComposeHelpers.fadeInIntSpec(scope)
            20 -> ComposeHelpers.fadeOutTweenSpec(scope)
            21 -> ComposeHelpers.fadeOutIntSpec(scope)
            22 -> ComposeHelpers.fadeInTweenSpec(scope)
            23 -> ComposeHelpers.fadeInIntSpec(scope)
            24 -> ComposeHelpers.fadeOutTweenSpec(scope)
            25 -> ComposeHelpers.fadeOutIntSpec(scope)
            26 -> ComposeHelpers.fadeInTweenSpec(scope)
            27 -> ComposeHelpers.fadeInIntSpec(scope)
            // Selectors above 28 or below 0 fall past this case to the final branch, which returns
            // fadeOutIntSpec.
            28 -> ComposeHelpers.fadeOutTweenSpec(scope)
            else -> ComposeHelpers.fadeOutIntSpec(scope)
        }
    }
}
