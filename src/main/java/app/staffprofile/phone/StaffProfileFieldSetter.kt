/*
 * Writes an edited text value into the one StaffProfile field chosen by the index given at
 * construction, then hands the same mutated profile to onUpdate.
 */
package app.staffprofile.phone

import com.lordazo.features.staffprofile.domain.model.StaffProfile

class StaffProfileFieldSetter(
    private val profile: StaffProfile,
    private val onUpdate: (StaffProfile) -> Unit,
    private val index: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Indexes 0 to 5 map to fixed fields; any other index, negative ones included, writes
        // religion. Each case changes the profile in place before calling onUpdate.
        when (index) {
            0 -> {
                profile.numberOfChildren = value
                onUpdate(profile)
            }
            1 -> {
                profile.nationality = value
                onUpdate(profile)
            }
            2 -> {
                profile.gender = value
                onUpdate(profile)
            }
            3 -> {
                profile.phoneNumber = value
                onUpdate(profile)
            }
            4 -> {
                profile.address1 = value
                onUpdate(profile)
            }
            5 -> {
                profile.address2 = value
                onUpdate(profile)
            }
            else -> {
                profile.religion = value
                onUpdate(profile)
            }
        }
    }
}
