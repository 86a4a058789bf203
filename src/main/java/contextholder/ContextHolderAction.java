/*
 * Performs one fixed action on a FormNavigator each time it is invoked, chosen by the variant
 * given at construction. Only variant 0 returns a new object. Every other variant returns Unit
 * after calling show or dismiss on the same navigator. The action can be repeated, since nothing
 * is recorded between calls.
 */
package contextholder;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import forms.FormNavigator;

/**
 * Variant 0 builds a new ContextHolder. Odd variants 1 to 27 call show(), and even variants from 2
 * call dismiss().
 */
public final class ContextHolderAction implements Function0 {
    /**
     * Worked cases: 0 builds a ContextHolder, 13 shows, 14 dismisses, and 29 dismisses even though
     * it is odd, because it falls to the default branch.
     */
    public final int variant;
    /**
     * Supplies the context for variant 0 and receives show or dismiss for every other variant.
     */
    public final FormNavigator $holder;

    public ContextHolderAction(FormNavigator holder, int variant) {
        this.variant = variant;
        this.$holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The holder's context. Every call creates a new
                // holder; nothing is cached.
                return new ContextHolder($holder.getContext());
            // Odd variants up to 27 show and even ones dismiss; the cases differ only in their
            // number, so any two variants of the same parity in this range behave alike.
            case 1:
                $holder.show();
                return Unit.INSTANCE;
            // Variant 2 is the first that dismisses; variant 0, though even, builds a holder
            // instead.
            case 2:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 3:
                $holder.show();
                return Unit.INSTANCE;
            case 4:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 5:
                $holder.show();
                return Unit.INSTANCE;
            case 6:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 7:
                $holder.show();
                return Unit.INSTANCE;
            case 8:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 9:
                $holder.show();
                return Unit.INSTANCE;
            case 10:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 11:
                $holder.show();
                return Unit.INSTANCE;
            case 12:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 13:
                $holder.show();
                return Unit.INSTANCE;
            case 14:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 15:
                $holder.show();
                return Unit.INSTANCE;
            case 16:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 17:
                $holder.show();
                return Unit.INSTANCE;
            case 18:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 19:
                $holder.show();
                return Unit.INSTANCE;
            case 20:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 21:
                $holder.show();
                return Unit.INSTANCE;
            case 22:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 23:
                $holder.show();
                return Unit.INSTANCE;
            case 24:
                $holder.dismiss();
                return Unit.INSTANCE;
            case 25:
                $holder.show();
                return Unit.INSTANCE;
            case 26:
                $holder.dismiss();
                return Unit.INSTANCE;
            // This is the last variant that shows; odd values past it do not.
            case 27:
                $holder.show();
                return Unit.INSTANCE;
            // Covers 28, any value above it and any negative value, all of which call dismiss().
            default:
                $holder.dismiss();
                return Unit.INSTANCE;
        }
    }
}
