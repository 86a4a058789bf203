package app.form

import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.UIState

/**
 * The forms screen's pull to refresh (kind 1): its lists load again, each showing the refresh
 * indicator over the rows it holds until its answer comes.
 */
class FormsRefreshAction(
    private val viewModel: RerouteViewModel,
    private val session: SessionStore,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        for (state in listOf(viewModel.submissionsState, viewModel.peersState, viewModel.approveState, viewModel.submitState, viewModel.rejectState)) {
            state.value = state.value.copy(isLoading = true)
        }
        BooleanCallback(viewModel, session, 0).invoke()
    }
}

/** The forms screen's first load (LaunchedEffect): the forms that a new form is made from. */
class LoadFormsEffect(private val viewModel: RerouteViewModel, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        UpdateStatusCoroutine(true, viewModel, null)
    }
}
