package app.ui.callbacks

import com.lordazo.features.core.domain.GetClientUseCase
import com.lordazo.features.core.domain.model.Client
import kotlin.jvm.internal.Ref

suspend fun fetchClientCoroutine(
    result: Ref.ObjectRef<List<Client>>,
    viewModel: StaffProfileViewModel,
    staffId: String,
) {
    val clientUseCase: GetClientUseCase = viewModel.clientUseCase
    // The list is stored unsorted, and the caller sorts it by name.
    result.element = clientUseCase(staffId)
}
