/*
 * Picks the ContentTransform for each navigation change and keeps a z-index for each entry in
 * action, keyed by back-stack entry id, so new content stacks above or below what it replaces.
 * Only changes that start from an entry in the invoke list get transitions from the three supplied
 * functions; any other change gets none. The suppression lets the file use members that the
 * compiler would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.functions.Function1

class ItemLayoutMapper(
    val action: MutableMap<String, Float>,
    val emit: ComposeNavigator,
    val isLocked: Function1<Any?, Any?>,
    val availableMenuItems: Function1<Any?, Any?>,
    val selectionActive: Function1<Any?, Any?>,
    val invoke: State<List<Any?>>,
    val invokeSuspend: MutableState<Boolean>
) : Function1<Any?, Any?> {

    override operator fun invoke(animatable: Any?): Any? {
        animatable as AnimatedContentTransitionScope<NavBackStackEntry>

        val selected = invoke.value.contains(animatable.initialState)

        if (selected) {
            var currentOffset = 0f

            // An entry seen for the first time is recorded at z-index 0 before the step is added.
            val previousOffset = action[animatable.initialState.id]
            if (previousOffset != null) {
                currentOffset = previousOffset
            } else {
                action[animatable.initialState.id] = currentOffset
            }

            // Keeping the same id leaves the index as it is. A push with invokeSuspend false adds
            // 1, and anything else subtracts 1. So going from A at 0 to B stores 1 for B, and
            // popping back from B stores 0 for A.
            currentOffset += when {
                animatable.targetState.id == animatable.initialState.id -> 0f
                !emit.isPop.value && !invokeSuspend.value -> 1f
                else -> -1f
            }

            action[animatable.targetState.id] = currentOffset

            return ContentTransform(
                isLocked(animatable) as EnterTransition,
                availableMenuItems(animatable) as ExitTransition,
                currentOffset,
                selectionActive(animatable) as SizeTransform?
            )
        }

        return ContentTransform(
            EnterTransition.None,
            ExitTransition.None,
            0f,
            SizeTransform()
        )
    }
}
