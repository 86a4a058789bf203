/*
 * Restartable wrapper that calls one of its composables again with the arguments captured at
 * construction, giving it the composer and recomputed change flags. invoke reads the composer from
 * its first argument and ignores the second. Each branch casts the shared Object fields back to
 * the types its own constructor stored, so a field read in one mode means something different in
 * another.
 */
package app.candidate.ui;

import android.content.Context;

import app.navigation.routes.SearchOrAnswerAction;
import app.ui.widgets.LabelValueRowKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * One class backs four composable calls, picked by mode: 0 InputSection, 1 lk.ListCalls.i, 2 I5.LoadingLook.q, 3
 * LabelValueRow. What the shared fields hold depends on the constructor, and only the constructors
 * set mode. That is what makes each branch's casts match the values stored in it.
 */
public final class ScreenContentLambda implements Function2 {
    public final int mode;
    /**
     * The Map in mode 0, the Context in mode 1 and the Modifier in modes 2 and 3.
     */
    public final Object subject;
    public final String label;
    /**
     * The List in mode 0, the f.c_2 launcher in mode 1, the first ArrayList in mode 2 and the
     * value text in mode 3.
     */
    public final Object content;
    public final boolean enabled;
    /**
     * The Boolean flag in mode 0, a Function1 in mode 1, the second ArrayList in mode 2 and the
     * click action in mode 3.
     */
    public final Object option;
    /**
     * The Integer in mode 0, a Function0 in mode 1, a Function2 in mode 2 and the label style in
     * mode 3.
     */
    public final Object firstCallback;
    /**
     * The SearchOrAnswerAction in mode 0, a Function1 in mode 1, a Function0 in mode 2 and the
     * content style in mode 3.
     */
    public final Object secondCallback;
    /**
     * The caller's change flags in modes 0, 1 and 3; in mode 2 a value passed through as a plain
     * argument.
     */
    public final int changed;
    /**
     * Default-argument bits, handed on unchanged in every mode.
     */
    public final int defaults;

    /**
     * Mode 3 holds LabelValueRow's arguments: onClick goes into option and the two styles into the
     * callback slots.
     */
    public ScreenContentLambda(Modifier modifier, String label, String content, boolean enabled, Function0 onClick, E1.M_2 labelStyle, E1.M_2 contentStyle, int changed, int defaults) {
        this.mode = 3;
        this.subject = modifier;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.option = onClick;
        this.firstCallback = labelStyle;
        this.secondCallback = contentStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Map map = (Map) this.subject;
                List list = (List) this.content;
                Boolean flag = (Boolean) this.option;
                Integer integer = (Integer) this.firstCallback;
                SearchOrAnswerAction action = (SearchOrAnswerAction) this.secondCallback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The flags are recomputed on each invoke from the stored value with bit 0 set;
                // the stored field is never changed.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The argument order differs from the field order: label goes fifth, after the
                // flag, and enabled third.
                InputSectionKt.InputSection(map, list, this.enabled, flag, this.label, integer, action, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) this.subject;
                f.c_2 launcher = (f.c_2) this.content;
                Function1 onChange = (Function1) this.option;
                Function0 function = (Function0) this.firstCallback;
                Function1 function1 = (Function1) this.secondCallback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // label follows enabled here, while onChange, function and function1 keep their
                // constructor order.
                lk.ListCalls.i(context, launcher, this.enabled, this.label, onChange, function, function1, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.subject;
                ArrayList items = (ArrayList) this.content;
                ArrayList otherItems = (ArrayList) this.option;
                Function2 function = (Function2) this.firstCallback;
                Function0 function1 = (Function0) this.secondCallback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // In mode 2 changed is the plain int argument given fourth to I5.LoadingLook.q, so it is
                // not combined with 1.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(294919);
                // The stored changed value goes in fourth as data, while the flags in the last
                // positions come from the constant above and defaults.
                I5.LoadingLook.q(modifier, this.enabled, this.label, this.changed, items, otherItems, function, function1, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            // Any mode other than 0, 1 or 2 lands here, and only the mode 3 constructor sets such
            // a value.
            default: {
                Modifier modifier = (Modifier) this.subject;
                String text = (String) this.content;
                Function0 onClick = (Function0) this.option;
                E1.M_2 labelStyle = (E1.M_2) this.firstCallback;
                E1.M_2 contentStyle = (E1.M_2) this.secondCallback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LabelValueRowKt.LabelValueRow(modifier, this.label, text, this.enabled, onClick, labelStyle, contentStyle, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 2: content and option hold the two ArrayLists, and changed holds a value for I5.LoadingLook.q
     * rather than flags.
     */
    public ScreenContentLambda(Modifier modifier, boolean enabled, String label, int changed, ArrayList items, ArrayList otherItems, Function2 function, Function0 function1, int i, int defaults) {
        this.mode = 2;
        this.subject = modifier;
        this.enabled = enabled;
        this.label = label;
        // Kept as data for I5.LoadingLook.q, not treated as change flags.
        this.changed = changed;
        this.content = items;
        this.option = otherItems;
        this.firstCallback = function;
        this.secondCallback = function1;
        this.defaults = defaults;
    }

    /**
     * Mode 1 holds the arguments for lk.ListCalls.i: the launcher goes into content and onChange
     * into option.
     */
    public ScreenContentLambda(Context context, f.c_2 launcher, boolean enabled, String label, Function1 onChange, Function0 function, Function1 function1, int changed, int defaults) {
        this.mode = 1;
        this.subject = context;
        this.content = launcher;
        this.enabled = enabled;
        this.label = label;
        this.option = onChange;
        this.firstCallback = function;
        this.secondCallback = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Mode 0 holds InputSection's arguments: the Boolean flag goes into option and the Integer
     * into firstCallback.
     */
    public ScreenContentLambda(Map map, List list, boolean enabled, Boolean flag, String label, Integer integer, SearchOrAnswerAction action, int changed, int defaults) {
        this.mode = 0;
        this.subject = map;
        this.content = list;
        this.enabled = enabled;
        this.option = flag;
        this.label = label;
        this.firstCallback = integer;
        this.secondCallback = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
