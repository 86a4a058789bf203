package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import z0.IconCalls

/** Material's Icon of a vector, under the name that compiled-form callers use; the call goes to [IconCalls.vectorIcon]. */
object IconViews {
    @JvmStatic
    fun Icon(imageVector: ImageVector, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) {
        IconCalls.vectorIcon(imageVector, modifier, tint.value.toLong(), composer, changed, defaults)
    }
}
