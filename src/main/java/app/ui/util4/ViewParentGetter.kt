/*
 * Returns the parent of its ViewParent argument through a shared INSTANCE; any other argument type
 * fails the cast.
 */
package app.ui.util4

import android.view.ViewParent

/**
 * Function wrapper around [ViewParent.getParent].
 */
class ViewParentGetter : (Any?) -> Any? {
    companion object {
        @JvmField
        val INSTANCE = ViewParentGetter()
    }
    override fun invoke(p1: Any?): Any? {
        return (p1 as ViewParent).parent
    }
}
