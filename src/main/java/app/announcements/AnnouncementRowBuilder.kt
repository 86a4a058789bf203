/*
 * Fills a LazyListScope with one AnnouncementItem entry per announcement. AnnouncementsSection
 * passes an instance as the content of a LazyRow, so invoke runs each time that row builds its
 * items.
 */
package app.announcements

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.lambda.ListItemInvoker
import com.lordazo.features.staffhome.domain.model.Announcement

// Lambda builder for LazyListScope.() -> Unit

class AnnouncementRowBuilder(
    private val announcements: List<Announcement>,
    private val width: Float,
    private val onClick: (Announcement) -> Unit
) : (LazyListScope) -> Unit 
{
    override fun invoke(scope: LazyListScope)
    {
        val announcements: List<Announcement> = this.announcements
        // The same list goes in as both lists, so the card that is read and the count used for
        // padding come from one source.
        val item = AnnouncementItem(
            announcements,
            this.announcements,
            width,
            this.onClick
        )
        val size = announcements.size
        val contentType = ListItemInvoker(27, announcements)
        // Null keys mean items are identified by their position.
        scope.items(size, null, contentType) { index ->
            with(item) { ItemScopeContent(index) }
        }
    }
}
