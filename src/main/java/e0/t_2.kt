@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package e0

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.roster.ui5.AppUtils2

/**
 * Restart block of AppUtils2.interactionBox: composes it again with the arguments, change mask and
 * defaults of the first call.
 */
class t_2(
    val state: ContextMenuState,
    val onClick: Function0<*>?,
    val content: Function1<*, *>?,
    val modifier: Modifier?,
    val enabled: Boolean,
    val background: ComposableLambda,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        AppUtils2.interactionBox(state, onClick, content, modifier, enabled, background, composer, updateChangedFlags(changed or 1), defaults)
    }
}
