/*
 * Same mapping: builds a SemaphoreSegment from an id and the previous segment, passing 0.
 */
package sync.semaphore

object SemaphoreSegmentFactoryAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        val segmentSize = SemaphoreSegments.segmentSize
        return SemaphoreSegment(id, prev, 0)
    }
}
