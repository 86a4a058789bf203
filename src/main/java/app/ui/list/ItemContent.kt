package app.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import placeholder.PlaceholderLine

/**
 * Every bar is spacing wide and 30dp high. Only the padding and layout vary by kind.
 */
class ItemContent(private val kind: Int, private val spacing: Float) : (LazyItemScope, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(scope) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(scope: LazyItemScope) {
        when (kind) {
            0, 1, 2, 3 -> {
                PlaceholderLine(
                    Modifier.padding(horizontal = 15.dp, vertical = 9.dp),
                    spacing.dp,
                    30.dp
                )
            }
            // Same as kinds 0 to 3 but with no top padding.
            5 -> {
                PlaceholderLine(
                    Modifier.padding(start = 15.dp, end = 15.dp, bottom = 9.dp),
                    spacing.dp,
                    30.dp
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
                    PlaceholderLine(Modifier.weight(1f, true), spacing.dp, 30.dp)
                    Spacer(Modifier.width(10.dp))
                    PlaceholderLine(Modifier.weight(1f, true), spacing.dp, 30.dp)
                }
            }
        }
    }
}
