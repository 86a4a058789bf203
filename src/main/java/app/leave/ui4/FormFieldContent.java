/*
 * Captures the arguments for AppHelpers.TimeSelectionSection so that it can be re-run as a
 * composable block. On invoke it takes the Composer and the int, and discards the int after
 * unboxing. It then calls TimeSelectionSection with the captured values in constructor order, a
 * changed mask from updateChangedFlags(55), and the captured second int.
 */
package app.leave.ui4;

import java.time.LocalTime;

import androidx.compose.runtime.Composer;

import app.ui.common.AppHelpers;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent implements Function2 {
    public final LocalTime $formData;
    public final boolean $formData2;
    public final boolean $formData3;
    public final boolean $formData4;
    public final String $formData5;
    public final boolean $formData6;
    public final boolean $formData7;
    public final boolean $formData8;
    public final boolean $isDropdown;
    public final boolean $isEditMode;
    public final Function1 $isEnabled;
    public final boolean $isGrouped;
    public final boolean $isRequired;
    public final boolean $isVisible;
    public final Function0 $label;
    public final Function1 $onApplyChanges;
    public final Function1 $onRequestExport;
    public final Modifier $modifier;
    /**
     * Holds the constructor's last int; the int just before it is accepted but not stored.
     */
    public final int $$changed1;

    /**
     * The booleans are stored under names that do not follow their position: z goes to $formData2,
     * z3 to $isVisible and z5 to $formData4. invoke passes them back in constructor order, so what
     * must match the callee is the order of fields in the call, not their names.
     */
    public FormFieldContent(Modifier modifier2, boolean z, boolean z2, boolean z3, String str, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, LocalTime localTime, boolean z9, boolean z10, boolean z11, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int i, int i2) {
        this.$modifier = modifier2;
        this.$formData2 = z;
        this.$formData3 = z2;
        this.$isVisible = z3;
        this.$formData5 = str;
        this.$isRequired = z4;
        this.$formData4 = z5;
        this.$formData6 = z6;
        this.$formData7 = z7;
        this.$formData8 = z8;
        this.$formData = localTime;
        this.$isDropdown = z9;
        this.$isEditMode = z10;
        this.$isGrouped = z11;
        this.$isEnabled = function1;
        this.$onRequestExport = function12;
        this.$onApplyChanges = function13;
        this.$label = function0;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed and discarded, so a null there throws
        // NullPointerException. The changed mask always comes from updateChangedFlags(55), not
        // from the caller.
        AppHelpers.TimeSelectionSection(this.$modifier, this.$formData2, this.$formData3, this.$isVisible, this.$formData5, this.$isRequired, this.$formData4, this.$formData6, this.$formData7, this.$formData8, this.$formData, this.$isDropdown, this.$isEditMode, this.$isGrouped, this.$isEnabled, this.$onRequestExport, this.$onApplyChanges, this.$label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55), this.$$changed1);
        return Unit.INSTANCE;
    }
}
