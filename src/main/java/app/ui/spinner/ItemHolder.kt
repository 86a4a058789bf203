/*
 * Keeps an inflated option binding and its root, which is stored as the row's tag for reuse.
 */
package app.ui.spinner

import android.widget.LinearLayout
import com.lordazo.databinding.ItemSpinnerOptionBinding

class ItemHolder(val binding: ItemSpinnerOptionBinding) {
    var root : LinearLayout = binding.root
}
