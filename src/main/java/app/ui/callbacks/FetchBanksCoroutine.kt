/*
 * Loads a country's banks through the view model's use case into the caller's reference, sorted by
 * name.
 */
package app.ui.callbacks

import com.lordazo.features.core.domain.model.Bank
import kotlin.jvm.internal.Ref

suspend fun fetchBanksCoroutine(
    result: Ref.ObjectRef<List<Bank>>,
    viewModel: StaffProfileViewModel,
    country: String,
) {
    val banks = viewModel.getBanksUseCase(country)
    result.element = banks.sortedBy { it.name }
}
