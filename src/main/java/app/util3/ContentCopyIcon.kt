package app.util3

import androidx.compose.ui.graphics.vector.ImageVector

/** The copy icon's vector, built on its first draw (ActionIconLambda's kind 3) and kept. */
var contentCopyIcon: ImageVector? = null
