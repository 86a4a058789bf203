/*
 * A task's result value with an optional throwable; the one-argument form means success with no
 * throwable.
 */
package app.logging;

public final class TaskResult2 {
    public final Object value;
    public final Throwable throwable;

    public TaskResult2(Object obj) {
        this.value = obj;
        this.throwable = null;
    }

    public TaskResult2(Boolean bool, Throwable th) {
        this.value = bool;
        this.throwable = th;
    }
}
