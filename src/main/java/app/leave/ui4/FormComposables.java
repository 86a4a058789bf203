package app.leave.ui4;

import R0.p_2;

/**
 * Slot wrappers with fixed keys. dialogSlot wraps a handler that does nothing.
 */
public abstract class FormComposables {
    public static final p_2 iconSlot = new p_2(2116777165, ConditionalRepaintAction.INSTANCE, false);
    public static final p_2 dialogSlot = new p_2(2114447868, NoOpLeaveConfigHandler.INSTANCE, false);
    public static final p_2 rowSlot = new p_2(441225731, IconContent.INSTANCE, false);
}
