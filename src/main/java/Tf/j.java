/*
 * Iterator that maps each element of a source's inner iterator through the source's function b,
 * applied lazily on each call to next. Mode 0 wraps a k_2 and mode 1 wraps a bi.r_2, and each
 * takes source.a's iterator once at construction. hasNext delegates in both modes. remove is
 * passed through in mode 0 only, and mode 1 rejects it as read-only.
 */
package Tf;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class j implements Iterator, Mg.a_2 {
    public final int a;
    public final Object c;
    public final Iterator b;

    public j(k_2 source) {
        this.a = 0;
        this.c = source;
        this.b = source.a.iterator();
    }

    public j(bi.r_2 source) {
        this.a = 1;
        this.c = source;
        this.b = source.a.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.a) {
            case 0:
                return this.b.hasNext();
            default:
                return this.b.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.a) {
            case 0:
                // The mapping runs on every call to next and its result is not cached, so it runs
                // once per element consumed.
                return ((Function1) ((k_2) this.c).b).invoke(this.b.next());
            default:
                return ((bi.r_2) this.c).b.invoke(this.b.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.a) {
            case 0:
                this.b.remove();
                break;
            default:
                // Mode 1 never touches the inner iterator here, so the source collection stays
                // unchanged.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
