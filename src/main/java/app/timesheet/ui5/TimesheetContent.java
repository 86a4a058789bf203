/*
 * Supplies two composable bodies behind one two-argument lambda type, chosen by kind. Kind 0 lays
 * out a timesheet-by-associate card in a constraint layout. It remembers a measurer, a layout
 * scope and a boolean state across recompositions, and hands the computed measure policy and a
 * helper callback to the row content. Any other kind shows a time selector for a LocalTime with a
 * change callback. The enabled flag is forwarded to both bodies.
 */
package app.timesheet.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.camera.support.CameraHelpers;

import androidx.compose.ui.Modifier;

import constraints.ConstraintLayoutScope;
import constraints.DateFormatter;

import app.dropdown.SemanticsCallback;

import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate;

import j$.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import measure.LayoutMeasurePolicy;
import measure.ButtonContainer;

import lang.Pair2;

import app.attachment.SessionStore;

import semantics.Clickable;

import app.ui.recompose.ComposableLambdas;

import app.timesheet.ui4.BankAndAssociateContent;

import widgets.ErrorDialogs;

import app.ui.util2.ComposeAndroidUtils;

import app.ui3.ComposeHelpers;

public final class TimesheetContent implements Function2 {
    public final int kind;
    /**
     * item and callback are cast by the branch: kind 0 needs a TimesheetByAssociate and a
     * SessionStore, other kinds a LocalTime and a Function1.
     */
    public final Object item;
    public final Object callback;
    public final boolean enabled;

    public TimesheetContent(int kind, Object item, Object callback, boolean enabled) {
        this.kind = kind;
        this.item = item;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                // Composes when the changed flags report a change or the composer is not skipping;
                // otherwise the whole group is skipped and the previous output is kept.
                if ((((Number) changedObject).intValue() & 11) != 2 || !((ComposerImpl) composerObject).getSkipping()) {
                    Modifier modifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 15, 16);
                    TimesheetByAssociate timesheet = (TimesheetByAssociate) this.item;
                    SessionStore onEditClick = (SessionStore) this.callback;
                    ComposerImpl composer = (ComposerImpl) composerObject;
                    // Every group start here, including those opened inside
                    // startGroupsAndGetRememberedValue, must be matched by an end in the same
                    // order. Adding or removing one shifts the remembered slots and mixes up the
                    // three remembered values.
                    Object rememberedMeasurer = CameraHelpers.startGroupsAndGetRememberedValue(composer, -270267499, -3687241);
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (rememberedMeasurer == empty) {
                        rememberedMeasurer = ErrorDialogs.createMeasurer(composer);
                    }
                    composer.endReplaceGroup();
                    DateFormatter dateFormatter = (DateFormatter) rememberedMeasurer;
                    composer.startReplaceableGroup(-3687241);
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == empty) {
                        rememberedScope = ErrorDialogs.createLayoutScope(composer);
                    }
                    composer.endReplaceGroup();
                    ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) rememberedScope;
                    composer.startReplaceableGroup(-3687241);
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == empty) {
                        // The boolean state starts false and uses structural equality, so writing
                        // an equal value does not count as a change.
                        rememberedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(rememberedState);
                    }
                    composer.endReplaceGroup();
                    // The first element becomes the layout's measure policy. The second, a
                    // no-argument callback, is passed into BankAndAssociateContent along with the
                    // layout scope, timesheet, session and enabled flag.
                    Pair2 measurerPair = ComposeAndroidUtils.rememberConstraintMeasurer(layoutScope, (MutableState) rememberedState, dateFormatter, composer);
                    LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) measurerPair.first;
                    Function0 onHelpersChanged = (Function0) measurerPair.second;
                    // The semantics callback receives the same remembered dateFormatter used for
                    // measuring, so both work on one instance.
                    ButtonContainer.layout(Clickable.semantics(modifier, false, new SemanticsCallback(dateFormatter, 19)), ComposableLambdas.rememberComposableLambda(composer, -819893854, new BankAndAssociateContent(layoutScope, onHelpersChanged, timesheet, onEditClick, this.enabled)), measurePolicy, composer, 48);
                    composer.endReplaceGroup();
                } else {
                    ((ComposerImpl) composerObject).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) changedObject).intValue() & 11) != 2 || !((ComposerImpl) composerObject).getSkipping()) {
                    // Default branch, used for every kind other than 0: item and callback go
                    // straight to timeSelector together with enabled.
                    ComposeHelpers.timeSelector(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 0, 0, 6, 0, 11), (LocalTime) this.item, (Function1) this.callback, false, this.enabled, (Composer) composerObject, 70, 8);
                } else {
                    ((ComposerImpl) composerObject).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
