package xb

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography

/** The caption style of the compiled list footers. */
object TextStyles {
    @JvmStatic
    fun caption(composer: Composer): TextStyle = Typography.captionTextStyle(composer)

    /** The medium primary style of the compiled section titles (12 sp). */
    @JvmStatic
    fun primaryMedium12(composer: Composer): TextStyle = Typography.textStyle12PrimaryMedium(composer)
}
