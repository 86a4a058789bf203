/*
 * Fetches cost centers for key through the view model's use case and returns them in
 * result.element.
 */
package app.clockin.actions

import com.lordazo.features.staffcore.domain.model.CostCenter
import kotlin.jvm.internal.Ref

suspend fun fetchCostCentersJob(
    result: Ref.ObjectRef<List<CostCenter>>,
    viewModel: StaffViewModel,
    key: String?,
) {
    val costCenters = viewModel.costCentersUseCase(key)
    result.element = costCenters
}
