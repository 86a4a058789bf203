package app.timesheet.ui2

import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest
import kotlin.jvm.internal.Ref

class RateTimesheetSuspend(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val viewModel: PelviVanViewModel,
    private val request: RateTimesheetRequest
) {

    suspend fun invoke() {
        // The caller reads the result from the shared ref after this block returns.
        resultRef.element = viewModel.managerRateTimesheetUseCase.invoke(request)
    }
}
