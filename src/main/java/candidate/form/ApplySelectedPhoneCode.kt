package candidate.form

import app.attachments2.ChatActionHandler
import app.types.PhoneField
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import kotlin.coroutines.Continuation

/**
 * The dialling code picked for the phone field [field] (the picker's answer, none until one is
 * picked) goes into the profile, which goes to [onUpdate] (PhonePrefixUpdate).
 */
suspend fun applySelectedPhoneCode(code: String?, field: PhoneField, profile: CandidateProfile, onUpdate: ChatActionHandler) {
    PhonePrefixUpdate(code, field, profile, onUpdate, null as Continuation<*>?).invokeSuspend(Unit)
}
