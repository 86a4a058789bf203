/*
 * Works as a function that builds a SemaphoreSegment from an id and previous segment, passing 0.
 */
package sync.semaphore

object SemaphoreSegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        val segmentSize = SemaphoreSegments.segmentSize
        return SemaphoreSegment(id, prev, 0)
    }
}
