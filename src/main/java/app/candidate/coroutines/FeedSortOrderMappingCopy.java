/*
 * Builds a table indexed by SortOrder ordinal: POPULAR (ordinal 0) maps to 1, and LATEST keeps 0.
 * If POPULAR is absent at runtime, its slot stays 0.
 */
package app.candidate.coroutines;

public abstract class FeedSortOrderMappingCopy {
    public static final int[] $EnumSwitchMapping$0;

    // Maps SortOrder ordinals to switch indexes.
    static {
        int[] mapping = new int[SortOrder.values().length];
        try {
            mapping[SortOrder.POPULAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
