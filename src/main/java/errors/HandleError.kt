/*
 * Top-level and extension forms of ErrorHandler's three handleError overloads, one for each state
 * holder: a Compose MutableState, a MutableStateFlow and a LiveData.
 */
package errors

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import com.lordazo.features.core.domain.model.State
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.flow.MutableStateFlow

/** Hands throwable to [ErrorHandler], which puts its error state into state. */
fun handleError(throwable: Throwable, state: MutableState<in UIState<Nothing>>) =
    ErrorHandler.handleError(throwable, state)

fun handleError(throwable: Throwable, state: MutableStateFlow<in UIState<Nothing>>) =
    ErrorHandler.handleError(throwable, state)

/**
 * LiveData is updated with postValue, so this form can be called off the main thread.
 */
fun handleError(throwable: Throwable, state: MutableLiveData<in State<Nothing>>) =
    ErrorHandler.handleError(throwable, state)

/**
 * A top-level and an extension form with the same holder have the same JVM signature, so each
 * extension form needs the name handleErrorOf.
 */
@JvmName("handleErrorOf")
fun Throwable.handleError(state: MutableState<in UIState<Nothing>>) =
    ErrorHandler.handleError(this, state)

@JvmName("handleErrorOf")
fun Throwable.handleError(state: MutableStateFlow<in UIState<Nothing>>) =
    ErrorHandler.handleError(this, state)

@JvmName("handleErrorOf")
fun Throwable.handleError(state: MutableLiveData<in State<Nothing>>) =
    ErrorHandler.handleError(this, state)
