package app.util5

import androidx.lifecycle.MutableLiveData
import com.lordazo.features.core.domain.model.State

/**
 * Puts a State holder back to State.Default, the value it holds before any load has started.
 * View models call it on their holders when they are built and when a screen resets them.
 */
fun <T> MutableLiveData<State<T>>.setDefaultState() {
    value = State.Default()
}
