package app.ui.header

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.parcel.ParcelHelper

class StickyHeaderContent(
    private val character: Char,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Shows the single character as the header label, so 'A' renders as "A".
            ParcelHelper.LabelText(character.toString())
        }
    }
}
