package app.parcel

import androidx.compose.runtime.MutableState

/** Reads a Boolean state (a panel's or a flag's visibility), the reader beside AppUtils.setBooleanState. */
fun getBooleanState(state: MutableState<Boolean>): Boolean = state.value
