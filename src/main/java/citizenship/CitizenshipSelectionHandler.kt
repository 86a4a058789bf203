package citizenship

import android.content.Context
import app.attachments2.ChatActionHandler
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.RadioButtonItem

/**
 * The candidate profile form's citizenship choice (its kind 13): Yes, the first option, means the
 * candidate holds the citizenship; the profile takes it and goes to [onUpdate].
 */
class CitizenshipSelectionHandler(
    private val context: Context,
    private val profile: CandidateProfile,
    private val onUpdate: ChatActionHandler,
    private val kind: Int,
) : (RadioButtonItem) -> Unit {
    override fun invoke(item: RadioButtonItem) {
        profile.holdCitizenship = item.item == context.getString(R.string.option_yes)
        onUpdate(profile)
    }
}
