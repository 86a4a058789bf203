/*
 * Applies a chosen dialing prefix to a staff profile as a coroutine body. When the captured prefix
 * is not null, it is stored as the main or the spouse phone prefix, depending on $phoneType, and
 * the profile is then handed to $onUpdate. The body never suspends, so it completes in one pass.
 */
package staffprofile.ui;

import app.types.PhoneField;
import kotlin.ResultKt;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhonePrefixUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $prefix;
    public final PhoneField $phoneType;
    public final StaffProfile $profile;
    public final Function1 $onUpdate;

    public PhonePrefixUpdate(String str, PhoneField phoneField, StaffProfile staffProfile, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$prefix = str;
        this.$phoneType = phoneField;
        this.$profile = staffProfile;
        this.$onUpdate = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that carries the same captured values and is bound to
        // the given continuation.
        return new PhonePrefixUpdate(this.$prefix, this.$phoneType, this.$profile, this.$onUpdate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; after the cast, a new instance runs its
        // body directly with Unit as the resumed value.
        return ((PhonePrefixUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null prefix skips both the profile change and $onUpdate.
        if (this.$prefix != null) {
            if (this.$phoneType == PhoneField.PHONE_NUMBER) {
                this.$profile.setPhoneNumberPrefix(this.$prefix);
            }
            if (this.$phoneType == PhoneField.SPOUSE_PHONE_NUMBER) {
                this.$profile.setSpousePhoneNumberPrefix(this.$prefix);
            }
            // Called for every non-null prefix, even when $phoneType matches neither field and the
            // profile is left as it was.
            this.$onUpdate.invoke(this.$profile);
        }
        return Unit.INSTANCE;
    }
}
