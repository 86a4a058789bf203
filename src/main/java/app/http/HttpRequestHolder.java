package app.http;

/**
 * The request that a session.SessionHandle fetches; the interface, the only file that names it,
 * uses it as a type alone.
 */
public final class HttpRequestHolder {
}
