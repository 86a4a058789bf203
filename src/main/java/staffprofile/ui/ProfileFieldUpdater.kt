/*
 * Serves as a text callback bound to one profile field by index. Each call runs the optional
 * action, writes the text into the selected property of the held profile, then passes that same
 * profile to onUpdate. A card type edit also resets the work permit, date and remarks fields.
 */
package staffprofile.ui

import app.ui.callbacks.DispatchAction
import com.lordazo.features.staffprofile.domain.model.StaffProfile

/**
 * Runs [action] (when there is one), writes the given text into the profile field selected
 * by [index], then passes the profile on to [onUpdate].
 */
class ProfileFieldUpdater(
    val action: DispatchAction?,
    val currentData: StaffProfile,
    val onUpdate: (StaffProfile) -> Unit,
    val index: Int,
) : (String) -> Unit {
    /**
     * Reads currentData on each access, so writes land on the caller's profile object itself.
     */
    private val profile get() = currentData

    // The section passes no action where nothing is to run before an edit.
    private fun beforeEdit() {
        // Called first in every branch, so the action runs before the new value is written.
        action?.invoke()
    }

    override fun invoke(value: String) {
        when (index) {
            // Indices 0 to 3 need a non-empty emergencyContacts list; otherwise the list access
            // throws after the action has already run, and onUpdate is skipped.
            0  -> { beforeEdit(); profile.emergencyContacts[0].contactName = value; onUpdate(profile) }
            1  -> { beforeEdit(); profile.emergencyContacts[0].relationship = value; onUpdate(profile) }
            2  -> { beforeEdit(); profile.emergencyContacts[0].mobileNumber = value; onUpdate(profile) }
            3  -> { beforeEdit(); profile.emergencyContacts[0].homeOfficeNumber = value; onUpdate(profile) }
            4  -> { beforeEdit(); profile.bankDetails.branchCode = value; onUpdate(profile) }
            5  -> { beforeEdit(); profile.bankDetails.accountNumber = value; onUpdate(profile) }
            6  -> { beforeEdit(); profile.bankDetails.fullBankEntityBic = value; onUpdate(profile) }
            7  -> { beforeEdit(); profile.bankDetails.accountName = value; onUpdate(profile) }
            // Besides storing the card type, this sets workPermit to false and empties
            // workPermitExpiryDate, remarks, firstPrGrantedDate and studentPassExpiryDate; for
            // example, index 8 with "X" leaves cardType "X" and remarks "" even if remarks held
            // text set through index 21.
            8  -> { beforeEdit(); profile.cardType = value; profile.workPermit = false; profile.workPermitExpiryDate = ""; profile.remarks = ""; profile.firstPrGrantedDate = ""; profile.studentPassExpiryDate = ""; onUpdate(profile) }
            9  -> { beforeEdit(); profile.maritalStatus = value; onUpdate(profile) }
            10 -> { beforeEdit(); profile.race = value; onUpdate(profile) }
            11 -> { beforeEdit(); profile.gender = value; onUpdate(profile) }
            12 -> { beforeEdit(); profile.address1 = value; onUpdate(profile) }
            13 -> { beforeEdit(); profile.address2 = value; onUpdate(profile) }
            14 -> { beforeEdit(); profile.postalCode = value; onUpdate(profile) }
            15 -> { beforeEdit(); profile.religion = value; onUpdate(profile) }
            16 -> { beforeEdit(); profile.highestQualificationAttained = value; onUpdate(profile) }
            17 -> { beforeEdit(); profile.name = value; onUpdate(profile) }
            18 -> { beforeEdit(); profile.nricFin = value; onUpdate(profile) }
            19 -> { beforeEdit(); profile.email = value; onUpdate(profile) }
            20 -> { beforeEdit(); profile.phoneNumber = value; onUpdate(profile) }
            21 -> { beforeEdit(); profile.remarks = value; onUpdate(profile) }
            22 -> { beforeEdit(); profile.BPJSKetenagakerjaanNo = value; onUpdate(profile) }
            23 -> { beforeEdit(); profile.BPJSKesehatanNo = value; onUpdate(profile) }
            // Any index outside 0 to 24, including a negative one, falls through to else and
            // writes identityType.
            24 -> { beforeEdit(); profile.npwpNo = value; onUpdate(profile) }
            else -> { beforeEdit(); profile.identityType = value; onUpdate(profile) }
        }
    }
}
