package app.icons.right

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow that steps the payslip year tabs on: Material's right arrow, mirrored right to left. */
val ArrowRightIcon: ImageVector
    get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
