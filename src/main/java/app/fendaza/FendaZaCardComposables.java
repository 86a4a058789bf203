package app.fendaza;

import R0.p_2;

public abstract class FendaZaCardComposables {
    /**
     * Built once when the class loads, so every caller shares this one instance.
     */
    public static final p_2 fendaZaCardComposable = new p_2(175072020, SwapRequestListItem.INSTANCE, false);
}
