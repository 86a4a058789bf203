package app.candidate.ui

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.dashboard.viewmodel.BooleanToggle
import com.lordazo.R
import kotlinx.coroutines.CoroutineScope

/** ApplicationSubmitCheck's step to the next page of the form. */
class NextPageCoroutine(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}

/**
 * ApplicationSubmitCheck's answer to a page that still lacks a compulsory answer: the error dialog
 * ([dialogType], [message], shown by setting the flag of [showDialog], a toggle that would hide a shown one) says so,
 * and the form turns to [page] (at most the last of its [pageCount] pages).
 */
class ErrorMessageCoroutine(
    private val context: Context,
    private val page: Int,
    private val pageCount: Int,
    private val showDialog: () -> Any?,
    private val pagerState: PagerState,
    private val dialogType: MutableState<ApplyDialogType>,
    private val message: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialogType.value = ApplyDialogType.ERROR
        message.value = context.getString(R.string.error_form_incomplete)
        (showDialog as BooleanToggle).state.value = true
        pagerState.animateScrollToPage(page.coerceAtMost(pageCount - 1))
    }
}

/** ApplicationSubmitCheck's submit: posts the answered form as the application for [jobId]. */
class BuildSubmitRequestJob(private val viewModel: CandidateApplyViewModel, private val jobId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitForm(jobId)
    }
}
