/*
 * Draws one list row as an attachment item and a trailing divider, adding a leading divider only
 * for position 0.
 */
package app.peer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.screens.AttachmentList
import app.ui5.StaffUi

object PeerItemsContent {
    @Composable
    operator fun LazyItemScope.invoke(position: Int) {
        if (position == 0) StaffUi.Divider()
        AttachmentList.AttachmentItem(attachment = null)
        StaffUi.Divider()
    }
}
