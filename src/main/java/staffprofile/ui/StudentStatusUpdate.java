/*
 * Flips one yes/no field on a captured staff profile and reports it: the profile is changed in
 * place, and the same instance is passed to $onUpdate. Variants 0 and 2 mark the person a student,
 * 1 and 3 clear that flag, 4 selects the work permit, and any other variant deselects it.
 */
package staffprofile.ui;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StudentStatusUpdate implements Function0 {
    public final int variant;
    public final Function1 $onUpdate;
    public final StaffProfile $profile;

    public StudentStatusUpdate(StaffProfile staffProfile, Function1 function1, int i) {
        this.variant = i;
        this.$profile = staffProfile;
        this.$onUpdate = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 2 run the same code, as do 1 and 3, so a caller gets identical results
        // from either of a pair.
        switch (this.variant) {
            case 0:
                this.$profile.setStudent(true);
                this.$onUpdate.invoke(this.$profile);
                return Unit.INSTANCE;
            case 1:
                this.$profile.setStudent(false);
                this.$onUpdate.invoke(this.$profile);
                return Unit.INSTANCE;
            case 2:
                this.$profile.setStudent(true);
                this.$onUpdate.invoke(this.$profile);
                return Unit.INSTANCE;
            case 3:
                this.$profile.setStudent(false);
                this.$onUpdate.invoke(this.$profile);
                return Unit.INSTANCE;
            case 4:
                this.$profile.setWorkPermitSelected(true);
                this.$onUpdate.invoke(this.$profile);
                return Unit.INSTANCE;
            default:
                this.$profile.setWorkPermitSelected(false);
                // Deselecting also sets the expiry date to the empty string before $onUpdate runs;
                // this is the only variant that changes a second field.
                this.$profile.setWorkPermitExpiryDate("");
                this.$onUpdate.invoke(this.$profile);
                return Unit.INSTANCE;
        }
    }
}
