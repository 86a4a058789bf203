@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Ad

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.roster.ui5.AppUtils2
import app.ui.support.AppHelpers

/**
 * Restart block of the placeholder composables that take only a modifier: kind picks the one
 * composed again, with the modifier and change mask of the first call.
 */
class V_2(val modifier: Modifier?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            1 -> app.util.CenteredLoadingCard(modifier, composer, flags)
            6 -> AppUtils2.headerPlaceholder(modifier, composer, flags)
            12 -> AppUtils2.leaveCardPlaceholder(modifier, composer, flags)
            15 -> AppHelpers.AssociateCardPlaceholder(modifier, composer, flags)
            24 -> app.util.OctoTimer(modifier, composer, flags)
            25 -> app.util.ShimmerPlaceholder(modifier, composer, flags)
            else -> AppUtils2.eventCardPreview(modifier, composer, flags)
        }
    }
}
