package app.attachments4;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Dialog pieces, called with the composer and the changed mask as the compiled callers do. Each
 * method hands the call to the JVM form of its {@code @Composable}.
 */
public final class AttachmentHelpers {

    private AttachmentHelpers() {
    }

    /** The error dialog of {@link ConfirmDialogKt#showConfirmDialog}. */
    public static void showConfirmDialog(boolean show, Function0 onConfirm, Composer composer, int changed) {
        ConfirmDialogKt.showConfirmDialog(show, onConfirm, composer, changed);
    }
}
