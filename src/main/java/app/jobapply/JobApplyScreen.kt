package app.jobapply

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.candidate.jobs.PagerContent
import app.candidate.jobs.ScreenState
import app.candidate.ui2.ActionInvoker
import app.jobapply.model.JobApplyActions
import app.ui.callbacks.StaffProfileAction
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.Job
import kotlinx.coroutines.launch
import scaffold.AppScaffold

/**
 * A job's details (the candidate general graph's JOB_DETAILS destination): on entry it loads the job
 * [jobId] through ActionInvoker kind 13 (the categories, the job post, then the company's other jobs)
 * into the job view model of [actions]; [state] is that view model's states as this composition reads them. Two pages, the
 * first commit's PagerContent: the job's overview and its company's details with its other jobs
 * (a tap opens one, its bookmark saves it). Above them the job's bookmark (StaffProfileAction kind
 * 4) and share (ActionInvoker kind 14), below them Apply now, which opens a signed-in candidate's application form and keeps a
 * guest's job while asking to log in; a job already applied for reads Applied there, and its button is off. An error shows its message.
 */
@Composable
fun JobApplyScreen(jobId: String?, state: ScreenState, actions: JobApplyActions) {
    val viewModel = actions.viewModel
    LaunchedEffect(jobId) { ActionInvoker(13, jobId, actions).invoke() }
    BackHandler { actions.back.invoke() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onGuest: () -> Unit = { actions.keepForLogin.invoke(null) }
    val post = state.secondaryState
    val job = post.data as Job?
    // The screen's bar: its back arrow, as back does.
    AppScaffold("", { actions.back.invoke() }, true, false) { Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        when {
            post.isLoading -> CircularProgressIndicator(Modifier.padding(16.dp))
            post.errorMessage != null -> Text(post.errorMessage.orEmpty(), color = AppColors.textSecondary, modifier = Modifier.padding(16.dp))
            job != null -> {
                val pagerState = rememberPagerState { 2 }
                Row(Modifier.fillMaxWidth()) {
                    TabRow(pagerState.currentPage, Modifier.weight(1f), backgroundColor = AppColors.sectionBackground) {
                        listOf(R.string.description, R.string.company).forEachIndexed { page, title ->
                            Tab(pagerState.currentPage == page, { scope.launch { pagerState.animateScrollToPage(page) } }, text = { Text(stringResource(title)) })
                        }
                    }
                    Icon(
                        painterResource(if (job.isSaved) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark), stringResource(R.string.action_save),
                        Modifier.padding(12.dp).size(24.dp).clickable { StaffProfileAction(state, onGuest, viewModel, job.id, job.isSaved).invoke() },
                        tint = AppColors.accent
                    )
                    Icon(
                        Icons.Filled.Share, stringResource(R.string.share),
                        Modifier.padding(12.dp).size(24.dp).clickable { ActionInvoker(14, context, state).invoke() },
                        tint = AppColors.accent
                    )
                }
                @Suppress("UNCHECKED_CAST")
                val pages = PagerContent(state, actions, onGuest, context) as @Composable PagerScope.(Int) -> Unit
                HorizontalPager(pagerState, Modifier.weight(1f), pageContent = pages)
                Button(
                    onClick = {
                        if (state.hasPreferredValue) actions.apply.invoke(job.id, job.interviewQuestionTemplate) else actions.keepForLogin.invoke(job.id)
                    },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    enabled = !job.isApplied
                ) {
                    Text(stringResource(if (job.isApplied) R.string.action_applied else R.string.action_apply_now))
                }
            }
        }
    } }
}
