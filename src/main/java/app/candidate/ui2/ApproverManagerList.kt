/*
 * Draws one approver level's managers in a column, each as an ApproverRow followed by a divider,
 * so a divider also follows the last row.
 */
package app.candidate.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui.settings.ApproverRow
import app.ui5.StaffUi
import com.lordazo.features.core.domain.model.ApproverLevel

class ApproverManagerList(
    val level: ApproverLevel,
) {
    @Composable
    fun Content() {
        Column {
            level.managers.forEachIndexed { index, item ->
                ApproverRow(item)
                StaffUi.Divider()
            }
        }
    }
}
