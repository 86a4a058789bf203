package app.util5

import androidx.lifecycle.MutableLiveData
import com.lordazo.features.core.domain.model.State

/**
 * Puts a LiveData of a State into State.Default, the state it holds before any request has run.
 * Sets the value at once, so it is called on the main thread (a view model's init).
 */
fun <T> MutableLiveData<State<T>>.setDefaultState() {
    value = State.Default()
}
