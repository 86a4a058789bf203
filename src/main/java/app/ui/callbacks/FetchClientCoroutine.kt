package app.ui.callbacks

import com.lordazo.features.core.domain.GetClientUseCase
import com.lordazo.features.core.domain.model.Client
import kotlin.jvm.internal.Ref

suspend fun fetchClientCoroutine(
    result: Ref.ObjectRef<List<Client>>,
    viewModel: StaffProfileViewModel,
    staffId: String,
) {
    val clientUseCase: GetClientUseCase = viewModel.getClientUseCase
    // The one client is stored as a list, which the caller joins to the clients it has and sorts
    // by name.
    result.element = listOf(clientUseCase(staffId))
}
