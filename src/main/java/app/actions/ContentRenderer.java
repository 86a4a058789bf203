/*
 * Implements a Function2 that calls one of three composable functions with the arguments it
 * captured, passing in the Composer it receives. The constructor that was used sets mode, and
 * invoke switches on mode to choose the call. The Object fields are shared slots whose runtime
 * type depends on mode. Each constructor puts its arguments into slots, and the matching branch
 * casts them back in the same positions. Mode 0 calls ComposeHelpers.RenderFormFields, mode 1
 * calls AppUtils.signatureDialog, and mode 2 calls RosterUtils.PermissionRequest.
 */
package app.actions;

import android.content.Context;
import android.graphics.Bitmap;

import com.lordazo.features.core.domain.model.Attachment;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.recompose.ComposableLambda;

import app.form.FormsCallbacks;

import androidx.compose.runtime.Composer;

import formui.ComposeHelpers;

import app.roster.ui5.AppUtils;
import app.roster.ui5.RosterUtils;

public final class ContentRenderer implements Function2 {
    /**
     * Holds 0, 1 or 2, as set by the constructor. Any value other than 0 or 1 falls into the
     * default branch, which is the mode-2 call.
     */
    public final int mode;
    public final Object target;
    public final Object label;
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final Object extra;
    public final Object action;
    public final Object callback;
    /**
     * Before being passed on, this value has its lowest bit set and goes through
     * updateChangedFlags. The defaults value below is passed through unchanged.
     */
    public final int changed;
    public final int defaults;

    /**
     * Mode 0. The tab goes into label and uiControllerRef goes into action, and invoke casts them
     * back to String and Integer. If these slot assignments change without the matching change in
     * the case-0 cast, the call throws ClassCastException.
     */
    public ContentRenderer(List sections, Map answers, Map imageBitmaps, boolean isResign, Boolean pickerSheetVisible, String tab, Integer uiControllerRef, FormsCallbacks uiController, int i, int i2) {
        this.mode = 0;
        this.target = sections;
        this.primary = answers;
        this.secondary = imageBitmaps;
        this.flag = isResign;
        this.extra = pickerSheetVisible;
        this.label = tab;
        this.action = uiControllerRef;
        this.callback = uiController;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Mode 2. extra holds onConfirm and action holds onDismiss, in that order. callback holds the
     * content lambda that is passed as the last argument.
     */
    public ContentRenderer(Context context, String title, String message, String note, boolean isVisible, Function0 onConfirm, Function0 onDismiss, ComposableLambda content, int i, int i2) {
        this.mode = 2;
        this.target = context;
        this.label = title;
        this.primary = message;
        this.secondary = note;
        this.flag = isVisible;
        this.extra = onConfirm;
        this.action = onDismiss;
        this.callback = content;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Mode 1. primary holds onDismiss and extra holds the bitmap. label, action and callback hold
     * the first, second and third Function1 handlers, in that order.
     */
    public ContentRenderer(Context context, boolean isEnabled, Function0 onDismiss, Attachment attachment, Bitmap bitmap, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, int i, int i2) {
        this.mode = 1;
        this.target = context;
        this.flag = isEnabled;
        this.primary = onDismiss;
        this.secondary = attachment;
        this.extra = bitmap;
        this.label = firstHandler;
        this.action = secondHandler;
        this.callback = thirdHandler;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // OR-ing in 1 sets the lowest bit before the flags are rewritten. For example, a
                // stored changed of 6 becomes 7. Every branch returns Unit.INSTANCE.
                ComposeHelpers.RenderFormFields((List) this.target, (Map) this.primary, (Map) this.secondary, this.flag, (Boolean) this.extra, (String) this.label, (Integer) this.action, (FormsCallbacks) this.callback, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                AppUtils.signatureDialog((Context) this.target, this.flag, (Function0) this.primary, (Attachment) this.secondary, (Bitmap) this.extra, (Function1) this.label, (Function1) this.action, (Function1) this.callback, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                RosterUtils.PermissionRequest((Context) this.target, (String) this.label, (String) this.primary, (String) this.secondary, this.flag, (Function0) this.extra, (Function0) this.action, (ComposableLambda) this.callback, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
