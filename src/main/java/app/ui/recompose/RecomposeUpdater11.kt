/*
 * Replays one of two composable calls with four captured arguments, chosen by a mode that only the
 * constructors set. Mode 0 calls update2 on owner. Mode 1 calls AppIcons.icon with owner as its
 * trailing composable argument.
 */
package app.ui.recompose

import animated.AnimatedScope
import app.ui.lambdas4.AnimationSpec
import androidx.compose.runtime.Composer
import components.AppIcons
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class RecomposeUpdater11 private constructor(
    val mode: Int,
    val owner: ComposableLambda,
    val flags: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    constructor(
        owner: ComposableLambda,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        flags: Int
    ) : this(0, owner, flags, arg1, arg2, arg3, arg4)

    constructor(
        arg1: AnimatedScope,
        arg2: Modifier,
        arg3: AnimationSpec,
        arg4: (Any?) -> Unit,
        owner: ComposableLambda,
        flags: Int
    ) : this(1, owner, flags, arg1, arg2, arg3, arg4)

    // mode picks the composable that is invoked again with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // Any nonzero mode takes the icon branch, and only the second constructor stores one.
        if (mode != 0) {
            AppIcons.icon(arg1 as AnimatedScope, arg2 as Modifier2, arg3 as AnimationSpec, arg4 as (Any?) -> Unit, owner, composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
        } else {
            // Here the raw flags are converted and then bit 0 is set, whereas the icon branch sets
            // bit 0 before conversion.
            owner.update2(arg1, arg2, arg3, arg4, composer, androidx.compose.runtime.updateChangedFlags(flags) or 1)
        }
    }
}
