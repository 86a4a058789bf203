package app.roster.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The chat room's pieces, called with the composer and the changed and default masks as the
 * compiled callers do. Each method hands the call to the JVM form of its {@code @Composable}.
 */
public final class ChatComponents {

    private ChatComponents() {
    }

    /** The add-members button of {@link ActionButtonKt#ActionButton}. */
    public static void ActionButton(Modifier modifier, boolean enabled, long tint, Function0 onClick, Composer composer, int changed, int defaults) {
        ActionButtonKt.ActionButton(modifier, enabled, tint, onClick, composer, changed, defaults);
    }

    /** The group picture's source picker: {@link picker.AttachmentSourcePickerKt#AttachmentSourcePicker}. */
    public static void InputDialog(android.content.Context context, androidx.activity.compose.ManagedActivityResultLauncher launcher, boolean allowDocuments, String source, Function1 onCameraUri, Function0 onDismiss, Function1 onError, Composer composer, int changed, int defaults) {
        picker.AttachmentSourcePickerKt.AttachmentSourcePicker(context, launcher, allowDocuments, source, onCameraUri, onDismiss, onError, composer, changed);
    }
}
