/*
 * Toggles the dependant flag of one captured family-details entry when called with no arguments.
 * The entry is changed in place first and then written back into the captured MutableState, so the
 * state holds the same, updated object.
 */
package staffprofile.ui;

import androidx.compose.runtime.MutableState;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependantToggle implements Function0 {
    public final int variant;
    public final StaffProfile.FamilyDetails $item;
    public final MutableState $itemState$delegate;

    public DependantToggle(StaffProfile.FamilyDetails familyDetails, MutableState mutableState, int i) {
        this.variant = i;
        this.$item = familyDetails;
        this.$itemState$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects true; every other variant, negative ones included, takes the default
        // branch and sets false.
        switch (this.variant) {
            case 0:
                this.$item.setDependant(true);
                this.$itemState$delegate.setValue(this.$item);
                return Unit.INSTANCE;
            default:
                this.$item.setDependant(false);
                this.$itemState$delegate.setValue(this.$item);
                return Unit.INSTANCE;
        }
    }
}
