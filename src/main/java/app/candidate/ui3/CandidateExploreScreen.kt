package app.candidate.ui3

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R

/**
 * The candidate's explore screen (CandidateNavLambda's EXPLORE destination): on entry it loads the
 * first page of published jobs through the filter form of [viewModel] (ApplyJobFiltersContinuation,
 * no category and no keyword), and lists them, each with its title, company and employment type;
 * a job opens its details ([onJobSelected], with its id). Given a [keyword] (when
 * [includeKeywordAsQuery]), [categoryId] or [filter], it loads their jobs instead. Above the list, Filter opens the first
 * commit's filter sheet on every section (ResetFilterJob) and Job type, Experience and Location on
 * that section alone (OpenFilterJob); its Show job applies the picked filter and loads the jobs
 * again (ApplyFilterJob).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CandidateExploreScreen(
    viewModel: CandidateSpotlightViewModel,
    keyword: String,
    includeKeywordAsQuery: Boolean,
    categoryId: String,
    filter: CandidateSearchFilter?,
    onJobSelected: (String) -> Unit,
) {
    LaunchedEffect(viewModel) {
        filter?.let { viewModel.updateSearchFilter(it) }
        viewModel.onPageChange(0)
        viewModel.jobPostsState.value = viewModel.jobPostsState.value.copy(isLoading = true)
        ApplyJobFiltersContinuation(viewModel, categoryId.ifEmpty { null }, includeKeywordAsQuery, keyword.ifEmpty { null }).invoke()
    }
    val state = viewModel.jobPostsState.value
    val jobs = state.data.orEmpty()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val filterState = remember { mutableStateOf(viewModel.searchFilter().copy(), neverEqualPolicy()) }
    val callerState = remember { mutableStateOf(FilterState.ALL) }
    val sheet = SearchFilterSheetContent(
        viewModel, LocalConfiguration.current.screenHeightDp.toFloat(), callerState, filterState, scope, sheetState,
        viewModel, keyword, includeKeywordAsQuery, categoryId,
    )
    ModalBottomSheetLayout(sheetContent = { sheet(this) }, sheetState = sheetState) {
        Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp)) {
                ChipItem(Modifier.padding(end = 8.dp), stringResource(R.string.filter), viewModel.searchFilter().hasFilters(FilterState.ALL)) {
                    scope.launch { ResetFilterJob(viewModel, sheetState, filterState, callerState).run() }
                }
                for (label in listOf(R.string.job_type, R.string.experience, R.string.location)) {
                    val text = stringResource(label)
                    ChipItem(Modifier.padding(end = 8.dp), text, false) {
                        scope.launch { OpenFilterJob(viewModel, text, context, sheetState, filterState, callerState).run() }
                    }
                }
            }
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                when {
                    state.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                    state.errorMessage != null -> item { Text(state.errorMessage, color = AppColors.textSecondary) }
                    jobs.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                    else -> items(jobs) { job ->
                        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onJobSelected(job.id) }) {
                            Column(Modifier.padding(12.dp)) {
                                Text(job.jobTitle, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                                Text(job.brandProfileName, color = AppColors.textSecondary)
                                Text(job.employmentType, color = AppColors.textSecondary)
                            }
                        }
                    }
                }
            }
        }
    }
}
