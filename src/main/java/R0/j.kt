@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package R0

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.roster.ui5.AppUtils2

/**
 * Restart block of AppUtils2.interactionContent: composes it again with the arguments and change
 * mask of the first call.
 */
class j(val state: ContextMenuState, val onClick: Function0<*>?, val modifier: Modifier?, val content: Function1<*, *>?, val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        AppUtils2.interactionContent(state, onClick, modifier, content, composer, updateChangedFlags(changed or 1))
    }
}
