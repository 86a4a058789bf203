package app.candidate.jobs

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.UIState

/**
 * A job's details (the candidate general graph's JOB_DETAILS destination, whose first-commit screen,
 * app.jobapply.JobApplyScreen, exists nowhere): on entry it loads the job [jobId] into [viewModel]
 * (the categories, then the job post, loadJobPost), and shows its title, company, employment type,
 * work location, description and requirements, and Apply now ([onApply], with the job); an error
 * shows its message.
 */
@Composable
fun JobDetailsScreen(jobId: String?, viewModel: CandidateJobViewModel, onApply: (Job) -> Unit) {
    LaunchedEffect(jobId) {
        if (jobId != null) {
            viewModel.jobPostState.value = UIState(isLoading = true)
            viewModel.loadJobPost(jobId)
        }
    }
    val state = viewModel.jobPostState.value
    val job = state.data
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground).verticalScroll(rememberScrollState()).padding(16.dp)) {
        when {
            state.isLoading -> CircularProgressIndicator(Modifier.padding(8.dp))
            state.errorMessage != null -> Text(state.errorMessage, color = AppColors.textSecondary)
            job != null -> {
                Text(job.jobTitle, color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
                Text(job.brandProfileName, color = AppColors.textSecondary)
                Text(job.employmentType, color = AppColors.textSecondary)
                Text(job.workLocation, color = AppColors.textSecondary)
                Text(job.jobDescription, color = AppColors.textPrimary, modifier = Modifier.padding(top = 12.dp))
                Text(job.jobRequirements, color = AppColors.textPrimary, modifier = Modifier.padding(top = 12.dp))
                Button(onClick = { onApply(job) }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(stringResource(R.string.action_apply_now))
                }
            }
        }
    }
}
