package app.roster.ui4;

import R0.p_2;

/**
 * defaultSlot wraps ContentLambda.DEFAULT, which draws the same icon as emptyStateSlot.
 */
public abstract class RosterDetailComposables {
    public static final p_2 defaultSlot = new p_2(-2128429567, ContentLambda.DEFAULT, false);
    public static final p_2 detailSlot = new p_2(-469220756, PlaceholderItem.DETAIL, false);
}
