/*
 * Returns the number of items in the list held by the captured UIState's data, and treats null
 * data as an empty list.
 */
package app.chat.ui;

import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.collections.EmptyList;

public final class UiStateListSizeFunction implements Function0 {
    public final int caseIndex;
    public final UIState state;

    public UiStateListSizeFunction(UIState uIState, int i) {
        this.caseIndex = i;
        this.state = uIState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                List list = (List) this.state.getData();
                // Null data gives 0 and a three-item list gives 3. Data that is not a List throws
                // ClassCastException. Both cases compute the same value.
                return Integer.valueOf((list == null ? EmptyList.INSTANCE : list).size());
            default:
                List list2 = (List) this.state.getData();
                return Integer.valueOf((list2 == null ? EmptyList.INSTANCE : list2).size());
        }
    }
}
