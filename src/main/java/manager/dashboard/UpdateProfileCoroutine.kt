package manager.dashboard

import com.lordazo.features.managercore.domain.model.ManagerRequest
import kotlin.jvm.internal.Ref

/**
 * Executes the profile update use case and stores the result in [resultHolder].
 */
class UpdateProfileCoroutine(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val viewModel: ManagerDashboardViewModel,
    private val request: ManagerRequest
) {

    /**
     * Stores the response in resultHolder so the caller can read it afterwards. A thrown error
     * leaves it unset.
     */
    suspend operator fun invoke() {
        val response = viewModel.managerUpdateProfileUseCase.invoke(request)
        resultHolder.element = response
    }
}
