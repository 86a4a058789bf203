package app.roster.ui4;

import R0.p_2;

/**
 * Slot wrappers built once at class load, each with a fixed integer key.
 */
public abstract class RosterSlotComposables {
    public static final p_2 emptyStateSlot = new p_2(712277116, ContentLambda.EMPTY_STATE, false);
    public static final p_2 loadingSlot = new p_2(-992048435, PlaceholderItem.LOADING, false);
    public static final p_2 errorSlot = new p_2(-131431682, DividerItem.INSTANCE, false);
}
