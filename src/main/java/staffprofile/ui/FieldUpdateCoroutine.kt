package staffprofile.ui

import androidx.compose.runtime.MutableState
import com.lordazo.features.staffcore.domain.model.Country
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Runs only while [statutoryFlag] is set. Looks up the country whose name equals the profile's
 * statutory country; if found, its phone code becomes the prefix of every emergency contact's
 * numbers, the bank account name is set to the profile name, the profile is reported through
 * [onProfileUpdated] and the flag is cleared.
 */
class FieldUpdateCoroutine(
    val profile: StaffProfile,
    val countries: ArrayList<Country>,
    val onProfileUpdated: Function1<StaffProfile, *>,
    val statutoryFlag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared only after a country matches. Without a match it stays set, so a
        // later invocation tries again.
        if (statutoryFlag.value) {
            val statutoryCountry = profile.statutoryCountry
            // The match is an exact, case-sensitive name comparison. If several countries share a
            // name, the first in list order wins.
            val country = countries.firstOrNull { it.name == statutoryCountry }
            if (country != null) {
                val phoneCode = country.phoneCode
                val contacts = profile.emergencyContacts
                // The existing contact objects are written to and returned, so items of the old
                // list change as well and only the list is new. An empty contact list stays empty,
                // but the bank account name is still set.
                val destination = contacts.map { item ->
                    item.homeOfficeNumberPrefix = phoneCode
                    item.mobileNumberPrefix = phoneCode
                    item
                }
                profile.emergencyContacts = destination
                profile.bankDetails.accountName = profile.name
                // The callback receives the same profile instance that was changed above.
                onProfileUpdated(profile)
                statutoryFlag.value = false
            }
        }
    }
}
