package v5;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The composables of ClaimsUiKt.kt under the names and argument orders that their compiled-form
 * callers use (README, "How the build works"): each method hands the call on to ClaimsUiKtKt, the
 * file's class. Several callers name one composable: EmptyStateMessage, emptyState and EmptyState
 * are the empty-list message, ErrorView and errorState the error with a retry button,
 * ExpandableSection, expandableSection and expandableItem the section that opens and closes,
 * ClickableLabel and textItem the tappable label.
 */
public final class ClaimsUiKt {
    private ClaimsUiKt() {
    }

    /** The empty-list message, with the change and defaults masks first (bit 1: no message given). */
    public static void EmptyStateMessage(int changed, int defaults, Composer composer, Modifier modifier, String message) {
        EmptyStateMessageKt.EmptyStateMessage(modifier, message, composer, changed, defaults);
    }

    public static void emptyState(int changed, int defaults, Composer composer, Modifier modifier, String message) {
        EmptyStateMessage(changed, defaults, composer, modifier, message);
    }

    public static void EmptyState(int changed, int defaults, Composer composer, Modifier modifier, String message) {
        EmptyStateMessage(changed, defaults, composer, modifier, message);
    }

    public static void ErrorView(Modifier modifier, String errorMessage, Function0 onRetryClick, Composer composer, int changed, int defaults) {
        ErrorViewKt.ErrorView(modifier, errorMessage, onRetryClick, composer, changed, defaults);
    }

    public static void errorState(Modifier modifier, String errorMessage, Function0 onRetryClick, Composer composer, int changed, int defaults) {
        ErrorViewKt.ErrorView(modifier, errorMessage, onRetryClick, composer, changed, defaults);
    }

    /** The modifier clipped to the shape. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClaimsUiKtKt.clipToShape(modifier, shape);
    }

    /** The scroll state, remembered across recompositions and saved, starting at the top. */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollModifiersKt.rememberScrollState(composer, 0);
    }

    /** The modifier scrolling vertically with the state; defaults bit 1 leaves it enabled. */
    public static Modifier verticalScrollable(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return ScrollModifiersKt.verticalScrollable(modifier, state, (defaults & 2) != 0 || enabled);
    }

    public static void ClickableLabel(Modifier modifier, String label, Function1 onClick, Composer composer, int changed, int defaults) {
        ClickableLabelKt.ClickableLabel(modifier, label, onClick, composer, changed, defaults);
    }

    /** The tappable label; a null modifier takes ClickableLabel's default. */
    public static void textItem(Modifier modifier, String label, Function1 onClick, Composer composer, int changed) {
        ClickableLabelKt.ClickableLabel(modifier, label, onClick, composer, changed, modifier == null ? 1 : 0);
    }

    public static void ClaimEntitlementCard(String assignmentCurrency, ClaimEntitlement claimEntitlement, boolean showDate, boolean allowToggle, boolean showAmount, String statutoryCountry, Composer composer, int changed) {
        ClaimsUiKtKt.ClaimEntitlementCard(assignmentCurrency, claimEntitlement, showDate, allowToggle, showAmount, statutoryCountry, composer, changed);
    }

    public static void IconLabelButton(Painter icon, String label, boolean selected, Function0 action, Modifier modifier, boolean compact, Composer composer, int changed, int defaults) {
        ClaimsUiKtKt.IconLabelButton(icon, label, selected, action, modifier, compact, composer, changed, defaults);
    }

    public static void ExpandableSection(Modifier modifier, String title, String value, boolean enabled, boolean expanded, PaddingValues contentPadding, long expandedColor, long collapsedColor, TextStyle style, TextStyle valueStyle, long iconTint, Shape shape, Function0 toggleExpandable, Function2 content, Composer composer, int changed, int changed1, int defaults) {
        ClaimsUiKtKt.ExpandableSection(modifier, title, value, enabled, expanded, contentPadding, expandedColor, collapsedColor, style, valueStyle, iconTint, shape, toggleExpandable, content, composer, changed, changed1, defaults);
    }

    public static void expandableSection(Modifier modifier, String title, String value, boolean enabled, boolean expanded, PaddingValues contentPadding, long expandedColor, long collapsedColor, TextStyle style, TextStyle valueStyle, long iconTint, Shape shape, Function0 toggleExpandable, Function2 content, Composer composer, int changed, int changed1, int defaults) {
        ExpandableSection(modifier, title, value, enabled, expanded, contentPadding, expandedColor, collapsedColor, style, valueStyle, iconTint, shape, toggleExpandable, content, composer, changed, changed1, defaults);
    }

    public static void expandableItem(Modifier modifier, String title, String value, boolean enabled, boolean expanded, PaddingValues contentPadding, long expandedColor, long collapsedColor, TextStyle style, TextStyle valueStyle, long iconTint, Shape shape, Function0 toggleExpandable, Function2 content, Composer composer, int changed, int changed1, int defaults) {
        ExpandableSection(modifier, title, value, enabled, expanded, contentPadding, expandedColor, collapsedColor, style, valueStyle, iconTint, shape, toggleExpandable, content, composer, changed, changed1, defaults);
    }
}
