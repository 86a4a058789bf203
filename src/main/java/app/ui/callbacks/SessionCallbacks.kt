package app.ui.callbacks

import app.attachment.SessionStore

/**
 * The role switch dialog's pick (kind 2): the role at the picked position, in the session's order
 * of roles, becomes the active one, the dialog closes and [onRoleChanged] shows the new role's app.
 */
class SessionCallbacks(
    private val session: SessionStore,
    private val onRoleChanged: () -> Unit,
    private val onClose: () -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val role = session.availableRoles.orEmpty().toList().getOrNull(p1 as Int)
        onClose()
        if (role != null) {
            session.activeRole = role
            onRoleChanged()
        }
    }
}
