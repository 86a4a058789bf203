/*
 * Captures the arguments of one FamilyDetailsForm call and replays that call, returning Unit,
 * whenever it is invoked with a Composer and a number. The index, item, token, action dispatcher,
 * apply callback and delete callback are handed on unchanged. The changed flags come from the
 * constructor rather than from the call.
 */
package staffprofile.ui;

import android.content.Context;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FamilyDetailsEditor implements Function2 {
    public final int $$changed;
    public final Function3 $actions;
    public final Function0 $applyChanges;
    public final Function0 $cancelEditing;
    public final int $index;
    public final StaffProfile.FamilyDetails $item;
    public final Function1 $onDelete;
    public final String $token;

    public FamilyDetailsEditor(Context context, Function0 function0, int i, StaffProfile.FamilyDetails familyDetails, String str, Function3 lambdaDispatcher, Function0 function02, Function1 function1, int i2) {
        this.$cancelEditing = function0;
        this.$index = i;
        this.$item = familyDetails;
        this.$token = str;
        this.$actions = lambdaDispatcher;
        this.$applyChanges = function02;
        this.$onDelete = function1;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a Composer first and a Number second; anything else throws
        // ClassCastException before the form is drawn.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The captured flags get their lowest bit set before updateChangedFlags adjusts them, so a
        // value of 4 stored at construction reaches the form as updateChangedFlags(5).
        FamilyDetailsFormKt.FamilyDetailsForm(this.$index, this.$item, this.$token, this.$actions, this.$applyChanges, this.$onDelete, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
