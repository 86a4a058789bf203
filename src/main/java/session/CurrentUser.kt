package session

import app.attachment.SessionStore

/** The signed-in user of [session]: the active role, the roles the account has, and a switch between them. */
class CurrentUser(private val session: SessionStore) {

    fun currentRole(): String = session.activeRole

    fun availableRoles(): Set<String> = session.availableRoles

    /** Makes [role] the active one; false when it already was. */
    fun switchTo(role: String): Boolean {
        if (role == session.activeRole) return false
        session.activeRole = role
        return true
    }
}
