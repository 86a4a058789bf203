package app.util3

import androidx.compose.runtime.MutableState

/** The index that a state of the quiz's bars holds. */
fun getIntState(state: MutableState<Any?>): Int = (state.value as Number).toInt()
