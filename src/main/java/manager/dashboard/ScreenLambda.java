/*
 * Restart callback for an avatar card. Compose holds it and calls invoke when the card has to be
 * drawn again; each call rebuilds the flag word and calls AvatarCard again with the stored values.
 */
package manager.dashboard;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.attachment.SessionStore;

import card.AvatarCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of AvatarCardKt.AvatarCard and repeats that call with the composer it
 * receives. Several values share String or Function0 types, so the constructor and call must keep
 * the same order, since a swap would still compile.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Six String fields (subtitle, label, hint, iconText, actionText, tag) and four Function0
     * handlers sit next to each other in the call, so these are the values a swap could mix up
     * without any error.
     */
    public final String subtitle;
    public final String label;
    public final String hint;
    public final String iconText;
    public final String actionText;
    public final boolean enabled;
    public final boolean loading;
    public final String tag;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onRetry;
    public final Function0 onClose;
    /**
     * Compose flag words captured from the original call; $changed is rebuilt in invoke, while
     * $default is passed on as is.
     */
    public final int $changed;
    public final int $default;
    public final Modifier modifier;
    public final SessionStore navigator;

    public ScreenLambda(Modifier modifier, SessionStore navigator, String subtitle, String label, String hint, String iconText, String actionText, boolean enabled, boolean loading, String tag, Function0 onClick, Function0 onLongClick, Function0 onRetry, Function0 onClose, int $changed, int $default) {
        this.modifier = modifier;
        this.navigator = navigator;
        this.subtitle = subtitle;
        this.label = label;
        this.hint = hint;
        this.iconText = iconText;
        this.actionText = actionText;
        this.enabled = enabled;
        this.loading = loading;
        this.tag = tag;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.$changed = $changed;
        this.$default = $default;
    }

    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // p2 is unboxed and then dropped, so a non-Number p2 still throws before anything is
        // drawn. The new flags are the captured $changed with bit 0 set, passed through
        // updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);

        // Returns Unit once AvatarCard returns, as Function2 requires.
        AvatarCardKt.AvatarCard(this.modifier, this.navigator, this.subtitle, this.label, this.hint, this.iconText, this.actionText, this.enabled, this.loading, this.tag, this.onClick, this.onLongClick, this.onRetry, this.onClose, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
