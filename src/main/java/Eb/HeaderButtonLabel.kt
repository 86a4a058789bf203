package Eb

import androidx.compose.runtime.Composer
import app.ui.theme.Typography

/**
 * A date picker header's button label (kind 13 the month and year, 14 the month, 15 the year): the
 * text in the header's style.
 */
class HeaderButtonLabel(val text: String, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as Composer
        if (((changed as Int) and 0x11) == 0x10 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            z0.TextCalls.text(
                text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                Typography.textStyle16Primary(composerImpl), composerImpl, 0, 0, 65534,
            )
        }
        return Unit
    }
}
