package app.attachments2

import com.lordazo.features.candidatecore.domain.model.CandidateProfile

/**
 * The candidate profile screen's actions over its view model ([receiver], the
 * CandidateProfileViewModel), which a picked file's upload (UploadAttachmentCoroutine) calls.
 */
class AttachmentsViewModel(@JvmField val receiver: Any?) {

    /** Keeps the edited profile as the screen's profile (its save state), to be saved from there. */
    fun updateProfile(profile: CandidateProfile) {
        ProfileCallbacks(receiver as CandidateProfileViewModel, 3).invoke(profile)
    }

    /** Saves the whole edited profile (its attachments replaced) as the candidate's profile. */
    fun saveProfile(profile: CandidateProfile) {
        (receiver as CandidateProfileViewModel).saveProfile(profile)
    }
}
