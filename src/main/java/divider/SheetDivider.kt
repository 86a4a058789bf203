package divider

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import chat.viewmodel.SheetCalls

/**
 * The line between a sheet's rows: the library's horizontal divider. A null modifier is the plain
 * [Modifier]. Its JVM form is SheetDividerContent(Modifier, float, long, Composer, int, int).
 */
@JvmName("SheetDividerContent")
@Composable
fun SheetDividerContent(modifier: Modifier? = null, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) {
    HorizontalDivider(modifier ?: Modifier, thickness, color)
}

/** The divider as the callers that hold a composer call it, with the changed and default masks. */
fun SheetDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
    SheetCalls.divider(modifier, thickness, color, composer, changed, defaults)
}
