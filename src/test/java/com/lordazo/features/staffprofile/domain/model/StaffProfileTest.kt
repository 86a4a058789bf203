/*
 * Checks the rules the StaffProfile model derives from each field's client settings: whether a
 * field can be edited and whether it must be filled, both during onboarding and after it. It also
 * checks how the NRIC/FIN is masked.
 */
package com.lordazo.features.staffprofile.domain.model

import com.lordazo.features.staffprofile.domain.model.StaffProfile.CompulsoryEditableField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which profile fields a staff member may edit or must fill, from the client's settings. */
class StaffProfileTest {
    /**
     * This setting makes Name compulsory and editable only during onboarding, so its editability
     * depends on isFirstUpdate.
     */
    private val lockedAfterOnboarding = CompulsoryEditableField(
        field = "Name", makeCompulsory = true, makeEditable = false, makeEditableDuringOnboarding = true,
    )

    @Test
    fun onboardingFlagDecidesWhileTheProfileIsFirstFilled() {
        val onboarding = StaffProfile(isFirstUpdate = true, compulsoryEditableFields = listOf(lockedAfterOnboarding))
        // copy changes only isFirstUpdate and keeps the same field settings.
        val later = onboarding.copy(isFirstUpdate = false)

        assertTrue(onboarding.isNameEditable)
        assertFalse(later.isNameEditable)
        assertTrue(later.isNameCompulsory)
    }

    @Test
    fun aFieldWithoutSettingStaysEditableAndOptional() {
        // Only Name has a setting, so identity type falls back to the default.
        val profile = StaffProfile(compulsoryEditableFields = listOf(lockedAfterOnboarding))

        assertTrue(profile.isIdentityTypeEditable)
        assertFalse(profile.isIdentityTypeCompulsory)
    }

    @Test
    fun theNricFinIsMaskedButForItsFirstCharacter() {
        // Nine characters become the first character and five asterisks, so the mask's length does
        // not follow the input's.
        assertEquals("S*****", StaffProfile(nricFin = "S1234567D").maskedNricFin)
    }
}
