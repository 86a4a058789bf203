/*
 * Draws a full-width radio button group bound to one of two Boolean states on a
 * StaffTimesheetEditViewModel. Kind 0 reads get_claimTimeOffInLieu and any other kind reads
 * get_useTimeOffInLieu. The first item shows as selected when the state is true and the last when
 * it is false. Selections go to a RadioSelectionHandler built with the same view model and list,
 * using handler kind 2 or 3. The label comes from a string resource, and enabled is passed to the
 * group as given.
 */
package app.schedule.ui;

import app.staff.ui.StaffTimesheetEditViewModel;
import app.util2.CommonHelpers;
import app.ui.theme.Typography;
import com.lordazo.features.core.domain.model.RadioButtonItem;

import java.util.List;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.collections.CollectionsKt;
import components.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RadioGroupContent implements Function2 {
    public final StaffTimesheetEditViewModel viewModel;
    public final boolean enabled;
    /**
     * 0 binds the claim state with handler kind 2; any other value binds the use state with
     * handler kind 3.
     */
    public final int kind;
    /**
     * Only the first and last entries are ever shown as selected. CollectionsKt.first and last
     * throw NoSuchElementException on an empty list, so this list must not be empty. With three
     * items, the middle one never appears selected.
     */
    public final List items;

    public RadioGroupContent(StaffTimesheetEditViewModel staffTimesheetEditViewModel, List list, boolean z, int i) {
        this.kind = i;
        this.viewModel = staffTimesheetEditViewModel;
        this.items = list;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Recomposition is skipped only when the mask ANDed with 11 equals 2 and the
                // composer is skipping: 2 & 11 = 2 may skip, but 3 & 11 = 3 always renders.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String label = CommonHelpers.getStringResource(composer, 2131951856);
                    TextStyle textStyle12Surface = Typography.textStyle12Surface(composer);
                    StaffTimesheetEditViewModel staffTimesheetEditViewModel = this.viewModel;
                    boolean z = staffTimesheetEditViewModel.get_claimTimeOffInLieu().getValue().booleanValue();
                    List list = this.items;
                    // true selects the first item and false the last; with a one-item list both
                    // select the same item.
                    RadioButtonItem item = z ? (RadioButtonItem) CollectionsKt.first(list) : (RadioButtonItem) CollectionsKt.last(list);
                    // The padding of 15 and 6 is applied first, then fillMaxWidth with fraction
                    // 1.0F.
                    Modifier modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 15, 6), 1.0F);
                    // The handler receives the same list instance the group displays, and the
                    // trailing masks 3078 and 96 go to renderRadioButtonGroup as given.
                    ComposeHelpers.renderRadioButtonGroup(modifier, this.enabled, label, false, textStyle12Surface, list, item, new RadioSelectionHandler(staffTimesheetEditViewModel, list, 2), composer, 3078, 96);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl2;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    String label2 = CommonHelpers.getStringResource(composer2, 2131953292);
                    TextStyle textStyle12Surface2 = Typography.textStyle12Surface(composer2);
                    StaffTimesheetEditViewModel staffTimesheetEditViewModel2 = this.viewModel;
                    boolean z2 = staffTimesheetEditViewModel2.get_useTimeOffInLieu().getValue().booleanValue();
                    List list2 = this.items;
                    // Same first-or-last rule as kind 0, but driven by the use state.
                    RadioButtonItem item2 = z2 ? (RadioButtonItem) CollectionsKt.first(list2) : (RadioButtonItem) CollectionsKt.last(list2);
                    Modifier modifier2 = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier.Companion, 15, 6), 1.0F);
                    ComposeHelpers.renderRadioButtonGroup(modifier2, this.enabled, label2, false, textStyle12Surface2, list2, item2, new RadioSelectionHandler(staffTimesheetEditViewModel2, list2, 3), composer2, 3078, 96);
                }
                return Unit.INSTANCE;
        }
    }
}
