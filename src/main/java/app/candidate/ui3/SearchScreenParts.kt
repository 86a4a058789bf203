package app.candidate.ui3

import androidx.compose.ui.res.stringResource
import v5.EmptyStateMessage
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import di.KoinApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The pieces of the candidate's search screen (CandidateSearchScreen, ErrorStateContent,
 * SearchFilterContent, ListContentBuilder, JobItemContent) that the compiled build held elsewhere:
 * each is written from what its caller hands it and the kind it passes.
 */

/**
 * The search's first load: on the screen's first launch (not after a rotation) applies [filter]
 * and loads the first page of jobs of [keyword] (when [hasKeyword]) in [categoryId].
 */
suspend fun loadSearchResults(
    filter: CandidateSearchFilter,
    koinApp: KoinApp,
    keyword: String,
    hasKeyword: Boolean,
    categoryId: String,
    isFirstLaunch: MutableState<Boolean>,
) {
    if (isFirstLaunch.value) {
        isFirstLaunch.value = false
        koinApp.viewModel.updateSearchFilter(filter)
        koinApp.search(keyword, hasKeyword, true, categoryId)
    }
}

/** The top bar's back (kind 0) leaves the search. */
class ScreenUpdater(private val koinApp: KoinApp, private val kind: Int) : () -> Unit {
    override fun invoke() = koinApp.back()
}

/** The error's answer for a refused session (kind 1): the search is left. */
class IconLambda(private val koinApp: KoinApp, private val kind: Int) : () -> Unit {
    override fun invoke() = koinApp.back()
}

/** The error's retry (kind 0): loads the same search again from the first page. */
class LabelLambda(
    private val koinApp: KoinApp,
    private val keyword: String?,
    private val hasKeyword: Boolean,
    private val categoryId: String?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = koinApp.search(keyword, hasKeyword, true, categoryId)
}

/**
 * The next page: when the list's last job shows and the last page was not empty, loads the page
 * after it onto the list.
 */
fun EffectLambda(
    viewModel: CandidateSpotlightViewModel,
    koinApp: KoinApp,
    categoryId: String?,
    hasKeyword: Boolean,
    keyword: String?,
): suspend CoroutineScope.() -> Unit = {
    val state = viewModel.jobPostsState.value
    if (state.canLoadMoreData && !state.isLoading) {
        viewModel.onPageChange(viewModel.pageState.intValue + 1)
        koinApp.search(keyword, hasKeyword, false, categoryId)
    }
}

/** The filter button (kind 14) opens the filter sheet on every section (ResetFilterJob). */
@OptIn(ExperimentalMaterialApi::class)
class ScopeActionLambda(
    private val scope: CoroutineScope,
    private val viewModel: CandidateSpotlightViewModel,
    private val sheetState: ModalBottomSheetState,
    private val callerState: MutableState<FilterState>,
    private val filterState: MutableState<CandidateSearchFilter>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { ResetFilterJob(viewModel, sheetState, filterState, callerState).run() }
    }
}

/** A filter chip opens the filter sheet on its own section (OpenFilterJob). */
@OptIn(ExperimentalMaterialApi::class)
class ScopeActionLambda2(
    private val scope: CoroutineScope,
    private val viewModel: CandidateSpotlightViewModel,
    private val key: String,
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
    private val callerState: MutableState<FilterState>,
    private val filterState: MutableState<CandidateSearchFilter>,
) : () -> Unit {
    override fun invoke() {
        scope.launch { OpenFilterJob(viewModel, key, context, sheetState, filterState, callerState).run() }
    }
}

/** A job card's tap (kind 8) opens the job's details. */
class CountryPickerLambda(
    private val keyword: String?,
    private val koinApp: KoinApp,
    private val job: Job,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = koinApp.openJob(job.id)
}

/** A job card's bookmark (kind 8) saves the job, or takes it off the saved jobs. */
class ViewShiftLambda(
    private val viewModel: CandidateSpotlightViewModel,
    private val onClose: () -> Unit,
    private val koinApp: KoinApp,
    private val kind: Int,
) : (Job) -> Unit {
    override fun invoke(job: Job) {
        onClose()
        viewModel.viewModelScope.launch { ToggleJobSavedStateContinuation(viewModel, job.id, job.jobTitle).invoke() }
    }
}

/** A job card's share (kind 13) hands the job's title and company to the system's share sheet. */
class ContextLambda(private val kind: Int, private val context: Context) : (Job) -> Unit {
    override fun invoke(job: Job) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, job.jobTitle + "\n" + job.brandProfileName)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The "not found" dialog's confirm (kind 10): closes it and leaves the search. */
class DialogConfirmAction(private val kind: Int, private val onClose: () -> Unit, private val koinApp: KoinApp) : () -> Unit {
    override fun invoke() {
        onClose()
        koinApp.back()
    }
}

/** A dismiss request (kind 13) that keeps the dialog: it closes through its buttons alone. */
class GuardedListWrapper3(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/**
 * The filter sheet around the results: the sheet edits a copy of the filter (SearchFilterSheetContent)
 * and its Show job applies it and searches again; under it the chips and results (SearchFilterContent).
 */
@OptIn(ExperimentalMaterialApi::class)
class ErrorBody(
    val viewModel: CandidateSpotlightViewModel,
    val koinApp: KoinApp,
    val keyword: String?,
    val hasKeyword: Boolean,
    val categoryId: String?,
    val sheetState: ModalBottomSheetState,
    val screenHeight: Float,
    val callerState: MutableState<FilterState>,
    val filterState: MutableState<CandidateSearchFilter>,
    val scope: CoroutineScope,
    val filterKeys: List<*>,
    val context: Context,
    val onClose: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val sheet = SearchFilterSheetContent(
                viewModel, screenHeight, callerState, filterState, scope, sheetState, koinApp.viewModel,
                keyword.orEmpty(), hasKeyword, categoryId.orEmpty(),
            )
            ModalBottomSheetLayout(sheetContent = { sheet(this) }, sheetState = sheetState) {
                SearchFilterContent(
                    viewModel, scope, sheetState, callerState, filterState, filterKeys, context, keyword, koinApp, onClose,
                    categoryId, hasKeyword,
                ).invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/**
 * The results under the chips, as the crossfade hands them the loading flag: while loading, the
 * jobs' placeholders; then the jobs (ListContentBuilder), or a message when none matches.
 */
class ResultsContent(
    val viewModel: CandidateSpotlightViewModel,
    val keyword: String?,
    val koinApp: KoinApp,
    val onClose: () -> Unit,
    val context: Context,
    val categoryId: String?,
    val hasKeyword: Boolean,
) : Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(isLoading: Boolean, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            if (isLoading) {
                LazyColumn(Modifier.fillMaxSize().padding(horizontal = 15.dp)) {
                    items(5, itemContent = spotlightItemContent)
                }
            } else if (viewModel.jobPostsState.value.let { it.data?.isEmpty() == true && it.errorMessage == null }) {
                EmptyStateMessage(Modifier.fillMaxSize(), stringResource(R.string.empty_no_results))
            } else {
                val jobs = viewModel.jobPostsState.value.data.orEmpty()
                LazyColumn(
                    Modifier.fillMaxSize().padding(horizontal = 15.dp),
                    content = ListContentBuilder(jobs, keyword, koinApp, viewModel, onClose, context, categoryId, hasKeyword),
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** The filter button's icon, in the primary colour once a filter is applied. */
@Composable
fun FilterIcon(viewModel: CandidateSpotlightViewModel) {
    val applied = viewModel.searchFilter().hasFilters(FilterState.ALL)
    Icon(
        painterResource(R.drawable.ic_filter), contentDescription = null,
        tint = if (applied) AppColors.primary else AppColors.textSecondary,
    )
}

/**
 * A job of the results: its title, company, employment type and place; a tap opens it, the
 * bookmark saves it and the share icon shares it.
 */
@Composable
fun JobCard(job: Job, onClick: () -> Unit, onSave: (Job) -> Unit, onShare: (Job) -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(10.dp), backgroundColor = AppColors.contentBackground) {
        Row(Modifier.padding(12.dp)) {
            Column(Modifier.weight(1f)) {
                Text(job.jobTitle, color = AppColors.textPrimary)
                Text(job.brandProfileName, color = AppColors.textSecondary)
                Text(job.employmentType + " · " + job.workLocation, color = AppColors.textSecondary)
            }
            IconButton(onClick = { onSave(job) }) {
                Icon(
                    painterResource(if (job.isSaved) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark),
                    contentDescription = null, tint = AppColors.primary,
                )
            }
            IconButton(onClick = { onShare(job) }) {
                Icon(painterResource(R.drawable.ic_share), contentDescription = null, tint = AppColors.textSecondary)
            }
        }
    }
}

/**
 * The composables that the compiled search screen's parts call with their own composer (Kotlin
 * hands no composer to a composable): each runs through a composable lambda.
 */
object SearchScreenCalls {

    @Suppress("UNCHECKED_CAST")
    fun jobCard(
        job: Job,
        fromSearch: Boolean,
        onClick: () -> Unit,
        onSave: (Job) -> Unit,
        onShare: (Job) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val card: @Composable () -> Unit = { JobCard(job, onClick, onSave, onShare) }
        (card as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * A dialog under [title] with [icon] and two buttons: [confirmText] runs [onConfirm],
     * [dismissText] runs [onDismiss]; [onDismissRequest] answers a tap outside. The other
     * parameters are the compiled call's defaults.
     */
    @Suppress("UNCHECKED_CAST")
    fun confirmDialog(
        onDismissRequest: () -> Any?,
        modifier: Modifier?,
        title: String,
        titleStyle: Int,
        showMessage: Boolean,
        icon: Painter,
        confirmText: String,
        dismissText: String,
        message: String?,
        a: Boolean,
        b: Boolean,
        c: Boolean,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        extra: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val dialog: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                title = {
                    Row {
                        Icon(icon, contentDescription = null, tint = AppColors.primary)
                        Text(title, Modifier.padding(start = 8.dp))
                    }
                },
                confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
                dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
            )
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
