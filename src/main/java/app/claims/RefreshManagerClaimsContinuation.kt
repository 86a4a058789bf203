package app.claims

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

suspend fun refreshManagerClaims(
    loadingState: MutableState<UIState<List<Claim>>>,
    manager: ManagerClaimsViewModel,
    flatNameParam: String,
    id: String
) {
    // Any failure, including one thrown on the IO dispatcher, is reported through loadingState.
    val errorCallback = { throwable: Throwable ->
        ErrorHandler.handleError(throwable, loadingState)
    }
    try {
        val managerClaims = Ref.ObjectRef<List<Claim>>()
        val successCallback = {
            loadingState.value = UIState(
                isLoading = false,
                data = managerClaims.element
            )
        }
        // The fetch runs on IO; the state update below runs back in the caller's context.
        withContext(Dispatchers.IO) {
            loadManagerClaims(
                managerClaims,
                manager,
                flatNameParam,
                id,
            )

        }

        // Reached only when loading did not throw, so managerClaims.element has been set.
        successCallback.invoke()
    } catch (throwable: Throwable) {
        errorCallback(throwable)
    }
}
