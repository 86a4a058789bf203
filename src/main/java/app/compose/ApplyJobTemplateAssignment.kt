package app.compose

import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import app.ui.dialog.DateTimeUtils
import errors.ErrorHandler
import java.time.LocalDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the client's templates and, when both [jobOrderName] and [shiftPatternId] are given,
 * applies the matching template to the first assignment. Afterwards the bank data for the
 * template's statutory country is loaded if no staff list is present yet.
 *
 * Any failure is posted to templatesState.
 */
internal suspend fun ManagerViewModel.applyJobTemplateAssignment(
    jobOrderName: String?,
    shiftPatternId: String?,
    primaryApprover: String,
    clinetId: String
) {

    // Every failure below lands in templatesState, including no template matching jobOrderName, a
    // missing key or an unexpected type.
    try {
        val templateResponse = withContext(Dispatchers.IO) {
            loadClientTemplatesCoroutine(clinetId)
        }

        // Template edits need both values; without them only the template list is published.
        if (jobOrderName != null && shiftPatternId != null) {
            // 1. Find the original template in the loaded list
            //
            // 2. Make a mutable copy of it
            val editedTemplate = templateResponse.first { template ->
                (template["jobOrderName"] as String)
                    .equals(jobOrderName, ignoreCase = true)
            }.toMutableMap()

            // 3. Dates: start today, end one year from today
            editedTemplate["startDate"] =
                DateTimeUtils.formatDateOrToday(
                    Calendar.DATE,
                    pattern = "dd/MM/yyyy", date = LocalDate.now(),
                    )
            // The end date is one year after today, in the same dd/MM/yyyy format as the start
            // date.
            editedTemplate["endDate"] =
                DateTimeUtils.formatDateOrToday(
                    4,
                    pattern = "dd/MM/yyyy",
                    date = LocalDate.now().plusYears(1)
                    )
            editedTemplate["clockInButton"] = "Follow shift pattern setup and deviation"

            // 4. Inject the specific pattern into the "shiftPatternIds" array
            val shiftPatternIdStr = (editedTemplate["shiftPatternIds"] as List<String>).toMutableList()
            // The contains check keeps shiftPatternIds free of duplicates, so applying the same
            // pattern twice leaves the list unchanged.
            if (!shiftPatternIdStr.contains(shiftPatternId)) {
                shiftPatternIdStr.add(shiftPatternId)
                editedTemplate["shiftPatternIds"] = shiftPatternIdStr
            }

            // 5. Override the first approver of level "1"
            val multiLevelApprovers = (editedTemplate["multiLevelApprovers"] as Map<String, Any>).toMutableMap()

            // Go into level "1", then into the "approvers" array in that level
            val levelOne = (multiLevelApprovers["1"] as Map<String, Any>).toMutableMap()
            // Throws if level "1" or its approvers list is missing, so the first approver is never
            // set on a template without that level.
            val levelOneApproversArr = (levelOne["approvers"] as List<Map<String, Any>>)
                .map { it.toMutableMap() }.toMutableList()

            // Update the primary approver only if the list isn't empty
            if (levelOneApproversArr.isNotEmpty()) {
                // Inject the custom assigned manager
                levelOneApproversArr.first()["primary"] = primaryApprover
                levelOne["approvers"] = levelOneApproversArr
                multiLevelApprovers["1"] = levelOne
                // Save it all the way back up
                editedTemplate["multiLevelApprovers"] = multiLevelApprovers
            }

            // 6. Put the edited template on the first assignment and publish it
            attachmentsState.value[0].template = editedTemplate as MutableMap<String, Any?>
            // Assumes at least one assignment exists; an empty list throws here and the error goes
            // to templatesState.
            onNewAssignmentsChange(attachmentsState.value)
        }

        // 7. Background Context Loading (Statutory Country Check)
        //
        //  Loads the bank data for the first template's statutory country when no
        //  staff list is loaded yet.
        if (templateResponse.isNotEmpty()) {
            // The as? cast keeps a missing or non-string country from throwing.
            val country = templateResponse[0]["statutoryCountry"] as? String ?: ""
            val existingData = staffListState.value.data as? List<*> ?: emptyList<Any>()
            if (existingData.isEmpty()) {
                // The loading state is set before the launch so the UI shows progress at once;
                // errors inside the launched coroutine are outside this try.
                staffListState.value = UIState(isLoading = true)
                viewModelScope.launch(Dispatchers.Main) {
                    loadBankData(this@applyJobTemplateAssignment, country)
                }
            }
        }

        templatesState.value = UIState(isLoading = false, data = templateResponse)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, templatesState)
    }
}
