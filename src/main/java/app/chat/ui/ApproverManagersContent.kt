/*
 * Lays out the level's managers top to bottom, each as an ApproverRow followed by a Divider, so
 * the last row also gets one; a level with no managers gives an empty column.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui.settings.ApproverRow
import app.ui5.StaffUi.Divider
import com.lordazo.features.core.domain.model.ApproverLevel

/**
 * 展示该审批层级的所有审批人，每人之后加一条分隔线
 */
@Composable
fun ApproverManagersContent(level: ApproverLevel) {
    Column {
        // Iterate over all managers, regardless of state
        for (manager in level.managers) {
            ApproverRow(manager)
            Divider()
        }
    }
}
