package errors

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import com.lordazo.features.core.domain.model.ApiError
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.core.domain.model.UIState
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException

/**
 * Turns a failure of a load or a submit into the error state of the screen that asked for it.
 * An HTTP error gives its status code and the message of the server's error body
 * ({"message": ...}); any other failure gives its own message and no code. The state that is
 * handed in is replaced, so its loading flag and data are cleared.
 */
object ErrorHandler {

    private val apiErrorAdapter by lazy { Moshi.Builder().build().adapter(ApiError::class.java) }

    @JvmStatic
    fun handleError(throwable: Throwable, state: MutableState<in UIState<Nothing>>) {
        state.value = errorState(throwable)
    }

    @JvmStatic
    fun handleError(throwable: Throwable, state: MutableStateFlow<in UIState<Nothing>>) {
        state.value = errorState(throwable)
    }

    /**
     * Posts, so that it can be called off the main thread. The code is null for a failure that
     * is not an HTTP error.
     */
    @JvmStatic
    fun handleError(throwable: Throwable, state: MutableLiveData<in State<Nothing>>) {
        state.postValue(State.Failure(messageOf(throwable), (throwable as? HttpException)?.code()))
    }

    /** The error state for throwable: not loading, with its message and its code. */
    @JvmStatic
    fun errorState(throwable: Throwable): UIState<Nothing> =
        UIState(
            isLoading = false,
            errorMessage = messageOf(throwable),
            errorCode = (throwable as? HttpException)?.code() ?: 0,
        )

    /**
     * The server's message from the error body of an HTTP error; otherwise, or where the body
     * has none, the throwable's own message ("" when it has none).
     */
    @JvmStatic
    fun messageOf(throwable: Throwable): String {
        if (throwable is HttpException) {
            val body = try {
                throwable.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            if (!body.isNullOrEmpty()) {
                val apiError = try {
                    apiErrorAdapter.fromJson(body)
                } catch (e: Exception) {
                    null
                }
                if (apiError != null) return apiError.message
            }
        }
        return throwable.message ?: ""
    }
}
