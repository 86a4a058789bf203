package app.candidate.ui

import androidx.compose.runtime.MutableState

/** Blocks the chat room's message field (kind 6): the chat is marked blocked and the field closes. */
class CandidateLambda(
    private val blockedState: MutableState<Any?>,
    private val openState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        blockedState.value = true
        openState.value = false
    }
}
