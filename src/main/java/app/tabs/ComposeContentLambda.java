/*
 * Compose content function that draws nothing. Given a Composer and the changed-flags integer, it
 * either skips to the group end or just returns Unit. Three shared instances, differing only in
 * kind, are handed to the ComposableLambda holders in ListComposables, DetailComposables and
 * SettingsComposables.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Each instance is shared. None holds state beyond its kind, so one instance can serve every
     * call.
     */
    public static final ComposeContentLambda first = new ComposeContentLambda(0);
    public static final ComposeContentLambda second = new ComposeContentLambda(1);
    public static final ComposeContentLambda third = new ComposeContentLambda(2);
    public final int kind;

    public ComposeContentLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch runs the same body, so kind only tells the instances apart. Any value other
        // than 0 or 1 takes the default branch.
        switch (this.kind) {
            case 0:
                // The Composer is cast to ComposerImpl, so any other Composer implementation
                // throws ClassCastException here.
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj);
                // Skip the group when nothing changed and skipping is allowed
                if ((((Number) obj2).intValue() & 11) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj);
                if ((((Number) obj2).intValue() & 11) == 2 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj);
                if ((((Number) obj2).intValue() & 11) == 2 && composerImpl3.getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
