/*
 * Static bridges from AppHelpers to two Kotlin composables; each forwards its arguments and adds
 * the trailing ints those composables take.
 */
package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.attachment2.AttachmentViewModel;
import app.navigation3.NavAction;
import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.core.domain.model.UIState;

/**
 * The compiled-form calls of {@link AppHelpers}: Kotlin can't pass a composer to a
 * {@code @Composable}, Java can.
 */
public final class AppHelpersCalls {
    /**
     * Private, so the class offers only its static calls.
     */
    private AppHelpersCalls() {
    }

    public static Modifier shimmer(Modifier modifier, boolean visible, Shape shape, Composer composer, int defaults) {
        // 0 goes in as the change bits, and defaults passes on the caller's mask.
        return ShimmerKt.shimmer(modifier, visible, shape, composer, 0, defaults);
    }

    public static void claimDetailsContent(Claim claim, UIState<?> receiptsState, UIState<?> documentsState, boolean isLoading,
                                           AttachmentViewModel fileViewer, NavAction openFileViewer, Composer composer) {
        // The composer goes last, with 0 as the change bits.
        ClaimDetailsContentKt.ClaimDetailsContent(claim, receiptsState, documentsState, isLoading, fileViewer, openFileViewer, composer, 0);
    }
}
