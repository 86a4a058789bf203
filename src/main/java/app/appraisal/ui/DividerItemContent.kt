/*
 * Draws a section divider inset 20dp on every side and stretched to full width, used as one item
 * inside a lazy list.
 */
package app.appraisal.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui5.StaffUi.Divider as SectionDivider

@Composable
fun LazyItemScope.DividerItemContent() {
    SectionDivider(Modifier.padding(20.dp).fillMaxWidth())
}
