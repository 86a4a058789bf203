package c

import android.view.Window
import android.view.WindowManager

/** Android 11: the content reaches into a cutout on every edge. */
class r_2 : q_2() {
    override fun l(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
