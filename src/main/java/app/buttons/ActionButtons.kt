package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support2.SupportUtils
import app.ui.theme.AppColors

/**
 * The action button of the timesheet form's bottom bar as its compiled caller
 * (app.schedule.ui.KeyboardAwareContent) calls it, with the composer and the masks: the label, the
 * click and the modifier, and the button's colour, which a 0 leaves at the primary colour. The
 * other parameters are left at their defaults.
 */
object ActionButtons {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ActionButton(
        p0: Any?, text: String, onClick: () -> Any?, modifier: Modifier, p4: Boolean, p5: Boolean,
        p6: Any?, p7: Any?, p8: Long, p9: Long, buttonColor: Any, p11: Long, p12: Any?, p13: Any?, p14: Long,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val color = buttonColor as? Color ?: AppColors.Primary
        val content: @Composable () -> Unit = { SupportUtils.customButton(text, { onClick() }, modifier, color) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
