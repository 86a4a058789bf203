/*
 * Plain JVM unit tests, without Robolectric, for ProfileFieldSetter and PhonePrefixUpdate acting
 * on a fresh CandidateProfile. Each test records what is passed to a ChatActionHandler, to confirm
 * the same profile instance is handed on after it is written.
 */
package candidate.form

import app.attachments2.ChatActionHandler
import app.types.PhoneField
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The candidate profile form's edits: a field setter writes its field and hands the profile on; a
 * picked dialling code goes to the prefix that the phone field names.
 */
class ProfileEditTest {
    @Test
    fun fieldSetterWritesItsFieldAndHandsTheProfileOn() {
        val profile = CandidateProfile()
        val updates = mutableListOf<Any?>()
        val onUpdate = ChatActionHandler { updates.add(it) }
        // The number picks the field: 3 writes email, and 12 writes the first emergency contact's
        // homeOfficeNumber.
        ProfileFieldSetter(profile, onUpdate, 3)("a@b.c")
        ProfileFieldSetter(profile, onUpdate, 12)("6123")
        assertEquals("a@b.c", profile.email)
        assertEquals("6123", profile.emergencyContacts[0].homeOfficeNumber)
        // Each setter call hands the profile on once, so two calls log the same instance twice.
        assertEquals(listOf<Any?>(profile, profile), updates)
    }

    @Test
    fun pickedCodeGoesToTheNamedPrefix() = runBlocking<Unit> {
        val profile = CandidateProfile()
        var updated: Any? = null
        val onUpdated = ChatActionHandler { updated = it }
        // invoke receives runBlocking's scope and null as its second argument.
        PhonePrefixUpdate("+60", PhoneField.CP1_MOBILE_NUMBER, profile, onUpdated, null).invoke(this, null)
        PhonePrefixUpdate("+62", PhoneField.PHONE_NUMBER, profile, onUpdated, null).invoke(this, null)
        assertEquals("+60", profile.emergencyContacts[0].mobileNumberPrefix)
        assertEquals("+62", profile.phoneNumberPrefix)
        // updated keeps only the last profile handed on, and it is the same instance that was
        // edited.
        assertSame(profile, updated)
    }
}
