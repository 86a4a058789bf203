/*
 * A two-argument composable content function with two forms. Kind 0 renders AppHelpers.InfoLabel
 * from a styled text, a label string and a flag. Kind 1 renders CountryPickerUtils.CountryList
 * from a list, a flag and a selection callback. Each constructor fixes kind and stores its inputs
 * in shared untyped fields, and invoke casts them back.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.parcel.CountryPickerUtils;
import app.coroutines.CoroutineScopeHolder;
import app.text.StyledText;
import app.ui.common.AppHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSelectionLambda implements Function2 {
    public final int kind;
    public final int mode;
    public final boolean flag;
    public final Object items;
    public final Object onSelect;

    /**
     * Kind 0 form: mode takes lazyListState, which is passed on as InfoLabel's final argument.
     */
    public ListSelectionLambda(
            StyledText text,
            String labelFrom,
            boolean showDialogState,
            int selectedTab,
            int lazyListState
    ) {
        this.kind = 0;
        this.items = text;
        this.onSelect = labelFrom;
        this.flag = showDialogState;
        this.mode = lazyListState;
    }

    /**
     * Kind 1 form: mode takes contentTint, which is later combined with 1 to build the changed
     * flags for CountryList.
     */
    public ListSelectionLambda(
            CoroutineScopeHolder context,
            List items,
            boolean hasError,
            float modifier,
            Function1 onSelect,
            int contentTint
    ) {
        this.kind = 1;
        this.items = items;
        this.flag = hasError;
        this.onSelect = onSelect;
        this.mode = contentTint;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                StyledText text = (StyledText) this.items;
                String labelFrom = (String) this.onSelect;
                Composer composerOpt = (Composer) composer;
                ((Integer) changed).getClass();
                // The flags are built from the constant 1 rather than from the incoming changed
                // value.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AppHelpers.InfoLabel(text, labelFrom, this.flag, composerOpt, changedFlags, this.mode);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                List items = (List) this.items;
                Function1 onSelect = (Function1) this.onSelect;
                Composer composerOpt = (Composer) composer;
                ((Integer) changed).getClass();
                // For example, a mode of 6 gives 6 | 1 = 7 before updateChangedFlags, while an odd
                // mode such as 5 passes through unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mode | 1);
                CountryPickerUtils.CountryList(items, this.flag, onSelect, composerOpt, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
