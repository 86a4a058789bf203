package app.candidate.dashboard

import com.lordazo.features.core.domain.model.UIState

// mode 0 sets the saved jobs page, any other mode replaces the saved jobs list
class ResultStateLambda(
    val viewModel: CandidateHomeViewModel,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val page = value as Int
                viewModel.savedJobsPage.intValue = page
            }
            else -> {
                val list = value as List<*>
                viewModel.savedPostsState.value = UIState(data = list)
            }
        }
    }
}
