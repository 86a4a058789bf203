package panel

import androidx.compose.runtime.MutableState

/** The pin-location panels' input: the remarks sent with the clock action. */
class PanelState(val remarks: MutableState<Any?>)
