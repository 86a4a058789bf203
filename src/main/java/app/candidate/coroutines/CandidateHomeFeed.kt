package app.candidate.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.types.SortOrder2
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.core.domain.model.UIState

/**
 * The candidate's home (CandidateNavLambda's HOME destination; the first commit's CandidateHomeScreen
 * waits for the pieces it calls): on entry it loads [viewModel]'s carousels (CarouselsLoadLambda) and
 * its popular and latest jobs (search, most viewed and newest first), and shows the carousels' titles
 * and descriptions, then each job section; a job opens its details ([onJobSelected], with its id).
 */
@Composable
fun CandidateHomeFeed(viewModel: CandidateHomeViewModel, onJobSelected: (String) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.search(SortOrder.POPULAR, "totalViews", SortOrder2.DESCENDING.value)
        viewModel.search(SortOrder.LATEST, "publishDateTime", SortOrder2.DESCENDING.value)
        viewModel.carouselsState.value = UIState(isLoading = true)
        CarouselsLoadLambda(viewModel).invokeSuspend()
    }
    val carousels = viewModel.carouselsState.value
    val jobs = viewModel.searchState.value
    val sections = listOf(SortOrder.POPULAR to R.string.popular_jobs_subtitle, SortOrder.LATEST to R.string.latest_jobs_subtitle)
    LazyColumn(Modifier.fillMaxSize().background(AppColors.screenBackground), contentPadding = PaddingValues(16.dp)) {
        section(carousels, (carousels.data as List<*>?).orEmpty().filterIsInstance<Carousel>()) { carousel ->
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(carousel.carouselTitle, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                    Text(carousel.carouselDescription, color = AppColors.textSecondary)
                }
            }
        }
        for ((order, title) in sections) {
            item { Text(stringResource(title), color = AppColors.textPrimary, style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = 12.dp)) }
            section(jobs, jobs.data?.get(order).orEmpty()) { job: Job ->
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onJobSelected(job.id) }) {
                    Column(Modifier.padding(12.dp)) {
                        Text(job.jobTitle, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                        Text(job.brandProfileName, color = AppColors.textSecondary)
                    }
                }
            }
        }
    }
}

/** One part of the home: a spinner while [state] loads, its error, "No data", or [rows] through [row]. */
private fun <T> androidx.compose.foundation.lazy.LazyListScope.section(state: UIState<*>, rows: List<T>, row: @Composable (T) -> Unit) {
    when {
        state.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
        state.errorMessage != null -> item { Text(state.errorMessage, color = AppColors.textSecondary) }
        rows.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
        else -> items(rows) { row(it) }
    }
}
