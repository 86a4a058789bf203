/*
 * Holds the captured arguments of one of two large composable screens and replays them when
 * Compose invokes it with a composer. The first constructor sets kind 0 for
 * FormsScreen.showScreen, and the second sets kind 1 for AppColors.Content. Both fill the same
 * generic fields, so a field such as primary holds a LazyListStateHolder in one kind and a
 * LocalDate in the other. invoke casts each field back to the type its kind needs, keeps the
 * constructor's argument order and forwards the two int masks.
 */
package app.compose.lambda;

import app.navigation.routes.NavActionHandler;
import app.roster.calendar.ShiftSection;
import app.roster.ui5.AppColors;

import callback.ChatCallbackHolder;

import androidx.compose.runtime.Composer;

import j$.time.LocalDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazylist.LazyListStateHolder;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    /**
     * 0 selects showScreen. Any other value selects AppColors.Content, and only the second
     * constructor produces one, namely 1.
     */
    public final int kind;
    public final List items;
    public final List rows;
    public final List columns;
    public final List sections;
    public final boolean expanded;
    public final Object subject;
    public final List filters;
    public final Object primary;
    public final boolean showDetails;
    public final Object secondary;
    public final Object tertiary;
    public final boolean selected;
    public final Object leading;
    public final Object trailing;
    public final Object content;
    public final Object onChange;
    public final Object onDismiss;
    public final Object onConfirm;
    public final int changedBits;
    public final int defaultBits;
    /**
     * Set only by the kind 1 constructor. Kind 0 leaves it null and never reads it.
     */
    public final Modifier modifier;

    /**
     * The eight LazyListStateHolder arguments p10 to p17 land in primary, secondary, tertiary,
     * leading, trailing, content, onChange and onDismiss. invoke passes them back to showScreen in
     * that same order, and p18 goes into onConfirm.
     */
    public ContentLambda(String p1, boolean p2, boolean p3, boolean p4,
                         List p5, List p6, List p7, List p8, List p9,
                         LazyListStateHolder p10, LazyListStateHolder p11, LazyListStateHolder p12,
                         LazyListStateHolder p13, LazyListStateHolder p14, LazyListStateHolder p15,
                         LazyListStateHolder p16, LazyListStateHolder p17, NavActionHandler p18,
                         int p19, int p20) {
        this.kind = 0;
        this.subject = p1;
        this.expanded = p2;
        this.showDetails = p3;
        this.selected = p4;
        this.items = p5;
        this.rows = p6;
        this.columns = p7;
        this.sections = p8;
        this.filters = p9;
        this.primary = p10;
        this.secondary = p11;
        this.tertiary = p12;
        this.leading = p13;
        this.trailing = p14;
        this.content = p15;
        this.onChange = p16;
        this.onDismiss = p17;
        this.onConfirm = p18;
        this.changedBits = p19;
        this.defaultBits = p20;
        this.modifier = null;
    }

    /**
     * columns takes the list passed as Object and sections the one passed as yearMonth. subject
     * takes the ShiftSection, primary the LocalDate, and secondary through onConfirm take the nine
     * callbacks in parameter order.
     */
    public ContentLambda(Modifier modifier, List items, List rows, List Object,
                         List yearMonth, boolean expand, ShiftSection date, List text, LocalDate any,
                         boolean scroll, boolean copy, Function1 declaration,
                         Function1 action, Function0 error, Function0 list,
                         Function2 selected, Function1 mutableState, Function1 onDismiss,
                         Function0 onDismiss2, int results, int number) {
        this.kind = 1;
        this.modifier = modifier;
        this.items = items;
        this.rows = rows;
        this.columns = Object;
        this.sections = yearMonth;
        this.expanded = expand;
        this.subject = date;
        this.filters = text;
        this.primary = any;
        this.showDetails = scroll;
        this.selected = copy;
        this.secondary = declaration;
        this.tertiary = action;
        this.leading = error;
        this.trailing = list;
        this.content = selected;
        this.onChange = mutableState;
        this.onDismiss = onDismiss;
        this.onConfirm = onDismiss2;
        this.changedBits = results;
        this.defaultBits = number;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Despite its name, this local holds the onConfirm object, which is a NavActionHandler for
        // kind 0 and a Function0 for kind 1.
        Object changedBits = this.onConfirm;
        int changedBits1 = this.changedBits;
        int defaultBits = this.defaultBits;
        switch(kind) {
            case 0: {
                LazyListStateHolder p10 = (LazyListStateHolder)this.leading;
                LazyListStateHolder p11 = (LazyListStateHolder)this.trailing;
                LazyListStateHolder p12 = (LazyListStateHolder)this.content;
                LazyListStateHolder p13 = (LazyListStateHolder)this.onChange;
                LazyListStateHolder p14 = (LazyListStateHolder)this.onDismiss;
                NavActionHandler p18 = (NavActionHandler) changedBits;
                ((Integer)p2).getClass();
                // The stored changed mask gets bit 1 set before updateChangedFlags, so a stored 6
                // becomes 7. defaultBits passes through unchanged.
                int var25 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits1 | 1);
                FormsScreen.showScreen((String) this.subject, expanded, showDetails, selected, items, rows, columns, sections, filters, (LazyListStateHolder) primary, (LazyListStateHolder) secondary, (LazyListStateHolder) tertiary,
                        p10, p11, p12, p13, p14, p18, (Composer)p1, var25, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                ShiftSection p6 = (ShiftSection) this.subject;
                LocalDate p8 = (LocalDate) this.primary;
                Function1 p11 = (Function1) this.secondary;
                Function1 p12 = (Function1) this.tertiary;
                Function0 p13 = (Function0) this.leading;
                Function0 p14 = (Function0) this.trailing;
                Function2 p15 = (Function2) this.content;
                Function1 p16 = (Function1) this.onChange;
                Function1 p17 = (Function1) this.onDismiss;
                Function0 p18 = (Function0) changedBits;
                ((Integer)p2).getClass();
                // Passes the fields in constructor order. The two trailing ints are built the same
                // way as in kind 0.
                AppColors.Content(this.modifier, this.items, (List)this.rows, (List)this.columns, (List)this.sections, this.expanded, p6, (List)this.filters, p8, this.showDetails, this.selected, p11, p12, p13, p14, p15, p16, p17, p18, (Composer)p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits1 | 1), defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
