package app.wallet.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;

/**
 * Calls the wallet's shared composables in their JVM form (parameters, the composer and the masks),
 * for Kotlin callers that hold a composer: Kotlin can't pass one to a {@code @Composable}, Java can.
 */
public final class WalletCalls {
    private WalletCalls() {
    }

    public static void AlertDialog(Function0 onDismiss, String title, String message, int style, boolean showIcon, Painter icon, String positiveButtonLabel, String subtitle, String hint, boolean dismissible, boolean expanded, boolean enabled, Function0 onConfirm, Function0 onCancel, Function0 onNeutral, Composer composer, int changed, int changed1, int defaults) {
        WalletComposeKt.AlertDialog(onDismiss, title, message, style, showIcon, icon, positiveButtonLabel, subtitle, hint, dismissible, expanded, enabled, onConfirm, onCancel, onNeutral, composer, changed, changed1, defaults);
    }
}
