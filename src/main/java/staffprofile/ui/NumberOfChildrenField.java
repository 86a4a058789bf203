/*
 * Renders the number-of-children picker inside an AnimatedVisibility block when it is invoked with
 * the scope, a Composer and a number. It reads the label, the compulsory and editable flags and
 * the current count, offers RosterFormOptions.digits as the choices, and draws everything through
 * AppComposablesKt.MenuItemRow. Layout of the row is reported to a MissingFieldHandler built from
 * the error map and the value-change callback. A pick goes to a MultiLambda holding the dispatch
 * action, profile, context and children callback. All inputs are captured in the constructor, so
 * each invocation re-reads the profile but reuses the same callbacks.
 */
package staffprofile.ui;

import android.content.Context;

import app.claims.actions.MultiLambda;
import app.roster.options.RosterFormOptions;
import app.types.ProfileField;
import app.ui.animation.AnimatedVisibilityScope;
import app.ui.callbacks.DispatchAction;
import app.util.AppComposablesKt;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import resources.ScopedStrings;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NumberOfChildrenField implements Function3 {
    public final Context $context;
    public final DispatchAction $dispatchAction;
    public final ProfileField $fieldType;
    public final Map $fieldErrors;
    public final Modifier $modifier;
    public final Function1 $onChildrenChange;
    public final Function2 $onValueChange;
    public final StaffProfile $profile;

    public NumberOfChildrenField(StaffProfile staffProfile, ProfileField profileField, Modifier modifier2, Map map, Function2 function2, DispatchAction dispatchAction, Context context, Function1 function1) {
        this.$profile = staffProfile;
        this.$fieldType = profileField;
        this.$modifier = modifier2;
        this.$fieldErrors = map;
        this.$onValueChange = function2;
        this.$dispatchAction = dispatchAction;
        this.$context = context;
        this.$onChildrenChange = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        String strStringResource = ScopedStrings.scopedString((Number) obj3, animatedVisibilityScope, "$this$AnimatedVisibility", 2131952678, composer);
        boolean zIsNumberOfChildrenCompulsory = this.$profile.isNumberOfChildrenCompulsory();
        boolean zIsNumberOfChildrenEditable = this.$profile.isNumberOfChildrenEditable();
        // True only when $fieldType is NUMBER_OF_CHILDREN; for any other field, or for null, the
        // row gets false in that argument.
        boolean z = this.$fieldType == ProfileField.NUMBER_OF_CHILDREN;
        String numberOfChildren = this.$profile.getNumberOfChildren();
        ArrayList<String> arrayList = RosterFormOptions.digits;
        // A new handler, with selector 2, is built on every invocation and attached to the
        // caller's modifier through LayoutModifiers.onPositioned.
        MissingFieldHandler missingFieldHandler = new MissingFieldHandler(this.$fieldErrors, this.$onValueChange, 2);
        // The row itself is sized with fillMaxWidth(0.92f) on a fresh Modifier, and MultiLambda
        // gets selector 9 and false.
        AppComposablesKt.MenuItemRow(androidx.compose.ui.layout.LayoutModifiers.onPositioned(this.$modifier, missingFieldHandler), zIsNumberOfChildrenCompulsory, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(Modifier.Companion, 0.92f), 0L, 0L, false, null, zIsNumberOfChildrenEditable, z, arrayList, strStringResource, numberOfChildren, new MultiLambda(this.$dispatchAction, this.$profile, this.$context, this.$onChildrenChange, 9, false), composer, 1073742208, 0, 12408);
        return Unit.INSTANCE;
    }
}
