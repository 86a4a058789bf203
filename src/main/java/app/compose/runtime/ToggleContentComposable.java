/*
 * Builds a top bar by calling AppComposablesKt.HomeTopBar with captured flags, actions, texts, a
 * dimension and a brush, plus the current boolean read from a MutableState. Each run either skips
 * the group or reads the state, remembers a BooleanChangeHandler keyed on secondFlag, firstAction,
 * fifthFlag and the state, and passes that handler to HomeTopBar as a Function1.
 */
package app.compose.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.util.AppComposablesKt;

import compose.screens.BooleanChangeHandler;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentComposable implements Function2 {

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final boolean fourthFlag;

    public final boolean fifthFlag;

    public final Function0 firstAction;

    /**
     * Its value must be a Boolean, since invoke casts it; the same state object is also one of the
     * keys for the remembered handler.
     */
    public final MutableState state;

    public final Function0 secondAction;

    public final boolean sixthFlag;

    public final boolean seventhFlag;

    public final boolean eighthFlag;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function0 fifthAction;

    public final Function0 sixthAction;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final float dimension;

    public final Brush brush;

    public ToggleContentComposable(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, Function0 firstAction, MutableState mutableState, Function0 secondAction, boolean sixthFlag, boolean seventhFlag, boolean eighthFlag, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, String firstText, String secondText, String thirdText, float dimension, Brush brush) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.firstAction = firstAction;
        this.state = mutableState;
        this.secondAction = secondAction;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.dimension = dimension;
        this.brush = brush;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // Skips only when the masked changed bits equal 2 and the composer is skipping; because of
        // the &&, the ComposerImpl cast happens only after the first test passes.
        if ((((Number) changedArg).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            MutableState mutableState = this.state;
            boolean stateValue = ((Boolean) mutableState.getValue()).booleanValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The replaceable group with this fixed key brackets the remember step, and it must be
            // closed by endReplaceGroup below before HomeTopBar runs.
            composerImpl.startReplaceableGroup(1159012147);
            // The four changed results are combined with | rather than ||, so every changed call
            // runs each time and the order of recorded keys stays stable; e.g. when only the state
            // changes, the result is still true.
            boolean changed = composerImpl.changed(this.secondFlag);
            Function0 function0 = this.firstAction;
            boolean changed2 = changed | composerImpl.changed(function0);
            boolean fifthFlag = this.fifthFlag;
            boolean changed3 = changed2 | composerImpl.changed(fifthFlag) | composerImpl.changed(mutableState);
            Object rememberedValue = composerImpl.rememberedValue();
            // A new handler is built when any key changed or nothing is stored yet (Composer
            // Empty); otherwise the stored one is reused, so HomeTopBar gets the same instance
            // across recompositions with unchanged keys.
            if (changed3 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new BooleanChangeHandler(this.secondFlag, function0, fifthFlag, mutableState);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composerImpl.endReplaceGroup();
            // HomeTopBar gets stateValue as its fifth argument, the remembered handler in place of
            // firstAction, and 0 as its changed word.
            AppComposablesKt.HomeTopBar(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, stateValue, this.fifthFlag, function1, this.secondAction, this.sixthFlag, this.seventhFlag, this.eighthFlag, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.firstText, this.secondText, this.thirdText, this.dimension, this.brush, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
