package app.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.Divider

/**
 * Every Divider gets spacing and 30f unchanged. Only the padding and layout vary by kind.
 */
class ItemContent(private val kind: Int, private val spacing: Float) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (kind) {
            0, 1, 2, 3 -> {
                Divider(
                    Modifier.padding(horizontal = 15.dp, vertical = 9.dp),
                    spacing,
                    30f
                )
            }
            // Same as kinds 0 to 3 but with no top padding.
            5 -> {
                Divider(
                    Modifier.padding(start = 15.dp, end = 15.dp, bottom = 9.dp),
                    spacing,
                    30f
                )
            }
            else -> {
                // Two equally weighted blocks side by side
                Row(
                    Modifier.padding(start = 15.dp, end = 15.dp, bottom = 9.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Kinds 4, 6 and any unmatched kind land here. With fill set, a 330 dp row
                    // leaves 300 dp after padding, minus the 10 dp gap, so 145 dp each.
                    Divider(Modifier.weight(1f, true), spacing, 30f)
                    Spacer(Modifier.width(10.dp))
                    Divider(Modifier.weight(1f, true), spacing, 30f)
                }
            }
        }
    }
}
