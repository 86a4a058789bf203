package jobs

import work.WorkContinuation

/** A suspending job in compiled form: returns its result, or the suspension marker. */
interface SuspendingJob {
    fun i(continuation: WorkContinuation): Any
}
