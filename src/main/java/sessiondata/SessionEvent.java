package sessiondata;

/**
 * An event that session.SessionStore dispatches; the interface, the only file that names it, uses
 * it as a type alone.
 */
public final class SessionEvent {
}
