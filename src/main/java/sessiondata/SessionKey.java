package sessiondata;

/**
 * The key that session.SessionStore opens a session.SessionHandle by, and that the handle names
 * as its own. The two interfaces, the only files that name it, use it as a type alone.
 */
public final class SessionKey {
}
