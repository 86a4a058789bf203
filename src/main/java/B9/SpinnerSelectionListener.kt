/*
 * Routes spinner and list selections by the kind fixed at construction, casting the single target
 * to the type that kind expects. Kinds 0 and 1 copy the chosen identity type into a sign-up
 * fragment's view and request. Kind 2 shows a popup list's selection, and kinds 3 to 5 store a
 * chosen language and restart the activity task. Any other kind passes the position to a lambda.
 * The three language handlers share one position order, which getLanguageSelectedPosition
 * reverses.
 */
package B9

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.ListPopupWindowAccess
import app.types.AppLanguage
import com.lordazo.R
import com.lordazo.features.auth.presentation.initial.InitialFragment
import com.lordazo.features.auth.presentation.login.LoginFragment
import com.lordazo.features.auth.presentation.login.LoginWithFingerprintFragment
import com.lordazo.features.auth.presentation.signup.candidate.SignUpCandidateFragment
import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment

/**
 * A target of the wrong type for its kind throws ClassCastException on the first selection.
 */
internal class SpinnerSelectionListener(
    private val _kind: Int,
    private val _target: Any?,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        when (_kind) {
            0 -> handleSelection0(p0, p2)
            1 -> handleSelection1(p0, p2)
            2 -> handleSelection2(p0, p2)
            3 -> handleSelection3(p0, p2)
            4 -> handleSelection4(p0, p2)
            5 -> handleSelection5(p0, p2)
            else -> handleSelection6(p0, p2)
        }
    }

    /**
     * Clearing the selection does nothing for every kind.
     */
    override fun onNothingSelected(p1: AdapterView<*>?) {
        when (_kind) {
            else -> {}
        }
    }

    private fun handleSelection0(parent: AdapterView<*>?, selectedPosition: Int) {
        val fragment = _target as SignUpCandidateFragment
        // The position indexes identityTypes directly, so the spinner entries must follow that
        // list's order or the wrong type is stored.
        val identityType = fragment.identityTypes[selectedPosition]

        fragment.binding.tvIdentityType.setText(identityType)
        fragment.signUpRequest.identityType = identityType
    }

    private fun handleSelection1(parent: AdapterView<*>?, selectedPosition: Int) {
        val fragment = _target as SignUpFragment
        val identityType = fragment.identityTypes[selectedPosition]

        fragment.binding.tvIdTypeLabel.setText(identityType)
        fragment.signUpRequest.identityType = identityType

        // Position 1 is the only type that shows the work-permit fields, with the choice
        // defaulting to No. Any other position hides them, resets the label to "-" and clears the
        // stored expiry date, so no stale date stays in the request.
        if (selectedPosition == 1) {
            fragment.binding.tvWorkPermitLabel.visibility = View.VISIBLE
            fragment.binding.llWorkPermit.visibility = View.VISIBLE
            fragment.binding.rgWorkPermitYesNo.check(R.id.rbNo)
        } else {
            fragment.binding.tvWorkPermitLabel.visibility = View.GONE
            fragment.binding.llWorkPermit.visibility = View.GONE
            fragment.binding.tvWorkPermitExpDate.setText("-")
            fragment.signUpRequest.workPermitExpiryDate = null
        }
    }

    private fun handleSelection2(parent: AdapterView<*>?, selectedPosition: Int) {
        // A position of -1 means nothing is selected, and then no popup is shown.
        if (selectedPosition != -1) {
            val popupWindow = _target as ListPopupWindow
            ListPopupWindowAccess.showListSelection(popupWindow)
        }
    }

    private fun handleSelection3(parent: AdapterView<*>?, selectedPosition: Int) {
        val fragment = _target as InitialFragment
        // Prevent same language overlap restart
        if (getLanguageSelectedPosition(fragment.sessionState.language) != selectedPosition) {
            // Positions 1 to 6 map to Japanese, Thai, Simplified Chinese, Traditional Chinese,
            // Indonesian and Korean, and 0 or any other position maps to English. Reselecting the
            // stored language, e.g. position 2 with Thai stored, skips this block and the restart.
            fragment.sessionState.language = when (selectedPosition) {
                1 -> AppLanguage.JAPANESE.value
                2 -> AppLanguage.THAILAND.value
                3 -> AppLanguage.CHINESE_SIMPLIFIED.value
                4 -> AppLanguage.CHINESE_TRADITIONAL.value
                5 -> AppLanguage.INDONESIAN.value
                6 -> AppLanguage.KOREAN.value
                else -> AppLanguage.ENGLISH.value
            }

            // A new task is started from the current activity's component, and the existing task
            // is cleared so screens are rebuilt under the stored language.
            fragment.startActivity(Intent.makeRestartActivityTask(fragment.activity?.intent?.component))
        }
    }

    private fun handleSelection4(parent: AdapterView<*>?, selectedPosition: Int) {
        val fragment = _target as LoginFragment
        // Prevent same language overlap restart
        if (getLanguageSelectedPosition(fragment.session.language) != selectedPosition) {
            // Uses the same mapping and restart as handleSelection3, but writes to the login
            // fragment's session.
            fragment.session.language = when (selectedPosition) {
                1 -> AppLanguage.JAPANESE.value
                2 -> AppLanguage.THAILAND.value
                3 -> AppLanguage.CHINESE_SIMPLIFIED.value
                4 -> AppLanguage.CHINESE_TRADITIONAL.value
                5 -> AppLanguage.INDONESIAN.value
                6 -> AppLanguage.KOREAN.value
                else -> AppLanguage.ENGLISH.value
            }

            fragment.startActivity(Intent.makeRestartActivityTask(fragment.activity?.intent?.component))
        }
    }

    private fun handleSelection5(parent: AdapterView<*>?, selectedPosition: Int) {
        val fragment = _target as LoginWithFingerprintFragment
        // Prevent same language overlap restart
        if (getLanguageSelectedPosition(fragment.sessionDataStore.language) != selectedPosition) {
            // Uses the same mapping and restart, written to the fingerprint login fragment's
            // sessionDataStore.
            fragment.sessionDataStore.language = when (selectedPosition) {
                1 -> AppLanguage.JAPANESE.value
                2 -> AppLanguage.THAILAND.value
                3 -> AppLanguage.CHINESE_SIMPLIFIED.value
                4 -> AppLanguage.CHINESE_TRADITIONAL.value
                5 -> AppLanguage.INDONESIAN.value
                6 -> AppLanguage.KOREAN.value
                else -> AppLanguage.ENGLISH.value
            }

            fragment.startActivity(Intent.makeRestartActivityTask(fragment.activity?.intent?.component))
        }
    }

    private fun handleSelection6(parent: AdapterView<*>?, selectedPosition: Int) {
        // The target must be a lambda taking one Int, and its return value is ignored.
        @Suppress("UNCHECKED_CAST")
        val action = _target as (Int) -> Any?
        action.invoke(selectedPosition)
    }

    // Spinner position of the stored language; English and unknown values map to 0
    private fun getLanguageSelectedPosition(language: String): Int = when (language) {
        AppLanguage.JAPANESE.value -> 1
        AppLanguage.THAILAND.value -> 2
        AppLanguage.CHINESE_SIMPLIFIED.value -> 3
        AppLanguage.CHINESE_TRADITIONAL.value -> 4
        AppLanguage.INDONESIAN.value -> 5
        AppLanguage.KOREAN.value -> 6
        else -> 0
    }
}
