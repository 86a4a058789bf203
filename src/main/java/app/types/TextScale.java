package app.types;

import Fg.a_2;

import kotlin.enums.EnumEntriesKt;

/**
 * value is a text scale factor and label a string resource id; LARGE turns 16 into 18.4.
 */
public enum TextScale {
    SMALL(1.0f, R.string.text_scale_small),
    MEDIUM(1.1f, R.string.text_scale_medium),
    LARGE(1.15f, R.string.text_scale_large);

    private static final a_2 $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int label;
    private final float value;

    TextScale(float f, int i) {
        this.value = f;
        this.label = i;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getLabel() {
        return this.label;
    }

    public final float getValue() {
        return this.value;
    }
}
