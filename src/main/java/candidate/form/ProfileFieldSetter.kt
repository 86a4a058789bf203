/*
 * Routes a single text edit into one field of a shared CandidateProfile and reports the change.
 * The profile is mutated in place and the same instance is then passed to onUpdate.
 */
package candidate.form

import app.attachments2.ChatActionHandler
import com.lordazo.features.candidatecore.domain.model.CandidateProfile

/**
 * fieldId picks the target. 0 to 8 are top-level profile fields, and 9 to 11 are fields of the
 * first emergency contact. Any other id, for example 12, falls to the else branch and sets that
 * contact's home/office number. Ids 9 and above need emergencyContacts to hold at least one entry.
 */
class ProfileFieldSetter(
    private val profile: CandidateProfile,
    private val onUpdate: ChatActionHandler,
    private val fieldId: Int
) : (String) -> Unit {

    /**
     * Every branch writes first and calls onUpdate second, so the handler always receives the
     * profile with the new value already in it.
     */
    override fun invoke(value: String) {
        when (fieldId) {
            0 -> {
                profile.name = value
                onUpdate(profile)
            }

            1 -> {
                profile.identityType = value
                onUpdate(profile)
            }

            2 -> {
                profile.identityNumber = value
                onUpdate(profile)
            }

            3 -> {
                profile.email = value
                onUpdate(profile)
            }

            4 -> {
                profile.country = value
                onUpdate(profile)
            }

            5 -> {
                profile.mailingAddress2 = value
                onUpdate(profile)
            }

            6 -> {
                profile.zipCode = value
                onUpdate(profile)
            }

            7 -> {
                profile.phoneNumber = value
                onUpdate(profile)
            }

            8 -> {
                profile.nationality = value
                onUpdate(profile)
            }

            9 -> {
                profile.emergencyContacts.get(0).contactName = value
                onUpdate(profile)
            }

            10 -> {
                profile.emergencyContacts.get(0).relationship = value
                onUpdate(profile)
            }

            11 -> {
                profile.emergencyContacts.get(0).mobileNumber = value
                onUpdate(profile)
            }

            else -> {
                profile.emergencyContacts.get(0).homeOfficeNumber = value
                onUpdate(profile)
            }
        }
    }
}
