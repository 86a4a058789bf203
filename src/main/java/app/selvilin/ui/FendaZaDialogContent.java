/*
 * Re-runs one of two composables with the arguments it captured, so the call can be repeated with
 * the same values. The constructor fixes $id: the RequestDetails constructor sets 0 and replays
 * FendaZaComposables.RequestDetailsContent, while the Modifier constructor sets 1 and replays
 * AppHelpers.LabeledInputField. The shared Object and Function fields hold different types for
 * each $id, and invoke casts them back according to that id.
 */
package app.selvilin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lordazo.features.core.domain.model.FendaZa;

import app.ui.common.AppHelpers;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FendaZaDialogContent implements Function2 {
    /**
     * Changed mask from the first call; invoke sets its lowest bit before passing it on, while
     * $default goes through unchanged.
     */
    public final int $changed;
    public final int $default;
    public final boolean $isConfirming$inlined;
    public final boolean $isConfirming8$inlined;
    public final int $id;
    public final Object $summaryTitleText$inlined;
    public final Object $summaryLabel$inlined;
    /**
     * Holds the fourth Function0 for id 0 and the Function1 callback for id 1.
     */
    public final Function $onConfirm;
    public final Object $summaryValue$inlined;
    public final Object $targetShiftInfo$inlined;

    public FendaZaDialogContent(Modifier modifier, String str, boolean z, String str2, boolean z2, String str3, Function1 function1, int i, int i2) {
        this.$id = 1;
        this.$targetShiftInfo$inlined = modifier;
        this.$summaryLabel$inlined = str;
        this.$isConfirming$inlined = z;
        this.$summaryValue$inlined = str2;
        this.$isConfirming8$inlined = z2;
        this.$summaryTitleText$inlined = str3;
        this.$onConfirm = function1;
        this.$changed = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                // These casts rely on the id 0 constructor's pairing: the first three Function0
                // values sit in $summaryLabel, $summaryValue and $summaryTitleText, in that order.
                FendaZa.RequestDetails requestDetails = (FendaZa.RequestDetails) this.$targetShiftInfo$inlined;
                Function0 function0 = (Function0) this.$summaryLabel$inlined;
                Function0 function02 = (Function0) this.$summaryValue$inlined;
                Function0 function03 = (Function0) this.$summaryTitleText$inlined;
                Function0 function04 = (Function0) this.$onConfirm;
                Composer composer = (Composer) obj;
                FendaZaComposables.RequestDetailsContent(requestDetails, this.$isConfirming$inlined, this.$isConfirming8$inlined, function0, function02, function03, function04, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
            default:
                // For id 1 the second String sits in $summaryValue and the third in
                // $summaryTitleText; the two booleans keep the order they were passed in.
                Modifier modifier = (Modifier) this.$targetShiftInfo$inlined;
                String str = (String) this.$summaryLabel$inlined;
                String str2 = (String) this.$summaryValue$inlined;
                String str3 = (String) this.$summaryTitleText$inlined;
                Function1 function12 = (Function1) this.$onConfirm;
                Composer composer2 = (Composer) obj;
                AppHelpers.LabeledInputField(modifier, str, this.$isConfirming$inlined, str2, this.$isConfirming8$inlined, str3, function12, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only this constructor sets $id to 0; it stores its arguments in a different field order from
     * the Modifier constructor, and the casts in invoke mirror that order.
     */
    public FendaZaDialogContent(FendaZa.RequestDetails requestDetails, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i, int i2) {
        this.$id = 0;
        this.$targetShiftInfo$inlined = requestDetails;
        this.$isConfirming$inlined = z;
        this.$isConfirming8$inlined = z2;
        this.$summaryLabel$inlined = function0;
        this.$summaryValue$inlined = function02;
        this.$summaryTitleText$inlined = function03;
        this.$onConfirm = function04;
        this.$changed = i;
        this.$default = i2;
    }
}
