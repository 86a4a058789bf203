/*
 * Cloneable predicate: matches reports whether the given object is accepted.
 */
package app.support;

public interface ValueMatcher extends Cloneable {
    boolean matches(Object scribe);
}
