/*
 * Serves three composable calls with one Function2 type, chosen by kind and repeated with a
 * Composer, an Integer and saved arguments. Each constructor fixes kind and stores its arguments
 * in a shared set of generic fields, so the same field holds different values depending on kind.
 * invoke casts the fields back to the types that constructor stored. Kind 0 calls
 * ComposeHelpers.TimePicker, kind 1 calls AttachmentList.Content and kind 2 calls
 * HomeScreenKt.ItemList. All three pass the saved change flags with the lowest bit set, plus the
 * saved defaults mask.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import lists.AttachmentList;
import app.home.ui.HomeScreenKt;
import app.ui3.ComposeHelpers;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;

import j$.time.LocalTime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerDispatch implements Function2 {
    /**
     * Set only by the constructors: 0 for the time picker, 1 for the pager-backed list and 2 for
     * the item list. Any value other than 0 or 1 takes the ItemList branch.
     */
    public final int kind;
    /**
     * Holds the Modifier for kind 0 and the List for kinds 1 and 2.
     */
    public final Object $context;
    /**
     * Holds the LocalTime for kind 0, the PagerState for kind 1 and the header Function2 for kind
     * 2.
     */
    public final Object $overrideText;
    public final Function1 $onSelected;
    /**
     * For kind 0 these two fields hold is24Hour and spacing; for kinds 1 and 2 they hold spacing
     * and stickyHeaders, in that order.
     */
    public final boolean val$is24Hour;
    public final boolean val$spacing;
    public final int $$changed;
    public final int $$default;

    public PickerDispatch(Modifier modifier, LocalTime currentTime, Function1 onTimeSelected, boolean is24Hour, boolean spacing, int $$changed, int $$default) {
        this.kind = 0;
        this.$context = modifier;
        this.$overrideText = currentTime;
        this.$onSelected = onTimeSelected;
        this.val$is24Hour = is24Hour;
        this.val$spacing = spacing;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    public PickerDispatch(List items, boolean spacing, boolean stickyHeaders, Function2 header, Function1 itemContent, int $$changed, int $$default) {
        this.kind = 2;
        this.$context = items;
        this.val$is24Hour = spacing;
        this.val$spacing = stickyHeaders;
        this.$overrideText = header;
        this.$onSelected = itemContent;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * The scope parameter is not stored; only keys, listState, the two flags and header are kept.
     */
    public PickerDispatch(CoroutineScope scope, List keys, PagerState listState, boolean spacing, boolean stickyHeaders, Function1 header, int $$changed, int $$default) {
        this.kind = 1;
        this.$context = keys;
        this.$overrideText = listState;
        this.val$is24Hour = spacing;
        this.val$spacing = stickyHeaders;
        this.$onSelected = header;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // These casts match what the kind-0 constructor stored. A kind that did not match
                // the stored fields would throw ClassCastException here.
                Modifier modifier = (Modifier) this.$context;
                LocalTime localTime = (LocalTime) this.$overrideText;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposeHelpers.TimePicker(modifier, localTime, this.$onSelected, this.val$is24Hour, this.val$spacing, composer, changed, this.$$default);
                return Unit.INSTANCE;
            case 1:
                List list = (List) this.$context;
                PagerState listState = (PagerState) this.$overrideText;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AttachmentList.Content(list, listState, this.val$is24Hour, this.val$spacing, this.$onSelected, composer2, changed2, this.$$default);
                return Unit.INSTANCE;
            default:
                List list2 = (List) this.$context;
                Function2 function2 = (Function2) this.$overrideText;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HomeScreenKt.ItemList(list2, this.val$is24Hour, this.val$spacing, function2, this.$onSelected, composer3, changed3, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
