package app.icons.left

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow that steps the payslip year tabs back: Material's left arrow, mirrored right to left. */
val ArrowLeftIcon: ImageVector
    get() = Icons.AutoMirrored.Filled.KeyboardArrowLeft
