@file:JvmName("VectorIcons")

package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

/** IconContent's 18 dp icon, which exists nowhere: a plain placeholder, one solid square (tinted by its caller). */
fun icon(): ImageVector = cachedIcon ?: ImageVector.Builder("VectorIcon", 24.dp, 24.dp, 24f, 24f)
    .path(fill = SolidColor(Color.Black)) {
        moveTo(4f, 4f)
        lineTo(20f, 4f)
        lineTo(20f, 20f)
        lineTo(4f, 20f)
        close()
    }
    .build()
    .also { cachedIcon = it }
