/*
 * Draws an announcement card placeholder for one lazy list item, with end padding chosen by the
 * item's index.
 */
package app.announcements

import android.support.v4.media.session.SharedComposables
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable item class

object ItemSpacing {

    @Composable
    public fun LazyItemScope.ItemScopeContent(index: Int) {
        // Only the second item gets trailing padding
        val f2 = if (index == 1) 15f else 0f

        val modifier2 = Modifier.padding(end = f2.dp)

        SharedComposables.AnnouncementCardPlaceholder(modifier2)
    }
}
