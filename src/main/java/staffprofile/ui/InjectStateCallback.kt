package staffprofile.ui

import app.types.PhoneField
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * renderEmergencyContacts' first effect: the picked country code (selectedValue; none while null)
 * goes into the prefix of the emergency contact's number that callbackField names, and the profile
 * to onUpdate (EmergencyPrefixUpdate, the form's coroutine body for it).
 */
suspend fun injectStateCallback(
    selectedValue: String?,
    callbackField: PhoneField,
    currentData: StaffProfile,
    onUpdate: (StaffProfile) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val update = EmergencyPrefixUpdate(selectedValue, callbackField, currentData, onUpdate, null) as suspend CoroutineScope.() -> Unit
    coroutineScope { update() }
}
