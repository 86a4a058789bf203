/*
 * Coroutine body that fills in a default identity type on the staff profile when the country is
 * Singapore. It reads the profile from the view model's state. If the country matches and the
 * identity type is null or empty, it sets the first entry of a string-array resource and passes
 * the profile to the view model's change callback. It completes without suspending.
 */
package app.features.common;

import app.compose.ManagerViewModel;

import android.content.Context;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import strings.StringUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingaporeIdentityDefaultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManagerViewModel viewModel;
    public final String country;
    public final Context context;

    public SingaporeIdentityDefaultCoroutine(ManagerViewModel staffViewModel, String country, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = staffViewModel;
        this.country = country;
        this.context = context;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new SingaporeIdentityDefaultCoroutine(this.viewModel, this.country, this.context, continuation);
    }

    public Object invoke(Object coroutineScope, Object continuation) {
        return ((SingaporeIdentityDefaultCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, so the defaulting logic runs only on a normal start.
        ResultKt.throwOnFailure(result);

        ManagerViewModel viewModel = this.viewModel;
        StaffProfile staffProfile = viewModel.getStaffProfileState().getValue();
        // The comparison ignores case, so "singapore" also qualifies; any other country leaves the
        // profile untouched.
        if (StringUtils2.equalsIgnoreCase(country, "Singapore", true)) {
            String identityType = staffProfile != null ? staffProfile.getIdentityType() : null;
            // Null and empty identity types are treated alike, while an existing non-empty value
            // is never overwritten.
            if ((identityType != null ? identityType : "").length() == 0) {
                if (staffProfile != null) {
                    // Index 0 of the resource array is taken as the default, so the array must
                    // contain at least one entry or this line throws.
                    String[] stringArray = context.getResources().getStringArray(2130903050);
                    staffProfile.setIdentityType(stringArray[0]);
                }
                viewModel.getOnStaffProfileChange().invoke(staffProfile);
            }
        }
        return Unit.INSTANCE;
    }
}
