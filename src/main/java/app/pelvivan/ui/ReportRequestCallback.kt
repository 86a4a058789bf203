package app.pelvivan.ui

import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest

/**
 * The report request's setter (moved out of DispatchFunction1, its kind 14): the given request
 * becomes the view model's reportRequestState.
 */
class ReportRequestCallback(private val viewModel: PelviVanViewModel) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        viewModel.reportRequestState.value = p as GenerateTimesheetReportRequest

        return Unit
    }
}
