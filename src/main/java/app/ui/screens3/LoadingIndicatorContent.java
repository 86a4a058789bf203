/*
 * Stateless composable body, shared through INSTANCE, that draws a centred ProgressIndicator in
 * the primary colour; ComposableSingletons wraps it as loadingIndicatorLambda.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SizeInDp;

import app.ui.slider.ProgressIndicator;

import app.ui.theme.AppColors;
import app.ui.theme.ContentAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorContent implements Function2 {
    public static final LoadingIndicatorContent INSTANCE = new LoadingIndicatorContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Flags 2 (2 & 11 = 2) on a skipping composer skip to the group end; other flags redraw
        // the indicator.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Passes 18 to SizeInDp.size on the base modifier l_2.a.
            ProgressIndicator.ProgressIndicator(ContentAlignment.center(), SizeInDp.size(l_2.a, 18), AppColors.getColorPrimary(), composer, 3504);
        }
        return Unit.INSTANCE;
    }
}
