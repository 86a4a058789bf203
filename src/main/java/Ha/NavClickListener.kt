package Ha

import android.view.View

/**
 * A toolbar's navigation click: runs onNavigate. kind is kept as the caller gives it.
 */
class NavClickListener(
    private val kind: Int,
    private val onNavigate: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onNavigate()
    }
}
