package app.claim;

import R0.p_2;

public abstract class ClaimFormComposables {
    /**
     * Built once when the class loads, so every caller shares this one instance.
     */
    public static final p_2 claimFormComposable = new p_2(-716523316, LoadingPlaceholderItem.INSTANCE, false);
}
