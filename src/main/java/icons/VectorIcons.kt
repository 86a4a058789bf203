@file:JvmName("VectorIcons")

package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** IconContent's 18 dp icon, which exists nowhere: a plain placeholder, the chat's solid square (tinted by its caller). */
fun icon(): ImageVector = ui.common.icon()
