package app.exec;

public enum SequentialState {
    /**
     * No worker is queued or running, so the next execute must schedule one.
     */
    IDLE,
    /** Set while the worker is being handed to the delegate executor. */
    QUEUING,
    /** A worker thread has been queued to the delegate executor. */
    QUEUED,
    /** The worker thread is actually running */
    RUNNING;
}
