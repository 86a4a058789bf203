/*
 * Renders one announcement card of a horizontal lazy list, sizing and padding it by its index and
 * the list length, and passing the shared click callback on to SharedComposables.AnnouncementCard.
 * AnnouncementRowBuilder builds one instance and calls ItemScopeContent for every index.
 */
package app.announcements

import android.support.v4.media.session.SharedComposables
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.staffhome.domain.model.Announcement

// Composable item class

class AnnouncementItem(
    private val allAnnouncements: List<Announcement>,
    private val announcements: List<Announcement>,
    private val width: Float,
    private val onClick: (Announcement) -> Unit
) {

    @Composable
    public fun LazyItemScope.ItemScopeContent(index: Int) {
        val item = allAnnouncements[index]
        val mod: Modifier
        val list1 = announcements
        val width1 = width
        // A single card gets padding on both sides; with several cards only the last one does
        if (list1.size == 1) {
            // With width 360 a lone card is 330 dp wide, so it plus its 15 dp on each side fills
            // the full width.
            mod = Modifier.padding(horizontal = 15.dp).size((width1 - 30).dp, 160.dp)
        }
        else {
            if (list1.size - 1 != index) {
                // With width 360 each card is 310 dp wide; only the last card also gets 15 dp
                // after it.
                mod = Modifier.padding(start = 15.dp).size((width1 - 50).dp, 160.dp)
            }
            else {
                mod = Modifier.padding(horizontal = 15.dp).size((width1 - 50).dp, 160.dp)
            }
        }
        val onItemClick = onClick
        SharedComposables.AnnouncementCard(mod, item, onClick = onItemClick)
    }
}
