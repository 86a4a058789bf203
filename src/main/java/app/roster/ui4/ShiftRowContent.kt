/*
 * Renders one row of a lazy list of day groups. The row index picks a day key, and the first shift
 * stored under that key supplies the header: the pattern name, a role or site name, and a
 * filled/openings count. Each row keeps its own saveable expanded flag, separate from the shared
 * expandedState and selectedState passed through to ShiftPageContent. The row always ends with a
 * divider.
 */
package app.roster.ui4

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.roster.RosterViewModel
import app.roster.calendar.ShiftPageContent
import components.ExpandableSection

class ShiftRowContent(
    private val dayKeys: List<String>,
    private val shiftsByDay: Map<String, List<com.lordazo.features.core.domain.model.Shift>>,
    private val title: String,
    private val context: Context,
    private val viewModel: RosterViewModel,
    private val onOpenDetail: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val selectedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index has to be within dayKeys. An index past the end throws
        // IndexOutOfBoundsException.
        val dayKey = dayKeys[index]

        // Per-row expand state, kept across recreation
        val isExpanded = rememberSaveable {
            mutableStateOf(false)
        }

        val shiftList = shiftsByDay[dayKey]
        // A missing key or an empty list gives a null shift. The header then falls back to an
        // empty title and a [0/0] count.
        val shift = shiftList?.firstOrNull()

        // When the title equals the localized org string, the subtitle shows the shift role.
        // Otherwise it shows the site name.
        val orgName = if (title == context.getString(R.string.org)) {
            shift?.role
        } else {
            shift?.siteName
        }

        val totalOpenings = shift?.openings
        // Counts confirmed shifts whose status is not "Dropped", ignoring case. For example, the
        // statuses Confirmed, dropped and Pending give 2.
        val totalShiftsFilled = shift?.confirmedShifts?.filter { !it.status.equals("Dropped", true) }?.size
        val shiftPatternName = shift?.shiftPatternName ?: ""


        ExpandableSection(
            title = shiftPatternName,
            subtitle = "${orgName ?: ""} [${totalShiftsFilled ?: 0}/${totalOpenings ?: 0}]",
            expanded = isExpanded.value,
            onClick = {
                isExpanded.value = !isExpanded.value
            }
        ) {
            // Only the first shift of the day is passed as shift, together with the full map and
            // this row's key.
            ShiftPageContent(
                shiftsByDay = shiftsByDay,
                dateKey = dayKey,
                viewModel = viewModel,
                shift = shift,
                onOpenDetail = onOpenDetail,
                expandedState = expandedState,
                context = context,
                onEdit = onEdit,
                onDelete = onDelete,
                selectedState = selectedState
            )

        }
        Divider()
    }
}
