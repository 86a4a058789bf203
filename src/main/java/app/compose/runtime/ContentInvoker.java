/*
 * Replays a QuickMenuScaffoldKt.AppScaffold call: the constructor captures all its arguments plus
 * the changed and defaults bit words, and invoke passes them back with the composer it receives.
 * Between replays only the composer and the recomputed changed flags differ; every other value is
 * the captured one.
 */
package app.compose.runtime;

import androidx.compose.runtime.Composer;

import app.radar.QuickMenuScaffoldKt;
import app.ui.recompose.ComposableLambda;

import app.attachment.SessionStore;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material.ScaffoldState;

/**
 * Holds every argument of one QuickMenuScaffoldKt.AppScaffold call so the call can be replayed with a new
 * composer. The field order mirrors the AppScaffold parameter list, so a new parameter means
 * changing the constructor, the fields and the call together.
 */
public final class ContentInvoker implements Function2 {

    /**
     * The fields from screenContext through lambdaContent reach AppScaffold by position in
     * declaration order, so swapping two fields of the same type, such as two boolean flags, still
     * compiles but hands each value to the wrong parameter.
     */
    public final ScaffoldState screenContext;

    public final SessionStore config;

    public final String firstText;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final boolean fourthFlag;

    public final boolean fifthFlag;

    public final String secondText;

    public final String thirdText;

    public final String fourthText;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function1 valueAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function0 fifthAction;

    public final Function0 sixthAction;

    public final boolean sixthFlag;

    public final boolean seventhFlag;

    public final boolean eighthFlag;

    public final Function2 firstContent;

    public final boolean ninthFlag;

    public final boolean tenthFlag;

    public final int count;

    public final float dimension;

    public final Brush brush;

    public final Function2 secondContent;

    public final ComposableLambda lambdaContent;

    /**
     * The change bits for AppScaffold are spread over three ints, changed, changed1 and changed2,
     * which are handed on in that order.
     */
    public final int changed;

    public final int changed1;

    public final int changed2;

    /**
     * defaults reaches AppScaffold exactly as captured, with no recomputation in invoke.
     */
    public final int defaults;

    /**
     * Stores every argument as given, with no null or range checks, so a bad value only shows up
     * when invoke runs AppScaffold.
     */
    public ContentInvoker(ScaffoldState screenContext, SessionStore config, String firstText, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, String secondText, String thirdText, String fourthText, Function0 firstAction, Function0 secondAction, Function1 valueAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, boolean sixthFlag, boolean seventhFlag, boolean eighthFlag, Function2 firstContent, boolean ninthFlag, boolean tenthFlag, int count, float dimension, Brush brush, Function2 secondContent, ComposableLambda lambdaContent, int changed, int changed1, int changed2, int defaults) {
        this.screenContext = screenContext;
        this.config = config;
        this.firstText = firstText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.valueAction = valueAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.firstContent = firstContent;
        this.ninthFlag = ninthFlag;
        this.tenthFlag = tenthFlag;
        this.count = count;
        this.dimension = dimension;
        this.brush = brush;
        this.secondContent = secondContent;
        this.lambdaContent = lambdaContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    /**
     * The second argument is unboxed and then discarded; the changed bits come from the captured
     * fields, not from the caller.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first changed word gets its lowest bit set before updateChangedFlags, e.g. a
        // captured 0x10 becomes 0x11; changed1 and changed2 go through updateChangedFlags as they
        // are.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // lambdaContent is cast to Function3 for its AppScaffold parameter, so the
        // ComposableLambda stored here must implement Function3 or the cast throws at replay time.
        QuickMenuScaffoldKt.AppScaffold(this.screenContext, this.config, this.firstText, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.secondText, this.thirdText, this.fourthText, this.firstAction, this.secondAction, this.valueAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.sixthFlag, this.seventhFlag, this.eighthFlag, this.firstContent, this.ninthFlag, this.tenthFlag, this.count, this.dimension, this.brush, this.secondContent, (Function3) this.lambdaContent, composer, changedFlags, changedFlags1, changedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
