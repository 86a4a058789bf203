/*
 * A one-argument function whose id picks its behaviour. It either reads a TextItem's text or tests
 * whether a view is an ImageView or a TextView.
 */
package app.fastscroll

import android.widget.ImageView
import android.widget.TextView

import kotlin.jvm.internal.Lambda

class ViewFilter(arity: Int, val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    companion object {
        @JvmField
        val IMAGE_VIEW_FILTER = ViewFilter(1, 1)
        @JvmField
        val TEXT_TEXT_SELECTOR = ViewFilter(1, 0)
        @JvmField
        val TEXT_VIEW_FILTER = ViewFilter(1, 2)
    }

    /**
     * Id 0 casts the argument to TextItem, so any other type throws ClassCastException. Id 1 tests
     * for ImageView, and every other id tests for TextView.
     */
    override fun invoke(view: Any?): Any? {
        var value: Any?
        if (this.id != 0) {
            if (this.id != 1) {
                value = view is TextView
            } else {
                value = view is ImageView
            }

        } else {
            view as TextItem
            value = view.text

        }
        return value
    }
}
