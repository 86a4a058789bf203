package app.candidate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagementInputType
import com.lordazo.features.core.domain.model.UIState

/**
 * The application form of a job (the candidate general graph's JOB_APPLY destination, whose
 * first-commit screen, app.screens.ComposableScreens kind 2, waits for the pieces it calls): on entry
 * it loads the candidate's profile and the form [templateId] into [viewModel], and shows the form's
 * welcome message, its sections and a field for each input to answer (a description is only shown);
 * Submit first checks each section's compulsory questions (CandidateApplyViewModel.getWarningMessage,
 * as the first commit's ApplicationSubmitCheck does): while one is unanswered the form says so and
 * nothing is posted; else it puts the answers on the form and posts the application for [jobId]
 * (CandidateApplyViewModel.submitForm), after which the form's exit message shows.
 */
@Composable
fun JobApplyForm(jobId: String, templateId: String, viewModel: CandidateApplyViewModel) {
    LaunchedEffect(templateId) {
        viewModel.candidateState.value = UIState(isLoading = true)
        viewModel.fetchCandidateProfile()
        viewModel.fetchCandidate(templateId)
    }
    val answers = remember { mutableStateMapOf<String, String>() }
    val incomplete = remember { mutableStateOf(false) }
    val form = viewModel.candidateState.value
    val status = viewModel.statusState.value
    val management = form.data
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground).verticalScroll(rememberScrollState()).padding(16.dp)) {
        when {
            form.isLoading || status.isLoading -> CircularProgressIndicator(Modifier.padding(8.dp))
            form.errorMessage != null -> Text(form.errorMessage, color = AppColors.textSecondary)
            management == null -> Unit
            status.data != null -> {
                Text(stringResource(R.string.application_submitted_title), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
                Text(management.exitMessage, color = AppColors.textSecondary)
            }
            else -> {
                Text(management.welcomeMessage, color = AppColors.textPrimary)
                for (section in management.sections) {
                    Text(section.sectionTitle, color = AppColors.textPrimary, style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = 12.dp))
                    for (subSection in section.subSections) {
                        if (subSection.showSubSectionTitle) Text(subSection.subSectionTitle, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                        for (item in subSection.subSectionItems) formItem(item, answers)
                    }
                }
                status.errorMessage?.let { Text(it, color = AppColors.textSecondary) }
                if (incomplete.value) Text(stringResource(R.string.error_form_incomplete), color = AppColors.textSecondary)
                Button(onClick = {
                    incomplete.value = management.sections.withIndex().any { (index, section) ->
                        section.subSections.any { !CandidateApplyViewModel.getWarningMessage(index, it.subSectionItems, answers, null, null).second }
                    }
                    if (incomplete.value) return@Button
                    management.answers = answers.toMap()
                    viewModel.statusState.value = UIState(isLoading = true)
                    viewModel.submitForm(jobId)
                }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(stringResource(R.string.submit))
                }
            }
        }
    }
}

/** One question of the form: its title (starred when compulsory), then a field for each input, and its nested questions. */
@Composable
private fun formItem(item: CandidateApplicationManagement.Section.SubSection.SubSectionItem, answers: MutableMap<String, String>) {
    Text(if (item.compulsory) "${item.title} *" else item.title, color = AppColors.textPrimary, modifier = Modifier.padding(top = 8.dp))
    for (input in item.inputs) {
        if (input.inputType == CandidateApplicationManagementInputType.DESCRIPTION.value) {
            input.inputValue.forEach { Text(it, color = AppColors.textSecondary) }
        } else {
            OutlinedTextField(answers[input.fieldName].orEmpty(), { answers[input.fieldName] = it }, Modifier.fillMaxWidth(), label = { Text(input.fieldName) })
        }
        input.fieldList.forEach { formItem(it, answers) }
    }
}
