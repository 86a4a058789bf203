/*
 * Draws one centred, bold, scaled 14sp label for an index-based button row. Its colour depends on
 * the shared selectedIndexState. Because composition reads that state, every label recomposes when
 * the selection changes.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util.rememberScaledTextSize

class TextButtonContent2(
  val text: String,
  val index: Int,
  val isHighlighted: Boolean,
  val selectedIndexState: MutableState<Int>,
) {
  @Composable
  operator fun invoke(scope: RowScope) {
    val fontFamily = Typography.fontBold
    val textSizeSp = rememberScaledTextSize(14.sp)
    // Selection takes precedence over highlight. With index 2, a selected value of 2 and
    // isHighlighted true, the text is primary. With a selected value of 0, the same label is
    // highlighted.
    val textColor =
      when {
        selectedIndexState.value == index -> AppColors.primary
        isHighlighted -> AppColors.highlighted
        else -> AppColors.surface
      }

    val textStyle =
      TextStyle(color = textColor, fontSize = textSizeSp, fontFamily = fontFamily, textAlign = TextAlign.Center)
    Text(text, style = textStyle)
  }
}
