/*
 * Defines two lazy-list item bodies, one for ordinary spacing and one for the list footer, and
 * each draws a single 15 dp vertical gap.
 */
package app.candidate.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val spacerItemContent: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier.height(15.dp))
    }

internal val footerSpacerItemContent: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier.height(15.dp))
    }
