/*
 * Serves several unrelated roles chosen by constructor, recorded in kind, with bits and delegate
 * meaning something different in each. As a MediaInput or MediaOutput it forwards every call to
 * the delegate and subtracts bits from reported positions as an offset. As a bit set it holds 64
 * bits per object and chains the next 64 through delegate, growing the chain on demand. It also
 * serves as a generation check before running a callback on a GuardedStream, and as a holder that
 * delays throwing a recorded exception. Every method casts delegate to the type its role needs, so
 * calling a method from another role fails with a cast error.
 */
package app.measurement

import android.os.SystemClock
import asserts.Conditions
import buffers.ByteSource
import checks.Checks
import extractor.MediaInput
import extractor.MediaOutput
import extractor.SeekPoints
import extractor.TrackSink
import layout.LayoutCallback
import logging.StreamLog
import platform.PlatformHandle
import seeking.OffsetSeekPoints
import stream.GuardedStream

public class BitSetChain : MediaInput, MediaOutput {
    public var bits: Long
    public var delegate: Any?
    public val kind: Int

    /**
     * Primary constructor; the others fix kind and what bits and delegate hold.
     */
    public constructor(kind: Int, bits: Long, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
        this.bits = bits
    }

    /**
     * kind 0: wraps a platform handle, with no offset.
     */
    public constructor(handle: PlatformHandle) : this(0, 0L, handle) {
        Checks.checkNotNull(handle)
    }

    /**
     * kind 1: wraps a byte source and stores 262144 in bits.
     */
    public constructor(source: ByteSource) : this(1, 262144L, source)

    /**
     * kind 5: positions become relative to start, which the input must already have reached; with
     * the input at 1000 and start 400, getPosition reports 600.
     */
    public constructor(input: MediaInput, start: Long) : this(5, 0L, input) {
        Conditions.checkArgument(input.getPosition() >= start)
        bits = start
    }

    /**
     * kind 6: an output with an offset held in bits, applied by wrapping its seek points.
     */
    public constructor(start: Long, output: MediaOutput) : this(6, start, output) {}

    /**
     * Creates an empty word with no successor; ensureDelegate uses kind 2, the only kind whose
     * toString prints bits.
     */
    public constructor(i: Int) : this(i, 0L, null)

    public constructor(callback: LayoutCallback) : this(4, 0L, callback) {}

    @Override
    public override fun peekFully(buffer: ByteArray?, offset: Int, length: Int, allowEnd: Boolean): Boolean {
        val input = delegate as MediaInput
        return input.peekFully(buffer, offset, length, allowEnd)
    }

    @Override
    public override fun readFully(buffer: ByteArray?, offset: Int, length: Int, allowEnd: Boolean): Boolean {
        val input = delegate as MediaInput
        return input.readFully(buffer, offset, length, allowEnd)
    }

    @Override
    public override fun getPeekPosition(): Long {
        // getPeekPosition, getLength and getPosition all subtract bits, so they are unchanged
        // wherever bits is 0.
        return (delegate as MediaInput).getPeekPosition() - bits
    }

    @Override
    public override fun skipFully(i: Int) {
        val input = delegate as MediaInput
        input.skipFully(i)
    }

    @Override
    public override fun peek(buffer: ByteArray?, offset: Int, length: Int): Int {
        return (delegate as MediaInput).peek(buffer, offset, length)
    }

    @Override
    public override fun getLength(): Long {
        return (delegate as MediaInput).getLength() - bits
    }

    @Override
    public override fun getPosition(): Long {
        return (delegate as MediaInput).getPosition() - bits
    }

    @Override
    public override fun endTracks() {
        val output = delegate as MediaOutput
        output.endTracks()
    }

    @Override
    public override fun resetPeekPosition() {
        val input = delegate as MediaInput
        input.resetPeekPosition()
    }

    @Override
    public override fun setSeekPoints(seekPoints: SeekPoints) {
        val output = delegate as MediaOutput
        // The seek points are wrapped together with this object before reaching the output.
        output.setSeekPoints(OffsetSeekPoints(this, seekPoints))
    }

    @Override
    public override fun advancePeekPosition(i: Int) {
        (delegate as MediaInput).advancePeekPosition(i)
    }

    @Override
    public override fun peekFully(buffer: ByteArray?, offset: Int, length: Int) {
        val input = delegate as MediaInput
        input.peekFully(buffer, offset, length)
    }

    @Override
    public override fun remaining(): Int {
        return (delegate as MediaInput).remaining()
    }

    @Override
    public override fun track(i: Int, i2: Int): TrackSink? {
        return (delegate as MediaOutput).track(i, i2)
    }

    /**
     * Indices of 64 and above move to the next word as i - 64; clearing past the end of the chain
     * does nothing and creates no word.
     */
    public fun clearBit(i: Int) {
        if (i >= 64) {
            val next = delegate as BitSetChain?
            next?.clearBit(i - 64)
        } else {
            bits = bits and ((1L shl i).inv())
        }
    }

    /**
     * Counts set bits at positions below i; with bits 0b1011 and i 2 the mask is 0b11, giving 2,
     * and with i 70 and a next word it is bitCount(bits) plus next.countBitsBefore(6).
     */
    public fun countBitsBefore(i: Int): Int {
        val next = delegate as BitSetChain?
        if (next == null) {
            return if (i >= 64) {
                java.lang.Long.bitCount(bits)
            } else {
                java.lang.Long.bitCount(bits and ((1L shl i) - 1))
            }
        }
        return if (i < 64) {
            java.lang.Long.bitCount(bits and ((1L shl i) - 1))
        } else {
            next.countBitsBefore(i - 64) + java.lang.Long.bitCount(bits)
        }
    }

    @Override
    public override fun read(buffer: ByteArray?, offset: Int, length: Int): Int {
        return (delegate as MediaInput).read(buffer, offset, length)
    }

    @Override
    public override fun readFully(buffer: ByteArray?, offset: Int, length: Int) {
        val input = delegate as MediaInput
        input.readFully(buffer, offset, length)
    }

    /**
     * Appends an empty kind-2 word when none follows, so descending past bit 63 always has a
     * target.
     */
    public fun ensureDelegate() {
        if (delegate as BitSetChain? == null) {
            delegate = BitSetChain(2)
        }
    }

    /**
     * Reading an index of 64 or more creates missing words, so even a test can lengthen the chain.
     */
    public fun testBit(i: Int): Boolean {
        return if (i >= 64) {
            ensureDelegate()
            (delegate as BitSetChain).testBit(i - 64)
        } else {
            (bits and (1L shl i)) != 0L
        }
    }

    @Override
    public override fun toString(): String {
        // Higher words print first, separated by "xx", so the most significant word is leftmost.
        return when (kind) {
            2 -> {
                if (delegate as BitSetChain? == null) {
                    java.lang.Long.toBinaryString(bits)
                } else {
                    (delegate as BitSetChain).toString() + "xx" + java.lang.Long.toBinaryString(bits)
                }
            }
            else -> super.toString()
        }
    }

    /**
     * Shifts bits i and up one place higher, writes z at i and carries the old bit 63 into bit 0
     * of the next word; with bits 0b101, inserting true at 1 gives 0b1000 or 0b1 = 0b1001, then
     * 0b1011.
     */
    public fun insertBit(i: Int, z: Boolean) {
        if (i >= 64) {
            ensureDelegate()
            (delegate as BitSetChain).insertBit(i - 64, z)
            return
        }
        val current = bits
        // Bit 63 is captured before the shift, which drops it.
        val overflow = (Long.MIN_VALUE and current) != 0L
        val lowMask = (1L shl i) - 1
        bits = (lowMask.inv() and current) shl 1 or (lowMask and current)
        if (z) {
            setBit(i)
        } else {
            clearBit(i)
        }
        // A next word that exists always gets the carry, even 0, because its bits also shift up by
        // one; a new word is created only when a 1 falls off.
        if (!overflow && delegate as BitSetChain? == null) {
            return
        }
        ensureDelegate()
        (delegate as BitSetChain).insertBit(0, overflow)
    }

    /**
     * Returns the removed bit, shifts the bits above i down by one and pulls bit 0 of the next
     * word into bit 63.
     */
    public fun removeBit(i: Int): Boolean {
        if (i >= 64) {
            ensureDelegate()
            return (delegate as BitSetChain).removeBit(i - 64)
        }

        val mask = 1L shl i
        val current = bits

        val removed = (current and mask) != 0L
        val cleared = current and mask.inv() // 제거할 비트 지움
        bits = cleared
        val lowMask = mask - 1L // 제거된 위치 아래 비트 마스크
        val low = cleared and lowMask

        val high = cleared and (lowMask.inv())
        // Bit i was cleared first, so rotating the high part right puts a zero in bit 63 and at i
        // - 1, and it can be ORed with the low bits; with 0b1110 and i 1 the result is 0b0110.
        bits = low or java.lang.Long.rotateRight(high, 1)

        val next = delegate as BitSetChain?

        if (next != null) {
            // The successor's bit 0 becomes bit 63 here, then removing it shifts the rest of the
            // chain down.
            if (next.testBit(0)) {
                setBit(63)
            }
            (delegate as BitSetChain).removeBit(0)
        }
        return removed
    }

    /**
     * Zeroes every word but keeps the chain's length.
     */
    public fun clearAll() {
        bits = 0
        val next = delegate as BitSetChain?
        next?.clearAll()
    }

    /**
     * After guard.check(), runs the runnable only when the stream's generation still equals bits;
     * otherwise it logs and skips.
     */
    public fun runIfOpen(runnable: Runnable?) {
        val closeGuardedRunner = delegate as GuardedStream?
        closeGuardedRunner!!.guard.check()
        if (closeGuardedRunner.generation != bits) {
            StreamLog.debug(
                closeGuardedRunner.javaClass.simpleName,
                "stream callback skipped by CloseGuardedRunner."
            )
        } else {
            runnable!!.run()
        }
    }

    public fun setBit(i: Int) {
        if (i >= 64) {
            ensureDelegate()
            (delegate as BitSetChain).setBit(i - 64)
        } else {
            bits = bits or (1L shl i)
        }
    }

    /**
     * The first exception is stored with a deadline of 100 ms after now and never thrown on that
     * call; later calls before the deadline return, and the first call at or after it throws the
     * stored exception with that call's exception added as suppressed, then clears the slot so a
     * new window starts. First failure at 5000 gives deadline 5100; a call at 5120 throws.
     */
    public fun recordFailure(c: Exception?) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (delegate as Exception? == null) {
            delegate = c
            bits = 100L + elapsedRealtime
        }
        if (elapsedRealtime >= bits as Long) {
            if (delegate as Exception? !== c) {
                (delegate as Exception).addSuppressed(c)
            }
            val exc: Exception = delegate as Exception
            delegate = null
            throw exc as Throwable
        }
    }
}
