package app.clockin.actions

import kotlin.jvm.internal.Ref

suspend fun fetchCostCentersJob(
    result: Ref.ObjectRef<Any?>,
    viewModel: StaffViewModel,
    key: String,
) {
    // The result is stored untyped, so the caller must cast it to the expected type.
    val costCenters = viewModel.costCentersUseCase(key)
    result.element = costCenters
}
