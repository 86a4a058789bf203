/*
 * Stores five argument slots and a composable so a call can be replayed when the runtime invokes
 * this object with a Composer. Each public constructor fixes a mode from 0 to 3, and invoke
 * dispatches on it. Mode 0 forwards to update3 on owner. Modes 1 to 3 cast the generic slots back
 * to the parameter types their constructor took and pass owner as a composable argument. Slot
 * order differs per constructor, so each branch casts in the order its own constructor stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.recompose

import app.ui.animation.EnterTransition
import app.ui.animation.ExitTransition
import animated.AnimatedScope
import androidx.compose.runtime.Composer
import components.ManagedObjectFactory
import androidx.compose.animation.AnimatedContainer
import ui.modifier.chain.AlignmentSpec
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import theme.SelectableGroup
import theme.SelectionState

class RecomposeUpdater12 private constructor(
    val mode: Int,
    val owner: ComposableLambda,
    val flags: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    constructor(
        owner: ComposableLambda,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        flags: Int
    ) : this(0, owner, flags, arg1, arg2, arg3, arg4, arg5)

    constructor(
        arg1: AnimatedScope,
        arg2: Modifier,
        arg3: (Any?) -> Unit,
        arg4: AlignmentSpec,
        arg5: (Any?) -> Unit,
        owner: ComposableLambda,
        flags: Int
    ) : this(1, owner, flags, arg1, arg2, arg3, arg4, arg5)

    constructor(
        arg1: AnimatedScope,
        arg2: (Any?) -> Unit,
        arg3: Modifier,
        arg4: EnterTransition,
        arg5: ExitTransition,
        owner: ComposableLambda,
        flags: Int
    ) : this(2, owner, flags, arg1, arg2, arg3, arg4, arg5)

    /**
     * The only form that carries two composables: owner and arg5 are both ComposableLambda and
     * reach SelectableGroup.select in that order.
     */
    constructor(
        arg1: SelectionState,
        arg2: Modifier,
        arg3: Set<*>,
        arg4: (Any?) -> Unit,
        owner: ComposableLambda,
        arg5: ComposableLambda,
        flags: Int
    ) : this(3, owner, flags, arg1, arg2, arg3, arg4, arg5)

    // mode picks the composable that is invoked again with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // Mode 3 falls to the else branch, as would any value outside 0 to 3, though no
        // constructor stores one.
        when (mode) {
            // Here bit 0 is set after converting flags; in the other branches it is set before
            // conversion.
            0 -> owner.update3(arg1, arg2, arg3, arg4, arg5, composer, androidx.compose.runtime.updateChangedFlags(flags) or 1)
            1 -> ManagedObjectFactory.create(
                arg1 as AnimatedScope,
                arg2 as Modifier,
                arg3 as (Any?) -> Unit,
                arg4 as AlignmentSpec,
                arg5 as (Any?) -> Unit,
                owner,
                composer,
                androidx.compose.runtime.updateChangedFlags(flags or 1)
            )
            // The slots arrive in the third constructor's order, with the lambda ahead of the
            // Modifier.
            2 -> AnimatedContainer.animate(
                arg1 as AnimatedScope,
                arg2 as (Any?) -> Unit,
                arg3 as Modifier,
                arg4 as EnterTransition,
                arg5 as ExitTransition,
                owner,
                composer,
                androidx.compose.runtime.updateChangedFlags(flags or 1)
            )
            else -> SelectableGroup.select(
                arg1 as SelectionState,
                arg2 as Modifier,
                arg3 as Set<*>,
                arg4 as (Any?) -> Unit,
                owner,
                arg5 as ComposableLambda,
                composer,
                androidx.compose.runtime.updateChangedFlags(flags or 1)
            )
        }
    }
}
