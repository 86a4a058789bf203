/*
 * Preview composables that wrap content in PreviewContent: one shows an assignment card that
 * forwards only non-null edits, the other prints the current screen width in dp.
 */
package app.appraisal.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import app.claims.PreviewContent

@Composable
@Preview
fun AssignmentRow(assignment: AssignmentPopup.Assignment, editable: Boolean, onAssignmentValueChange: (AssignmentPopup.Assignment) -> Unit) {
    PreviewContent(Modifier) {
        // A null value from the card is dropped by let, so onAssignmentValueChange only ever
        // receives a non-null assignment.
        AssignmentCardContent(assignment, editable) { value -> value?.let(onAssignmentValueChange) }
    }

}

@Composable
@Preview
fun ScreenWidthHeader(modifier: Modifier = Modifier) {
    val width = LocalConfiguration.current.screenWidthDp.dp
    PreviewContent(Modifier) {
        Text(text = "$width")
    }
}
