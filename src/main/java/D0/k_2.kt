@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package D0

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.roster.ui5.AppUtils2

/**
 * Restart block of AppUtils2.interactionContent while its menu is closed: composes it again with
 * the arguments and change mask of the first call.
 */
class k_2(val state: ContextMenuState, val onClick: Function0<*>?, val content: Function1<*, *>?, val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        AppUtils2.interactionContent(state, onClick, null, content, composer, updateChangedFlags(changed or 1))
    }
}
