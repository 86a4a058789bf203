@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Jd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.support.AppHelpers

/**
 * Restart block of [AppHelpers.LabelValueRow] (kind 1, the only one its callers build): composes
 * the row again with the arguments of the first call.
 */
class LabelValueRowRestart(val modifier: Modifier, val label: String, val text: String, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.LabelValueRow(modifier, label, text, composer, updateChangedFlags(changed or 1))
    }
}
