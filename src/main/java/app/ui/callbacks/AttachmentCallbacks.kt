/*
 * Routes one-argument UI callbacks into StaffProfileViewModel. The kind fixed at construction
 * decides which owner state or handler gets the argument. Each branch casts the argument to the
 * type that its kind expects, writes it into owner state or passes it to an owner handler, and
 * returns Unit. Kinds 0 to 8 have their own branches, and any other value is treated as an
 * attachment removal.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import app.types.ProfileField
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class AttachmentCallbacks(
    val owner: StaffProfileViewModel,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * p1 is cast with no type check beforehand, so passing the wrong type for the kind throws
     * ClassCastException. For kind 4 only the List itself is checked, not its elements.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val selectedCountry = p1 as String
                owner.onCountrySelected.invoke(selectedCountry)
                return Unit
            }
            1 -> {
                val attachment = p1 as Attachment
                owner.attachment = attachment
                return Unit
            }
            2 -> {
                val bitmap = p1 as Bitmap
                owner.bitmapState.value = bitmap
                return Unit
            }
            3 -> {
                val bitmap = p1 as Bitmap
                owner.qrBitmapState.value = bitmap
                return Unit
            }
            4 -> {
                val attachments = p1 as List<Attachment>
                val current = owner.attachmentsState.value
                // copy keeps every other field of the attachments UI state and swaps only its
                // data.
                owner.attachmentsState.value = current.copy(data = attachments)
                return Unit
            }
            5 -> {
                val newProfile = p1 as StaffProfile
                val currentState = owner.profileState
                val updatedState = currentState.value.copy(data = newProfile)
                currentState.value = updatedState
                return Unit
            }
            6 -> {
                val addedAttachment = p1 as Attachment
                // When the state holds no profile, nothing changes and the branch just returns
                // Unit.
                val profile = owner.profileState.value.data as StaffProfile?
                if (profile != null) {
                    // The plus operator builds a new list with the attachment at the end, and that
                    // list replaces the profile's list in place.
                    val updatedList = profile.attachments + addedAttachment
                    profile.attachments = updatedList
                    val currentState = owner.profileState.value
                    // The profile was mutated in place, so a copied state is assigned afterwards
                    // to put a new value into profileState.
                    val refreshedState = currentState.copy(data = profile)
                    owner.profileState.value = refreshedState
                }
                return Unit
            }
            7 -> {
                val updatedField = p1 as ProfileField
                owner.profileFieldState.value = updatedField
                return Unit
            }
            8 -> {
                val item = p1 as String
                val selectedItems = owner.selectedItems
                val currentItems = selectedItems.value
                selectedItems.value = currentItems + item
                return Unit
            }
            else -> {
                val attachment = p1 as Attachment
                owner.onAttachmentRemoved.invoke(attachment)
                return Unit
            }
        }
    }
}
