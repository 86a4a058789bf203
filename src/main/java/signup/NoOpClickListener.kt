package signup

import android.view.View

/** A click listener that does nothing: set on a control that is shown but locked. */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {}
}
