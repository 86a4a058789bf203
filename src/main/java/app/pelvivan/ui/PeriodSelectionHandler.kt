/*
 * Handles a period or search-mode selection on a shared set of Compose states. Kind 0 resets a
 * search state and sets the period, assignment state and client name to "-". Any other kind stores
 * the chosen period string. It then finds the assignment whose client and formatted date range
 * match, and sends the view model's report request for that one assignment.
 */
package app.pelvivan.ui

import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import androidx.compose.runtime.MutableState

class PeriodSelectionHandler(
    val viewModel: PelviVanViewModel,
    val period: MutableState<String>,
    val uiState: MutableState<UIState<List<Assignment>?>>,
    val clientName: MutableState<String>,
    val kind: Int) :
    Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        // True resets the associate search and false resets the staff search, each to an empty,
        // inactive pair.
        val isAssoc = p1 as Boolean
        if (isAssoc) {
          this.viewModel.associateSearchState.value = Pair("", false)
        } else {
          this.viewModel.staffSearchState.value = Pair("", false)
        }
        this.period.value = "-"
        // In this mode all three states hold text.
        (this.uiState as MutableState<Any?>).value = "-"
        this.clientName.value = "-"
      }
      else -> {
        val selected = p1 as String
        this.period.value = selected
        // Each range reads "dd/MM/yyyy - dd/MM/yyyy", and matching ignores case. An empty client
        // name matches every assignment, and the first match wins.
        val selectedAssignment =
                this.uiState.value.data.orEmpty().firstOrNull { assignment ->
                  val range =
                          "${DateTimeUtils.formatIsoDateTimeOrDefault(assignment.startDate, "dd/MM/yyyy")} - ${DateTimeUtils.formatIsoDateTimeOrDefault(assignment.endDate, "dd/MM/yyyy")}"
                  assignment.clientName.orEmpty().contains(this.clientName.value, true) &&
                          range.contains(selected, true)
                }
        // When nothing matches, the period text still changes but no request is sent.
        if (selectedAssignment != null) {
          val request = this.viewModel.currentReportRequest()
          // Any earlier assignment IDs are replaced by the single matched ID.
          request.assignmentIds = listOf(selectedAssignment.id)
          this.viewModel.callback(request)
        }
      }
    }
    return Unit
  }
}
