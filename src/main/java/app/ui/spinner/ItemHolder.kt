package app.ui.spinner

import android.widget.LinearLayout
import databinding.ItemBinding

/**
 * Holds one inflated row and is stored in the row's tag so the row can be reused.
 */
class ItemHolder(val binding: ItemBinding) {
    var root : LinearLayout = binding.root
}
