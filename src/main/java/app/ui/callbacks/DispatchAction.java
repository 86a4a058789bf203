package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;

import app.attachments2.CallbackInvoker;
import app.candidate.ui.CandidateApplyViewModel;
import app.clockin.actions.ToggleAction;
import app.compose.screens.TimesheetApprovalAction;
import app.navigation3.NavAction;
import app.navigation3.NavigationStep;
import app.peer.ui.DeferredAction;
import app.settings.password.PasswordStateUpdater;
import app.training.course.LaunchTrainingAction;
import app.types.ProfileField;
import app.ui.compose3.ContactUsViewModel;
import app.ui.list.ActionDispatcher;
import app.ui.support.AppHelpers;
import app.ui.util.ScreenHelpers;
import com.lordazo.features.auth.presentation.signup.staff.SelectCountryFragment;
import com.lordazo.features.core.domain.model.Attachment;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.onboarding.presentation.updateprofile.UpdateProfileFragment;
import com.lordazo.features.staffprofile.domain.model.StaffProfile;
import com.lordazo.features.stafftraining.domain.Course;
import com.skydoves.balloon.Balloon;
import composition.IntStateHolder;
import composition.StateFactory;
import composition.StateHolder;
import composition.StatePolicies;
import contextholder.ContextHolder;
import requests.ActiveRequest;
import manager.dashboard.DashboardAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sheets.CoordinateState;
import sheets.SheetPosition;

/**
 * A zero-argument callback whose behaviour depends on kind. $onItemClick is cast to a different
 * type in each case, so the object given to the constructor must suit its kind, or invoke throws
 * ClassCastException. Some cases return Unit and others return a computed value.
 */
public final class DispatchAction implements Function0 {
    public final Object $onItemClick;
    public final int kind;

    public DispatchAction(int i2, Object obj) {
        this.kind = i2;
        this.$onItemClick = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((StaffProfileViewModel) this.$onItemClick).onFieldSelected.invoke(ProfileField.NONE);
                return Unit.INSTANCE;
            case 1:
                ScreenHelpers.findNavController((SelectCountryFragment) this.$onItemClick).goBack();
                return Unit.INSTANCE;
            case 2:
                // Returns the nav controller when the fragment has an activity, and null
                // otherwise.
                ActiveRequest activity = ((UpdateProfileFragment) this.$onItemClick).app();
                if (activity != null) {
                    return AppHelpers.requireNavController(activity);
                }
                return null;
            case 3:
                return StateFactory.stateOf(((StaffProfile) this.$onItemClick).isFirstUpdate(), StatePolicies.DEFAULT);
            case 4:
                // The state holds true only when the attachment is non-null. Casting null does not
                // throw.
                return StateFactory.stateOf(((Attachment) this.$onItemClick) != null, StatePolicies.DEFAULT);
            case 5:
                ((DashboardAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 6:
                ((Analytics) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 7:
                ((PasswordStateUpdater) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 8:
                ((ContactUsViewModel) this.$onItemClick).uiState.setValue(new UIState<>(false, false, false, null, 0, null, 63, null));
                return Unit.INSTANCE;
            case 9:
                ((Function2) this.$onItemClick).invoke(false, null);
                return Unit.INSTANCE;
            case 10:
                StateHolder submitting = ((CandidateApplyViewModel) this.$onItemClick).submitting;
                // Flips the stored flag. A null value would throw on unboxing.
                submitting.setValue(!((Boolean) submitting.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 11:
                ((ActionDispatcher) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 12:
                Context context = ((ContextHolder) this.$onItemClick).context;
                // A new dialog is built on every call and returned without being shown. It is not
                // cancelable, so only code can close it.
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                dialog.setContentView(2131558570);
                return dialog;
            case 13:
                ((DeferredAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 14:
                ((TimesheetApprovalAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 15:
                ((NavAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 16:
                ((NavAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 17:
                ((NavigationStep) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 18:
                ((Analytics) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 19:
                ((NavAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 20:
                ((ToggleAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 21:
                // Returns the sheet's current position as read at this moment.
                return (SheetPosition) ((CoordinateState) this.$onItemClick).sheetState.currentValue.getValue();
            case 22:
                ((NavigationStep) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 23:
                ((LaunchTrainingAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 24:
                ((LaunchTrainingAction) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 25:
                // Returns the module's image count, boxed as an Integer.
                return Integer.valueOf(((Course.CourseContent.Module) this.$onItemClick).getImages().size());
            case 26:
                ((CallbackInvoker) this.$onItemClick).invoke();
                return Unit.INSTANCE;
            case 27:
                IntStateHolder counter = (IntStateHolder) this.$onItemClick;
                // The increment has no bound, so at Integer.MAX_VALUE it wraps to
                // Integer.MIN_VALUE.
                counter.setInt(counter.getInt() + 1);
                return Unit.INSTANCE;
            case 28:
                // Returns the stored object unchanged.
                return this.$onItemClick;
            default:
                // Handles kind 29 and any value outside 0 to 28.
                return Balloon.Builder.a((Runnable) this.$onItemClick);
        }
    }
}
