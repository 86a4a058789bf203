/*
 * Wraps a single int, digits, together with a kind tag, and serves several interfaces through it.
 * It provides digit-count limits for a requirement check, a timing spec that snaps from start to
 * end, a version lookup and a splitter strategy. kind only changes the wording of errorMessage and
 * toString, while the timing methods read digits as milliseconds.
 */
package app.logging;

import android.content.Context;

import app.ui.lambdas4.TimedSpec;
import app.ui.lambdas4.ValueVector;
import app.ui.util3.VersionLookup;

import checks.Checks;

import com.google.common.base.B0;
import com.google.common.base.Splitter;
import com.google.common.base.z0_2;

import parsing.Requirement;

import java.util.Iterator;

public final class DigitLimit implements B0, TimedSpec, Requirement, VersionLookup {
    public final int kind;
    public int digits;

    public DigitLimit(int kind) {
        this.kind = kind;
    }

    public DigitLimit(int digits, int kind, byte unused) {
        this.kind = kind;
        this.digits = digits;
    }

    /**
     * Tags the instance as kind 9. generatorId must fit in one reserved bit, so it must be 0 or 1.
     * targetId is stored in digits.
     */
    public DigitLimit(int generatorId, int targetId) {
        this.kind = 9;
        Checks.require((generatorId & 1) == generatorId, "Generator ID %d contains more than %d reserved bits", generatorId, 1);
        Checks.require((targetId & 1) == generatorId, "Cannot supply target ID from different generator ID");
        this.digits = targetId;
    }

    @Override
    public final boolean isUnbounded() {
        return false;
    }

    @Override
    public final String errorMessage() {
        int kind = this.kind;
        // Kind 11 describes a lower bound, and every other kind describes an upper bound. For
        // example, digits 6 gives "expected at least 6 digits" or "expected at most 6 digits".
        if (kind == 11) {
            StringBuilder sb = new StringBuilder();
            sb.append("expected at least ");
            sb.append(this.digits);
            sb.append(" digits");
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("expected at most ");
        sb2.append(this.digits);
        sb2.append(" digits");
        return sb2.toString();
    }

    @Override
    public final int remoteVersion(Context context, String name, boolean flag) {
        return 0;
    }

    @Override
    public final Iterator f(Splitter splitter, CharSequence toSplit) {
        return new z0_2(this, splitter, toSplit, 3);
    }

    @Override
    public final long durationNanos(ValueVector start, ValueVector end, ValueVector velocity) {
        // Converts digits from milliseconds to nanoseconds, so 250 becomes 250,000,000.
        return durationMillis() * 1000000L;
    }

    @Override
    public final ValueVector endVelocity(ValueVector start, ValueVector end, ValueVector velocity) {
        // The velocity passes through unchanged, here and in velocityAt.
        return velocity;
    }

    @Override
    public final int localVersion(Context context, String name) {
        // The local version is digits, and remoteVersion always reports 0.
        return this.digits;
    }

    @Override
    public final ValueVector valueAt(long playTimeNanos, ValueVector start, ValueVector end, ValueVector velocity) {
        // Jumps with no interpolation. With digits 100, a play time of 99,999,999 ns returns
        // start, and 100,000,000 ns returns end.
        return playTimeNanos < ((long) this.digits) * 1000000 ? start : end;
    }

    @Override
    public final int durationMillis() {
        return this.digits;
    }

    @Override
    public final int delayMillis() {
        return 0;
    }

    @Override
    public final ValueVector velocityAt(long playTimeNanos, ValueVector start, ValueVector end, ValueVector velocity) {
        return velocity;
    }

    @Override
    public final String toString() {
        if (this.kind != 10) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ExistenceFilter{count=");
        sb.append(this.digits);
        sb.append('}');
        return sb.toString();
    }
}
