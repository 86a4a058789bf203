@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.recompose

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class RecomposeUpdater3(
    val owner: ComposableLambda,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val arg8: Any?,
    val arg9: Any?,
    val arg10: Any?,
    val arg11: Any?,
    val arg12: Any?,
    val flags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Replays invoke with the twelve captured arguments; the incoming changed value is
        // ignored, and bit 0 goes only on the converted flags.
        owner.invoke(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, composer, androidx.compose.runtime.updateChangedFlags(flags) or 1, androidx.compose.runtime.updateChangedFlags(defaultFlags))
    }
}
