@file:JvmName("CommonUi")

package ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private val squareIcon = ImageVector.Builder("CommonIcon", 24.dp, 24.dp, 24f, 24f)
    .path(fill = SolidColor(Color.Black)) {
        moveTo(4f, 4f)
        lineTo(20f, 4f)
        lineTo(20f, 20f)
        lineTo(4f, 20f)
        close()
    }
    .build()

/** The chat's padded icon, which exists nowhere: a plain placeholder, one solid square (tinted by its caller). */
fun icon(): ImageVector = squareIcon
