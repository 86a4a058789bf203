package app.home

import androidx.compose.runtime.Composable
import app.roster.StringResourceNotifier
import app.ui5.StaffUi
import v5.ClickableLabel

/** ListItemRenderer's kinds 7 and 8: the label at index, tappable, with a divider after it. */
class LabelRow(val items: List<*>, val onClick: StringResourceNotifier) {
    @Composable
    fun Render(index: Int) {
        val label = items[index] as String
        ClickableLabel(label = label, onClick = onClick)
        StaffUi.Divider()
    }
}
