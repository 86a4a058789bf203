package sync.semaphore

class SemaphoreCancelHandler(
    private val continuation: SemaphoreLock,
    segment: SemaphoreWaiter,
    private val kind: Int
) : (Throwable?) -> Unit {
    // Kind 0 only releases; any other kind clears the holder before releasing.
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> continuation.release(null)
            else -> {
                // The holder is cleared before the release below, so the release runs with no
                // holder recorded.
                SemaphoreLock.holderUpdater.set(continuation, null)
                continuation.release(null)
            }
        }
    }
}
