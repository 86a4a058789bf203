package p2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A text button in the form the compiled screens call: [text] in [contentColor] on [background]
 * (none given: the screen's own), tappable while [enabled] (bit 5 of [defaults]: not given, enabled).
 */
object TextButtons {
    @JvmStatic
    fun textButton(
        icon: Any?, text: String, onClick: Function0<*>, modifier: Modifier, loading: Boolean, enabled: Boolean,
        background: Color?, contentColor: Color?, borderColor: Long, l1: Long, l2: Long, l3: Long, o1: Any?, o2: Any?, l4: Long,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            val isEnabled = enabled || (defaults and 0x20) != 0
            Box(modifier.background(background ?: Color.Unspecified).clickable(enabled = isEnabled) { onClick() }.padding(12.dp), contentAlignment = Alignment.Center) {
                Text(text, color = contentColor ?: Color.Unspecified)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
