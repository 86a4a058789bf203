package p5

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material's Card with the arguments that the compiled screens pass: the background as its packed
 * Long and the elevation in dp. A set bit of [defaults], numbered by the place of the parameter
 * in Material's Card (0 modifier, 1 shape, 2 backgroundColor, 4 border, 5 elevation), leaves that
 * parameter at Card's default.
 */
@Composable
@JvmName("Card")
fun Card(
    modifier: Modifier?,
    shape: Shape?,
    backgroundColor: Long,
    border: BorderStroke?,
    elevation: Float,
    content: @Composable () -> Unit,
    defaults: Int,
) {
    fun given(bit: Int) = (defaults and (1 shl bit)) == 0
    val background = if (given(2)) Color(backgroundColor.toULong()) else MaterialTheme.colors.surface
    Card(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        shape = if (given(1) && shape != null) shape else MaterialTheme.shapes.medium,
        backgroundColor = background,
        contentColor = contentColorFor(background),
        border = if (given(4)) border else null,
        elevation = if (given(5)) elevation.dp else 1.dp,
        content = content,
    )
}
