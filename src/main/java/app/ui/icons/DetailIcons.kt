package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of a detail row. */
object DetailIcons {
    /** The arrow at a row's end that says it opens. */
    val trailing: ImageVector get() = Icons.Filled.KeyboardArrowRight
}
