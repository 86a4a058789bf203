package app.exec;

import android.util.Log;

/**
 * Runs a wrapped Runnable in a way chosen by kind: kind 1 logs and swallows an Exception, kinds 0
 * and 2 run it directly, and any other kind first sets the current thread's priority to 0.
 */
public final class PriorityRunnable implements Runnable {
    public final int kind;
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                    try {
                        this.runnable.run();
                    } catch (Exception e) {
                        Log.e("TransportRuntime.".concat("Executor"), "Background execution failure.", e);
                        return;
                    }
                    break;
            case 2:
                this.runnable.run();
                break;
            case 0:
                this.runnable.run();
                break;
            default:
                android.os.Process.setThreadPriority(0);
                this.runnable.run();
                break;
        }

    }

    /**
     * Kind 2 reports the wrapped runnable's text, so logs show the real task; other kinds keep
     * Object's default text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return this.runnable.toString();
            default:
                return super.toString();
        }
    }
}
