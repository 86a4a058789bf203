@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Ad

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.support.AppHelpers

/**
 * Restart block of the placeholder composables that take only a modifier: kind picks the one
 * composed again, with the modifier and change mask of the first call. Only kind 15 (AppHelpers'
 * associate card placeholder) has a built caller; the other kinds' callers are the placeholders of
 * the left-out app/util/AppComposablesKt.kt (kinds 1, 24, 25) and app/roster/ui5/AppUtils2.kt (6,
 * 12 and the rest).
 */
class PlaceholderRestart(val modifier: Modifier?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = updateChangedFlags(changed or 1)
        AppHelpers.AssociateCardPlaceholder(modifier, composer, flags)
    }
}
