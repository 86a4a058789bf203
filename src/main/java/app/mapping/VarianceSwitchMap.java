/*
 * Maps each TypeVariance ordinal to a fixed case number from 1 to 3, so a switch keeps working
 * even if the enum's order changes.
 */
package app.mapping;

import types.TypeVariance;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$types$TypeVariance;

    static {
        int[] ordinals = new int[TypeVariance.values().length];
        // NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at 0,
        // which no case matches.
        try {
            ordinals[TypeVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TypeVariance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TypeVariance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$TypeVariance = ordinals;
    }
}
