package app.ui.support

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Material's ModalBottomSheetLayout for the compiled callers, whose JVM name Java can't call: the
 * colours are packed Longs, the elevation a plain Float, and a set bit of [defaults], numbered by
 * the place of the parameter in Material's ModalBottomSheetLayout (1 modifier, 3 gestures, 4
 * shape, 5 elevation, 6 background, 7 content colour, 8 scrim), leaves that parameter at its
 * default.
 */
@Composable
@JvmName("ModalBottomSheetLayout")
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier?,
    sheetState: ModalBottomSheetState,
    sheetGesturesEnabled: Boolean,
    sheetShape: Shape?,
    sheetElevation: Float,
    sheetBackgroundColor: Long,
    sheetContentColor: Long,
    scrimColor: Long,
    content: @Composable () -> Unit,
    defaults: Int,
) {
    val background = if ((defaults and 64) == 0) Color(sheetBackgroundColor.toULong()) else MaterialTheme.colors.surface
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = if ((defaults and 2) == 0 && modifier != null) modifier else Modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = (defaults and 8) != 0 || sheetGesturesEnabled,
        sheetShape = if ((defaults and 16) == 0 && sheetShape != null) sheetShape else MaterialTheme.shapes.large,
        sheetElevation = if ((defaults and 32) == 0) Dp(sheetElevation) else ModalBottomSheetDefaults.Elevation,
        sheetBackgroundColor = background,
        sheetContentColor = if ((defaults and 128) == 0) Color(sheetContentColor.toULong()) else contentColorFor(background),
        scrimColor = if ((defaults and 256) == 0) Color(scrimColor.toULong()) else ModalBottomSheetDefaults.scrimColor,
        content = content,
    )
}
