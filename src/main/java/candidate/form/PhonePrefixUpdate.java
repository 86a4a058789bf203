/*
 * Coroutine body that writes a non-null prefix into the candidate profile and then hands the same
 * profile to onUpdated. The raw ordinal of phoneType picks the target: 2 sets the first emergency
 * contact's mobile prefix, 3 sets its home or office prefix, and any other ordinal sets the
 * profile's own phone prefix. A null prefix changes nothing and skips onUpdated.
 */
package candidate.form;

import app.attachments2.ChatActionHandler;

import com.lordazo.features.candidatecore.domain.model.CandidateProfile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.types.PhoneField;

public final class PhonePrefixUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String prefix;
    public final PhoneField phoneType;
    public final CandidateProfile profile;
    public final ChatActionHandler onUpdated;

    public PhonePrefixUpdate(String prefix, PhoneField phoneType, CandidateProfile profile, ChatActionHandler onUpdated,
                              Continuation c) {
        super(2, c);
        this.prefix = prefix;
        this.phoneType = phoneType;
        this.profile = profile;
        this.onUpdated = onUpdated;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        return new PhonePrefixUpdate(prefix, phoneType, profile, onUpdated, c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PhonePrefixUpdate) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = prefix;
        if (str != null) {
            // The case labels are ordinals of PhoneField, not the 1 and 2 of PhoneNumberSwitchMap,
            // so reordering the enum changes which prefix is written.
            switch (phoneType.ordinal()) {
                case 2:
                    // Only the first emergency contact is written, and get(0) needs the list to
                    // hold at least one contact.
                    profile.getEmergencyContacts().get(0).setMobileNumberPrefix(str);
                    break;
                case 3:
                    profile.getEmergencyContacts().get(0).setHomeOfficeNumberPrefix(str);
                    break;
                default:
                    profile.setPhoneNumberPrefix(str);
                    break;
            }
            onUpdated.invoke(profile);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
