/*
 * A composable content block that draws an 18-size vector icon from AppIcons, tinted with
 * AppColors.getIconTint. It is exposed as two shared instances whose tag only picks a branch:
 * EMPTY_STATE (0) feeds RosterSlotComposables.emptyStateSlot and DEFAULT (1) feeds
 * RosterDetailComposables.defaultSlot.
 */
package app.roster.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.icons.AppIcons;
import app.ui.theme.AppColors;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda EMPTY_STATE = new ContentLambda(0);
    public static final ContentLambda DEFAULT = new ContentLambda(1);
    /**
     * Zero takes the first branch and any other value the default branch; the two branches make
     * identical calls.
     */
    public final int variant;

    public ContentLambda(int variant) {
        this.variant = variant;
    }

    public final void invoke(Composer composer, int i) {
        ComposerImpl composerImpl;
        // Both variants draw the same icon.
        switch (this.variant) {
            case 0:
                // When the bits under mask 11 equal 2 and the composer is skipping, the inputs are
                // unchanged, so the group is skipped rather than recomposed.
                if ((i & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    z0.IconCalls.vectorIcon(AppIcons.getIcon(), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), AppColors.getIconTint(), composer, 3504, 0);
                }
                break;
            default:
                if ((i & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    z0.IconCalls.vectorIcon(AppIcons.getIcon(), androidx.compose.foundation.layout.SizeInDp.size(Modifier.Companion, 18), AppColors.getIconTint(), composer, 3504, 0);
                }
                break;
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The boxed int is read through Number, so any Number subclass is accepted, while a null
        // throws NullPointerException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
