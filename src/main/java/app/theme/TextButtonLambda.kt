/*
 * Provides the label of a text button as a composable lambda: both kinds render a string resource
 * underlined in the 12 on-surface medium text style, and they differ only in which string resource
 * they load. Kind 0 and every other value take separate but otherwise identical branches. Each
 * branch skips to the group end when the masked change flags equal 16 and the composer allows
 * skipping. The companion exposes one shared instance per kind.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import z0.TextCalls
import androidx.compose.ui.text.style.TextDecoration
import Ng.ScreenCalls
import app.ui.theme.Typography as AppTypography

class TextButtonLambda(val kind: Int) : Function3<RowScope, Composer, Int, Unit> {

    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Any kind other than 0, not just 1, gets the second string.
        when (kind) {
            0 -> if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the string, the underline decoration and the text style are set; the
                // trailing integers differ from those in the plain text call of
                // ButtonContentLambda, which sets no decoration, so keep them in step if other
                // slots change.
                TextCalls.text(
                    ScreenCalls.stringResource(composer, 2131953316),
                    null,
                    0L,
                    0L,
                    0L,
                    TextDecoration.Underline,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTypography.textStyle12OnSurfaceMedium(composer),
                    composer,
                    100663296,
                    0,
                    65278
                )
            }
            else -> if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Same call as the kind 0 branch except for the string resource.
                TextCalls.text(
                    ScreenCalls.stringResource(composer, 2131952307),
                    null,
                    0L,
                    0L,
                    0L,
                    TextDecoration.Underline,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    AppTypography.textStyle12OnSurfaceMedium(composer),
                    composer,
                    100663296,
                    0,
                    65278
                )
            }
        }
    }

    companion object {
        /**
         * Shared kind 0 instance.
         */
        @JvmField val primaryTextButton = TextButtonLambda(0)
        /**
         * Shared kind 1 instance.
         */
        @JvmField val secondaryTextButton = TextButtonLambda(1)
    }
}
