/*
 * Modes 0 and 1 submit the room detail with its members, and any other mode passes only the
 * members to onSelect.
 */
package chat.viewmodel

class MembersCallback(
    private val callbacks: ChatCallbacks,
    private val state: ChatRoomViewState,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> callbacks.onSubmit(state.detail, state.members)
            1 -> callbacks.onSubmit(state.detail, state.members)
            else -> callbacks.onSelect(state.members)
        }
    }
}
