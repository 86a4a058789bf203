package app.candidate.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.navigation.routes.NavigationAction
import app.ui.theme.AppColors
import com.lordazo.R
import navigation.ApplicationViewModelHolder
import state.ApplyUiState

/**
 * The frame of a job's application form (the candidate general graph's JOB_APPLY destination; the
 * first commit's own frame, JobApplicationScreenKt with ErrorAndDialogContent, waits for the many
 * pieces it calls that exist nowhere): on entry the first commit's SubmitApplicationAction loads
 * the candidate's profile and the form [templateId] into [viewModel]; the body is the first
 * commit's JobApplicationContent (the steps, a page per section, the documents and the
 * declaration, Next and, on the last page, Apply through ApplicationSubmitCheck, which posts the
 * application for [jobId] once every compulsory answer and the declaration are given); its
 * messages show above it, and Back asks first (ExitDialogAction). A refusal shows the
 * backend's message; a sent application shows the form's exit message.
 */
@Composable
fun JobApplyForm(jobId: String, templateId: String, viewModel: CandidateApplyViewModel, navController: NavController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val holder = remember(viewModel) { ApplicationViewModelHolder(viewModel, NavigationAction(1, navController)) }
    val uiState = ApplyUiState().apply {
        applicationState = viewModel.candidateState.value
        profileState = viewModel.candidateProfileState.value
    }
    val loading = remember { mutableStateOf(true) }
    val dialogType = remember { mutableStateOf(ApplyDialogType.ERROR) }
    val message = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf(false) }
    val toggleDialog: () -> Unit = { showDialog.value = !showDialog.value }
    val pageInput = remember { mutableStateOf<Any?>(null) }
    val sections = uiState.applicationState.data?.sections.orEmpty()
    val pageCount = sections.size + 2
    val pagerState = rememberPagerState { pageCount }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    LaunchedEffect(true) { SubmitApplicationAction(null, holder, templateId, loading, null).invokeSuspend(Unit) }
    BackHandler { ExitDialogAction(null, context, toggleDialog, holder, dialogType, message, 0).invoke() }
    val status = viewModel.statusState.value
    val management = uiState.applicationState.data
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        if (showDialog.value) {
            MessagePanel(message.value, dialogType.value == ApplyDialogType.EXIT_CONFIRM, toggleDialog) { holder.navigationAction?.invoke() }
        }
        if (status.data != null && management != null) {
            Text(stringResource(R.string.application_submitted_title), color = AppColors.textPrimary, style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp))
            Text(management.exitMessage, color = AppColors.textSecondary, modifier = Modifier.padding(horizontal = 16.dp))
        } else {
            val error = status.errorMessage ?: uiState.applicationState.errorMessage ?: uiState.profileState.errorMessage
            if (error != null) Text(error, color = AppColors.textSecondary, modifier = Modifier.padding(16.dp))
            Box(Modifier.weight(1f)) {
                JobApplicationContent(pagerState, uiState, pageCount, null, scope, sections, holder, pageInput, sheetState, jobId, context, toggleDialog, dialogType, message).invoke()
            }
        }
    }
}

/** The form's message (the first commit's dialog, ErrorAndDialogContent, waits): OK closes it; on leaving, Yes goes back and Cancel stays. */
@Composable
private fun MessagePanel(message: String, exit: Boolean, onClose: () -> Unit, onExit: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(AppColors.colorNeutral.copy(alpha = 0.2f)).padding(16.dp)) {
        Text(message, color = AppColors.textPrimary)
        Row {
            TextButton({ onClose(); if (exit) onExit() }) { Text(stringResource(if (exit) R.string.yes else R.string.ok)) }
            if (exit) TextButton(onClose) { Text(stringResource(R.string.cancel)) }
        }
    }
}
