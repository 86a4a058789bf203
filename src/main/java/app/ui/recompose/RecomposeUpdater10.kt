/*
 * Captures a target composable's arguments and replays that call when the runtime invokes this
 * object with a Composer. The private constructor fixes a mode: two public constructors set it to
 * 2 or 3, and the other two take it from the caller. invoke switches on the mode to choose the
 * target, then casts each stored slot back to the type that target needs. Which constructor built
 * the object therefore decides which casts must succeed.
 */
package app.ui.recompose

import androidx.compose.runtime.Composer
import chat.ChatUseCases
import scaffold.ScaffoldHost
import modal.JobListKey
import modal.ModalHost
import modal.StateContentSource
import kotlin.jvm.internal.Lambda
import app.roster.ui5.AppUtils2
import pl.droidsonroids.gif.WalletUiKt
import androidx.compose.ui.Modifier
import measurement.MeasurementCore
import measurement.MeasurementState
import theme.ColorScheme
import theme.ContentColorValue
import theme.Typography

class RecomposeUpdater10 private constructor(
    val mode: Int,
    val flags: Int,
    val owner: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Fixes mode 3, so invoke sends these values to ModalHost.showModal.
     */
    constructor(
        owner: ChatUseCases,
        arg1: () -> Unit,
        arg2: JobListKey,
        arg3: (Any?) -> Unit,
        flags: Int
    ) : this(3, flags, owner, arg1, arg2, arg3)

    constructor(
        owner: StateContentSource,
        arg1: () -> Unit,
        arg2: Modifier,
        arg3: (Any?) -> Unit,
        flags: Int
    ) : this(2, flags, owner, arg1, arg2, arg3)

    /**
     * The caller supplies the mode. invoke casts owner to ComposableLambda for mode 0, for mode 4
     * and for any value outside 0 to 4.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        owner: ComposableLambda,
        flags: Int,
        mode: Int
    ) : this(mode, flags, owner, arg1, arg2, arg3)

    /**
     * Also takes the mode from the caller. Mode 1 is the branch that casts owner back to a
     * Function3 and passes it to ScaffoldHost.buildScaffold.
     */
    constructor(
        owner: Function3<*, *, *, *>,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        flags: Int,
        mode: Int
    ) : this(mode, flags, owner, arg1, arg2, arg3)

    // mode picks the composable that is invoked again with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Mode 0 converts the raw flags first and then sets bit 0, while every other branch
            // sets bit 0 before conversion.
            0 -> (owner as ComposableLambda).update1(arg1, arg2, arg3, composer, androidx.compose.runtime.updateChangedFlags(flags) or 1)
            1 -> ScaffoldHost.buildScaffold(owner as Function3<Any?, Any?, Any?, Unit>, arg1 as Modifier2, arg2 as (Any?) -> Unit, arg3 as (Any?) -> Unit, composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
            2 -> AppUtils2.observeStateContent(owner as StateContentSource, arg1 as () -> Unit, arg2 as Modifier2, arg3 as (Any?) -> Unit, composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
            3 -> ModalHost.showModal(owner as ChatUseCases, arg1 as () -> Unit, arg2 as JobListKey, arg3 as (Any?) -> Unit, composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
            4 -> MeasurementCore.measure(arg1 as Modifier2, arg2 as MeasurementState, arg3 as (Any?) -> Unit, owner as ComposableLambda, composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
            else -> WalletUiKt.applyColorScheme(arg1 as ColorScheme, arg2 as Typography, arg3 as ContentColorValue, owner as ComposableLambda, composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
        }
    }
}
