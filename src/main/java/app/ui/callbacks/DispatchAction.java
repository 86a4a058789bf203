/*
 * Packs a kind number and one captured object into a no-argument Kotlin function, so one class can
 * stand in for many small callbacks. invoke() casts the object to the type that kind expects, then
 * runs it, changes state held by it, or builds and returns a value from it. Kinds 2, 3, 4, 12, 21,
 * 25 and 28 return a value, and kind 2 may return null; all other kinds return Unit. A kind paired
 * with an object of the wrong type throws ClassCastException when invoked, not when constructed.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;

import app.candidate.ui.CandidateApplyViewModel;
import app.navigation3.NavAction;
import app.settings.password.PasswordStateUpdater;
import app.types.ProfileField;
import app.ui.compose3.ContactUsViewModel;
import app.ui.util.ScreenHelpers;
import com.lordazo.features.auth.presentation.signup.staff.SelectCountryFragment;
import com.lordazo.features.core.domain.model.Attachment;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffprofile.domain.model.StaffProfile;
import com.lordazo.features.stafftraining.domain.Course;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import contextholder.ContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function0 {
    /**
     * The captured target. Its runtime type must match what kind expects in invoke(), and only
     * kinds 4 and 28 accept null without throwing.
     */
    public final Object $onItemClick;
    public final int kind;

    /**
     * No checks are made here; a mismatched kind and object only fails at the casts in invoke().
     */
    public DispatchAction(int i2, Object obj) {
        this.kind = i2;
        this.$onItemClick = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds outside 0 to 28 fall to the default branch, which treats the object as a Runnable.
        switch (this.kind) {
            // Passes ProfileField.NONE to the delayer taken from the view model.
            case 0:
                ((StaffProfileViewModel) this.$onItemClick).getProfileFieldDelayer().invoke(ProfileField.NONE);
                return Unit.INSTANCE;
            case 1:
                ScreenHelpers.findNavController((SelectCountryFragment) this.$onItemClick).navigateUp();
                return Unit.INSTANCE;
            case 2:
                FragmentActivity activity = ((Fragment) this.$onItemClick).getActivity();
                if (activity != null) {
                    // getActivity() is null while the fragment is not attached to an activity, and
                    // then this kind returns null instead of a nav controller.
                    return Navigation.findNavController(activity, 2131362320);
                }
                return null;
            case 3:
                // The state starts at the profile's isFirstUpdate value. Structural equality means
                // a later write of an equal value does not count as a change.
                return SnapshotStateKt.mutableStateOf(((StaffProfile) this.$onItemClick).isFirstUpdate(), SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                // True when an attachment was captured and false for null. A null object does not
                // throw here because only the reference is compared.
                return SnapshotStateKt.mutableStateOf(((Attachment) this.$onItemClick) != null, SnapshotStateKt.structuralEqualityPolicy());
            // Kinds 5, 6, 11, 13, 14, 17, 18, 20, 22, 23, 24 and 26 all just call the captured
            // Function0.
            case 5:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 6:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 7:
                ((PasswordStateUpdater) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            // Overwrites the whole UI state with a new instance whose flags are false, whose
            // numeric field is 0 and whose object fields are null, rather than editing the old
            // one.
            case 8:
                ((ContactUsViewModel) this.$onItemClick).getUiState().setValue(new UIState<>(false, false, false, null, 0, null));
                return Unit.INSTANCE;
            // Calls the two-argument callback with false and null.
            case 9:
                ((Function2) this.$onItemClick).invoke(false, null);
                return Unit.INSTANCE;
            case 10:
                MutableState submitting = ((CandidateApplyViewModel) this.$onItemClick).getUpdateCanApprove();
                // Flips the stored Boolean, so true becomes false and false becomes true. A null
                // value would throw on unboxing.
                submitting.setValue(!((Boolean) submitting.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 11:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 12:
                Context context = ((ContextHolder) this.$onItemClick).context;
                // The dialog is built from the holder's context and returned without being shown,
                // so the caller has to show it.
                Dialog dialog = new Dialog(context);
                // Window features must be requested before setContentView, so these two calls
                // cannot be swapped.
                dialog.requestWindowFeature(1);
                // Not cancelable, so back presses and outside touches leave it open until code
                // dismisses it.
                dialog.setCancelable(false);
                dialog.setContentView(2131558570);
                return dialog;
            case 13:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 14:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 15:
                ((NavAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 16:
                ((NavAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 17:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 18:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 19:
                ((NavAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 20:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 21:
                // Returns the sheet's current value, not the value it is animating toward.
                return ((ModalBottomSheetState) this.$onItemClick).getCurrentValue();
            case 22:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 23:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 24:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 25:
                // Boxes the module's image count; for example, a module with 3 images yields
                // Integer 3.
                return Integer.valueOf(((Course.CourseContent.Module) this.$onItemClick).getImages().size());
            case 26:
                ((Function0) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 27:
                MutableIntState counter = (MutableIntState) this.$onItemClick;
                // Adds one on each call, so 4 becomes 5. Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 28:
                // Returns the captured object unchanged, so the function acts as a constant
                // supplier.
                return this.$onItemClick;
            // Any other kind, including negative ones, treats the object as a Runnable and runs
            // it.
            default:
                ((Runnable) this.$onItemClick).run();
                return Unit.INSTANCE;
        }
    }
}
