package app.form

import androidx.compose.foundation.background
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
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.types.ApprovalFilter
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.Form

/**
 * The forms list, the start of the forms graph: a staff member's submitted forms (FormsLoader,
 * GET form/submission), or a manager's forms of the picked approval filter (loadForms, GET form
 * with that filter as the query type), each with its title, its author, its status and when it was
 * made. A plain version, as the first commit's own screen (FormsScreen) waits for its pieces.
 */
@Composable
fun FormsListContent(viewModel: RerouteViewModel, isManager: Boolean) {
    if (!isManager) {
        LaunchedEffect(viewModel) { FormsLoader(viewModel).invoke(this) }
        FormsList(viewModel.submissionsState.value)
        return
    }
    val filters = listOf(
        ApprovalFilter.ALL to R.string.all,
        ApprovalFilter.NEXT_APPROVERS to R.string.pending,
        ApprovalFilter.APPROVED to R.string.approved,
        ApprovalFilter.REJECTED to R.string.rejected,
    )
    var selected by remember { mutableStateOf(0) }
    val filter = filters[selected].first
    LaunchedEffect(filter) { viewModel.loadForms(false, filter) }
    // UpdateStatusCoroutine writes each filter's forms to its own state.
    val state = when (filter) {
        ApprovalFilter.NEXT_APPROVERS -> viewModel.approveState
        ApprovalFilter.REJECTED -> viewModel.rejectState
        ApprovalFilter.APPROVED -> viewModel.submitState
        else -> viewModel.peersState
    }
    Column(Modifier.fillMaxSize()) {
        TabRow(selected) {
            filters.forEachIndexed { index, (_, title) ->
                Tab(selected == index, { selected = index }, text = { Text(stringResource(title)) })
            }
        }
        FormsList(state.value)
    }
}

@Composable
private fun FormsList(state: UIState<Any>) {
    val list = (state.data as? List<*>).orEmpty().filterIsInstance<Form.FormList>()
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        when {
            state.isInitialLoad || state.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            list.isEmpty() -> item { Text(state.errorMessage ?: stringResource(R.string.no_data), color = AppColors.textSecondary) }
            else -> items(list) { FormRow(it) }
        }
    }
}

@Composable
private fun FormRow(form: Form.FormList) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(form.title, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            Text(form.userName, color = AppColors.textSecondary)
            Text(form.status, color = AppColors.textSecondary)
            Text(form.createdTime, color = AppColors.textSecondary)
        }
    }
}
