package app.home

import android.support.v4.media.session.SharedComposables
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation2.RouteCallback
import app.ui5.StaffUi
import com.lordazo.features.staffhome.domain.model.Announcement

/**
 * ListItemRenderer's kind 4: the announcement at index as a flat card, with a divider above the
 * first card and one after every card; a tap hands the announcement to onClick.
 */
class AnnouncementRow(val items: List<*>, val onClick: RouteCallback) {
    @Composable
    fun Render(index: Int) {
        val announcement = items[index] as Announcement
        // A divider above the first card plus one after every card puts a divider between
        // and around all cards.
        if (index == 0) {
            StaffUi.Divider()
        }
        SharedComposables.AnnouncementCard(Modifier, announcement, false, onClick)
        StaffUi.Divider()
    }
}
