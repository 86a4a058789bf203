package contextholder;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v0.r_2;

/**
 * Variant 0 builds a new ContextHolder. Odd variants 1 to 27 call A(), and even variants from 2
 * call u().
 */
public final class ContextHolderAction implements Function0 {
    public final int variant;
    public final r_2 $holder;

    public ContextHolderAction(r_2 holder, int variant) {
        this.variant = variant;
        this.$holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // $holder.b must hold a Context or the cast throws. Every call creates a new
                // holder; nothing is cached.
                return new ContextHolder((Context) $holder.b);
            case 1:
                $holder.A();
                return Unit.INSTANCE;
            case 2:
                $holder.u();
                return Unit.INSTANCE;
            case 3:
                $holder.A();
                return Unit.INSTANCE;
            case 4:
                $holder.u();
                return Unit.INSTANCE;
            case 5:
                $holder.A();
                return Unit.INSTANCE;
            case 6:
                $holder.u();
                return Unit.INSTANCE;
            case 7:
                $holder.A();
                return Unit.INSTANCE;
            case 8:
                $holder.u();
                return Unit.INSTANCE;
            case 9:
                $holder.A();
                return Unit.INSTANCE;
            case 10:
                $holder.u();
                return Unit.INSTANCE;
            case 11:
                $holder.A();
                return Unit.INSTANCE;
            case 12:
                $holder.u();
                return Unit.INSTANCE;
            case 13:
                $holder.A();
                return Unit.INSTANCE;
            case 14:
                $holder.u();
                return Unit.INSTANCE;
            case 15:
                $holder.A();
                return Unit.INSTANCE;
            case 16:
                $holder.u();
                return Unit.INSTANCE;
            case 17:
                $holder.A();
                return Unit.INSTANCE;
            case 18:
                $holder.u();
                return Unit.INSTANCE;
            case 19:
                $holder.A();
                return Unit.INSTANCE;
            case 20:
                $holder.u();
                return Unit.INSTANCE;
            case 21:
                $holder.A();
                return Unit.INSTANCE;
            case 22:
                $holder.u();
                return Unit.INSTANCE;
            case 23:
                $holder.A();
                return Unit.INSTANCE;
            case 24:
                $holder.u();
                return Unit.INSTANCE;
            case 25:
                $holder.A();
                return Unit.INSTANCE;
            case 26:
                $holder.u();
                return Unit.INSTANCE;
            case 27:
                $holder.A();
                return Unit.INSTANCE;
            // Covers 28, any value above it and any negative value, all of which call u().
            default:
                $holder.u();
                return Unit.INSTANCE;
        }
    }
}
