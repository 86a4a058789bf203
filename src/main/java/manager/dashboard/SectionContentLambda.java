/*
 * Composable content for a form section laid out with constraints. When Compose cannot skip it,
 * invoke pads the area and reads three remembered values: a DateFormatter, a ConstraintLayoutScope
 * and a Boolean state. From these it gets a measure policy and a measurer, then draws a
 * ButtonContainer whose content is a RerouteConfirmContent built from them and the twelve stored
 * fields.
 */
package manager.dashboard;

import semantics.Clickable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import constraint.ConstraintLayoutScope;
import constraint.DateFormatter;

import app.attachment.SessionStore;

import app.claims.actions.SemanticsBlock;

import app.ui.util2.ComposeAndroidUtils;

import androidx.compose.foundation.layout.PaddingInDp;

import app.ui.recompose.ComposableLambdas;

import dialogs.ErrorDialogs;

import helpers.GroupHelpers;

import layout.ButtonContainer;
import layout.LayoutMeasurePolicy;

import tuples.Pair2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2{
    public final SessionStore navigator;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String placeholder;
    public final String errorText;
    public final String helperText;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function0 onSubmit;

    public SectionContentLambda(SessionStore navigator, String title, String subtitle, String label, String placeholder, String errorText, String helperText, boolean enabled, boolean loading, Function0 onBack, Function0 onNext, Function0 onSubmit) {
        this.navigator = navigator;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.placeholder = placeholder;
        this.errorText = errorText;
        this.helperText = helperText;
        this.enabled = enabled;
        this.loading = loading;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSubmit = onSubmit;
    }

    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        int changed = ((Number) p2).intValue();
        // Skipping is possible only when masking with 11 leaves exactly 2, that is, bit 1 is set
        // and bits 0 and 3 are clear, and the composer also reports that it is skipping. For
        // example, changed = 2 gives 2 & 11 = 2 and may skip, while 3 gives 3 and always draws.
        if ((changed & 11) == 2){
            ComposerImpl skipping = (ComposerImpl)composer;
            if (skipping.getSkipping()){
                skipping.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        float horizontal = 18;
        float vertical = 16;
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        final Modifier modifier = PaddingInDp.padding(Modifier.Companion, horizontal, vertical);
        // opens the outer and the inner group and reads the inner group's remembered value
        Object remembered = GroupHelpers.startGroupsAndGetRemembered(composerImpl, -270267499, -3687241);
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // An empty slot means this group has no value yet, so a DateFormatter is created;
        // otherwise the slot's value is used.
        Object value = remembered == empty ? ErrorDialogs.rememberDateFormatter(composerImpl) : remembered;

        // Closes the inner group the helper opened. The outer group stays open until the final
        // endReplaceGroup, so every start in this method has a matching end.
        composerImpl.endReplaceGroup();
        final DateFormatter dateFormatter = (DateFormatter)value;
        composerImpl.startReplaceGroup(-3687241);
        remembered = composerImpl.rememberedValue();
        value = remembered == empty ? ErrorDialogs.rememberConstraintLayoutScope(composerImpl) : remembered;

        composerImpl.endReplaceGroup();
        final ConstraintLayoutScope layoutScope = (ConstraintLayoutScope)value;

        // On first use the Boolean state starts as false and is written to the slot.
        // neverEqualPolicy makes every write count as a change, even when the same value is
        // written again.
        composerImpl.startReplaceGroup(-3687241);
        Object contentState = composerImpl.rememberedValue();
        if (contentState == empty) {
            contentState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            composerImpl.updateRememberedValue(contentState);
        }
        composerImpl.endReplaceGroup();
        // The pair's first element is the measure policy given to ButtonContainer, and its second
        // is the measurer callback passed to the content.
        final Pair2 measurement = ComposeAndroidUtils.rememberConstraintMeasurer(layoutScope, (MutableState)contentState, dateFormatter, composerImpl);
        final LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy)measurement.first;
        Function0 measurer = (Function0)measurement.second;
        // The click modifier gets false and a semantics block built from the DateFormatter with
        // kind 5; 48 is the flag word for the ButtonContainer call.
        ButtonContainer.Content(Clickable.clickable(modifier, false, new SemanticsBlock(dateFormatter, 5)) ,
                    ComposableLambdas.composableLambda(composerImpl, -819893854,
                            new RerouteConfirmContent(layoutScope, measurer, this.navigator, this.title, subtitle, label, placeholder, this.errorText, helperText, enabled, loading, onBack, onNext, onSubmit)), measurePolicy, composerImpl, 48);
        // Ends the outer group opened by startGroupsAndGetRemembered. Dropping this call, or
        // reordering the three remember groups above it, would misalign the composer's groups on
        // the next recomposition.
        composerImpl.endReplaceGroup();


        return Unit.INSTANCE;
    }
}
