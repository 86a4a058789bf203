package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookups for screens that build their view bindings by hand. */
object ComposeHelpers {

    /** The view with this id below root (root itself not included), or null when there is none. */
    @JvmStatic
    fun <T : View> findViewByIdRecursive(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
