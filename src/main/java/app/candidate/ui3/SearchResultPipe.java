/*
 * Moves one reusable input buffer through a cycle, and turns each queued buffer into a timestamped
 * item list that goes to an output taken from a queue. d() hands the buffer out, a() returns it as
 * queued, and c() consumes it and frees it again, so calls must follow that order. pending and
 * content hold different types depending on use, so each accessor only works when its matching
 * type was stored.
 */
package app.candidate.ui3;

import G3.a_2;
import G3.d_2;
import G3.f_2;
import Y2.b_2;

import android.os.Bundle;
import android.os.Parcel;

import com.google.common.collect.ImmutableList;
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter;
import com.lordazo.features.core.domain.model.UIState;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class SearchResultPipe implements d_2 {

    public boolean released;

    public int state;     // 0=input free, 1=input handed out, 2=input queued
    public Object pending;     // ArrayDeque | l5.d_2[] | CandidateSearchFilter | parent SearchResultPipe
    public Object content;     // G3.f_2 | n5.j | UIState | l5.d_2[]

    /**
     * Leaves pending and content null, so they must be set before c() or flush(), which
     * dereference them.
     */
    public static SearchResultPipe create() {
        SearchResultPipe pipe = new SearchResultPipe();
        pipe.released = false;
        pipe.state = 0;
        return pipe;
    }

    public UIState uiState() {
        return (UIState) content;
    }

    public CandidateSearchFilter searchFilter() {
        return (CandidateSearchFilter) pending;
    }

    public SearchResultPipe copyWith() {
        // Fails unless content is non-null.
        o5.B_2.b((n5.j) content != null, "execute parameter required");
        l5.d_2[] entries = (l5.d_2[]) pending;
        boolean released = this.released;
        int state = this.state;
        SearchResultPipe pipe = new SearchResultPipe();
        pipe.pending = this;
        pipe.content = entries;
        // A released pipe whose pending is null yields an unreleased copy.
        pipe.released = entries != null && released;
        pipe.state = state;
        return pipe;
    }

    /* ── Transfer aspect ───────────────────────────────────────── */

    @Override
    public Object d() {
        b_2.i(!released);

        // A second call before c() or flush() returns null.
        if (state != 0) return null;
        state = 1;
        return (f_2) content;
    }

    @Override
    public void a(f_2 inputBuffer) {
        b_2.i(!released);
        b_2.i(state == 1);
        // Only the buffer handed out by d() may come back.
        b_2.d((f_2) content == inputBuffer);
        state = 2;
    }

    @Override
    public Object c() {
        ArrayDeque<a_2> queue   = (ArrayDeque<a_2>) pending;
        f_2             buf     = (f_2) content;

        b_2.i(!released);

        // Nothing is produced until the buffer is queued and an output waits, and outputs are
        // served front first.
        if (state == 2 && !queue.isEmpty()) {
            a_2 out = queue.removeFirst();

            // When buf.e(4) holds, the output only gets a(4) and no bytes are parsed.
            if (buf.e(4)) {
                out.a(4);
            } else {
                long ts = buf.f;
                byte[] raw = buf.d.array();

                // Parcel unmarshal
                Parcel p = Parcel.obtain();
                p.unmarshall(raw, 0, raw.length);
                p.setDataPosition(0);
                Bundle b = p.readBundle(Bundle.class.getClassLoader());
                p.recycle();

                ArrayList<Bundle> bundles =
                        b.getParcelableArrayList("c");
                // Throws NullPointerException when the Bundle has no list under "c".
                bundles.getClass();

                // restore item list from Bundle
                ImmutableList<X2.b_2> items =
                        Y2.a_2.a(X2.b_2.J0, bundles);

                i3.a_2 result = new i3.a_2(ts, items);
                out.i(buf.f, result, 0L);
            }

            // Clearing the buffer and resetting state lets the next d() hand it out.
            buf.h();
            state = 0;
            return out;
        }

        return null;
    }

    @Override
    public void b(long position) {
    }

    @Override
    public void flush() {
        b_2.i(!released);
        ((f_2) content).h();
        // Frees the buffer whether it was handed out or queued, and queued outputs stay in the
        // queue.
        state = 0;
    }

    @Override
    public void release() {
        released = true;
    }
}
