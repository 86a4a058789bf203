package app.ui.header

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.parcel.LabelTextCalls

/**
 * A list's letter header, the block of a composable lambda (RosterListContent's stickyHeader): it
 * takes the item scope, the composer and the changed mask as compiled composable lambdas do.
 */
class StickyHeaderContent(
    private val character: Char,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        with(scope) {
            // Shows the single character as the header label, so 'A' renders as "A".
            LabelTextCalls.LabelText(character.toString(), null, composer, 0, 2)
        }
    }
}
