/*
 * Maps a fixed numeric slot to one property of a StaffProfile and serves as a one-argument text
 * callback. Each call writes the text into that property of the held profile, then hands the same
 * profile to onUpdate, so one instance serves one input field.
 */
package staffprofile.ui

import com.lordazo.features.staffprofile.domain.model.StaffProfile

/**
 * Writes the given text into the profile field selected by [index],
 * then passes the profile on to [onUpdate].
 */
class ProfileFieldSetter(
    val currentData: StaffProfile,
    val onUpdate: (StaffProfile) -> Unit,
    val index: Int,
) : (String) -> Unit {
    /**
     * Reads currentData on each access, so each branch changes the caller's profile object in
     * place and onUpdate receives that same object.
     */
    private val profile get() = currentData

    /**
     * The write always comes before onUpdate, so the callback sees the new value; for example,
     * index 3 with "555" sets the second emergency contact's mobileNumber to "555" and then calls
     * onUpdate.
     */
    override fun invoke(value: String) {
        when (index) {
            // Branches that use emergencyContacts[1] need at least two contacts; with fewer, the
            // list access throws and onUpdate is not called.
            0  -> { profile.emergencyContacts[1].homeOfficeNumber = value; onUpdate(profile) }
            1  -> { profile.emergencyContacts[1].contactName = value; onUpdate(profile) }
            2  -> { profile.emergencyContacts[1].relationship = value; onUpdate(profile) }
            3  -> { profile.emergencyContacts[1].mobileNumber = value; onUpdate(profile) }
            4  -> { profile.incomeTaxNumber = value; onUpdate(profile) }
            5  -> { profile.passportNumber = value; onUpdate(profile) }
            6  -> { profile.spouseName = value; onUpdate(profile) }
            7  -> { profile.spouseIdentityNumber = value; onUpdate(profile) }
            8  -> { profile.spouseIncomeTaxNumber = value; onUpdate(profile) }
            9  -> { profile.spousePhoneNumber = value; onUpdate(profile) }
            // Indices 10 and 12 to 15 write into the nested bankDetails object rather than the
            // profile itself.
            10 -> { profile.bankDetails.accountName = value; onUpdate(profile) }
            11 -> { profile.name = value; onUpdate(profile) }
            12 -> { profile.bankDetails.country = value; onUpdate(profile) }
            13 -> { profile.bankDetails.fullBankEntityBic = value; onUpdate(profile) }
            14 -> { profile.bankDetails.branchCode = value; onUpdate(profile) }
            15 -> { profile.bankDetails.accountNumber = value; onUpdate(profile) }
            // Indices 16 to 18 and 20 target the first emergency contact.
            16 -> { profile.emergencyContacts[0].contactName = value; onUpdate(profile) }
            17 -> { profile.emergencyContacts[0].relationship = value; onUpdate(profile) }
            18 -> { profile.emergencyContacts[0].mobileNumber = value; onUpdate(profile) }
            19 -> { profile.maritalStatus = value; onUpdate(profile) }
            20 -> { profile.emergencyContacts[0].homeOfficeNumber = value; onUpdate(profile) }
            21 -> { profile.identityType = value; onUpdate(profile) }
            22 -> { profile.emergencyContacts[1].contactName = value; onUpdate(profile) }
            23 -> { profile.emergencyContacts[1].relationship = value; onUpdate(profile) }
            24 -> { profile.emergencyContacts[1].mobileNumber = value; onUpdate(profile) }
            25 -> { profile.emergencyContacts[1].homeOfficeNumber = value; onUpdate(profile) }
            26 -> { profile.race = value; onUpdate(profile) }
            27 -> { profile.nricFin = value; onUpdate(profile) }
            // Any index outside 0 to 28, including a negative one, falls through to the else
            // branch and writes cardType.
            28 -> { profile.email = value; onUpdate(profile) }
            else -> { profile.cardType = value; onUpdate(profile) }
        }
    }
}
