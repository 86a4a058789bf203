package app.timesheet.ui2

import kotlin.jvm.internal.Ref

class FetchNextApproversSuspend(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val viewModel: PelviVanViewModel,
    private val startDate: String,
    private val endDate: String
) {

    suspend fun invoke() {
        // The filter text has the form "startDate:<start>;endDate:<end>;", with each pair ending
        // in a semicolon.
        resultRef.element = viewModel.managerGetTimesheetsByRangeUseCase.invoke(
            "nextApprovers",
            "startDate:" + startDate + ";endDate:" + endDate + ';'
        )
    }
}
