package app.dialog;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.ui.role.RoleSwitchDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A list to pick one item from (app.ui.role's RoleSwitchDialog), as the compiled screens call it:
 * onSelect gets the position of the picked item in items. Bit 2 of defaults leaves the first
 * selection empty, bit 32 leaves the dialog dismissible.
 */
public final class SelectionDialog {
    private SelectionDialog() {
    }

    public static void show(String title, String selected, List<String> items, String confirmText, String cancelText,
                            boolean dismissible, Function1 onSelect, Function0 onCancel, Function0 onDismiss,
                            Composer composer, int changed, int defaults) {
        String first = (defaults & 2) != 0 || selected == null ? "" : selected;
        Function1<String, Unit> pick = item -> {
            onSelect.invoke(items.indexOf(item));
            return Unit.INSTANCE;
        };
        RoleSwitchDialogKt.RoleSwitchDialog(title, first, items, confirmText, cancelText, (defaults & 32) != 0 || dismissible,
                pick, onCancel, onDismiss, composer, 0);
    }
}
