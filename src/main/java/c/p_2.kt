package c

import android.view.Window
import android.view.WindowManager

/** Android 9: the content reaches into a cutout on the short edges. */
open class p_2 : o_2() {
    override fun l(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
