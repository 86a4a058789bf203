package app.candidate.myapps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.candidate.dashboard.CandidateHomeViewModel
import app.candidate.dashboard.LoadApplicationsCoroutine
import app.ui.lists.EmptyStateContent
import app.ui.lists.JobApplicationItem
import app.ui.lists.ListItemLambda
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication

/**
 * The candidate's my-applications screen (the candidate graph's MY_APPS destination): on entry it
 * loads the candidate's job applications into [viewModel]'s applications state, and it lists them
 * on the first commit's cards ([JobApplicationItem], in its rows, [ListItemLambda]; loading rows of [EmptyStateContent] meanwhile),
 * each with its company, job title, the date it was applied on and its status; an error shows its message.
 */
@Composable
fun CandidateMyApplicationsScreen(viewModel: CandidateHomeViewModel) {
    LaunchedEffect(viewModel) {
        viewModel.applicationsState.value = viewModel.applicationsState.value.copy(isLoading = true)
        LoadApplicationsCoroutine(viewModel).invoke(this)
    }
    val state = viewModel.applicationsState.value
    val applications = (state.data as List<*>?).orEmpty().filterIsInstance<JobApplication>()
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        when {
            state.isLoading -> items(3) { index -> with(EmptyStateContent) { invoke(index) } }
            state.errorMessage != null -> item { Text(state.errorMessage, color = AppColors.textSecondary) }
            applications.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
            else -> items(applications.size, itemContent = ListItemLambda(0, applications) {})
        }
    }
}
