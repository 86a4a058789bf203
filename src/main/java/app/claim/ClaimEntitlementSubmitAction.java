/*
 * Draws one claim entitlement card: the object stores the card's title, entitlement, selection,
 * enabled, expanded and subtitle values at construction and forwards them to
 * ClaimsUiKt.ClaimEntitlementCard when Compose invokes it with a composer.
 */
package app.claim;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import v5.ClaimsUiKt;

import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClaimEntitlementSubmitAction implements Function2 {
    public final String title;
    public final ClaimEntitlement entitlement;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final String subtitle;

    public ClaimEntitlementSubmitAction(Modifier modifier, String title, ClaimEntitlement entitlement, boolean isSelected, boolean isEnabled, boolean isExpanded, String subtitle, int changed) {
        this.title = title;
        this.entitlement = entitlement;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(513);
        // The card receives flags computed from the fixed constant given to updateChangedFlags,
        // not from the caller's integer, and the stored values are passed in constructor order.
        ClaimsUiKt.ClaimEntitlementCard(this.title, this.entitlement, this.isSelected, this.isEnabled, this.isExpanded, this.subtitle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
