/*
 * Calls geocodeLookup directly with eight identical coordinate pairs and a Robolectric-shadowed
 * Geocoder that answers every lookup with a prepared address list. It also passes eight
 * MutableState targets for the address lines and a loading flag. The first test checks that every
 * target gets the line and that the flag clears. The second holds one target's setter on a latch
 * to see the flag still set while that lookup is pending.
 */
package app.timesheet

import android.location.Address
import android.location.Geocoder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The timesheet's eight punch places, looked up to their address lines. */
@RunWith(RobolectricTestRunner::class)
class GeocodeLookupTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun eachPunchPlaceGetsItsAddressLine() {
        val context = RuntimeEnvironment.getApplication()
        val geocoder = Geocoder(context, Locale.UK)
        val address = Address(Locale.UK)
        address.setAddressLine(0, "1 High Street, London")
        // The shadow makes every getFromLocation call on this geocoder return this list.
        shadowOf(geocoder).setFromLocation(listOf(address))
        val addresses = List(8) { mutableStateOf("") }
        val looking = mutableStateOf(true)

        // runBlocking returns only after the coroutines launched in its scope have ended, so every
        // target has been written by the asserts.
        runBlocking {
            geocodeLookup(this, 51.5, -0.1, 51.5, -0.1, 51.5, -0.1, 51.5, -0.1, 51.5, -0.1, 51.5, -0.1,
                51.5, -0.1, 51.5, -0.1, true, geocoder, context, null, addresses[0], addresses[1], addresses[2],
                addresses[3], addresses[4], addresses[5], addresses[6], addresses[7], looking)
        }

        assertEquals(List(8) { "1 High Street, London" }, addresses.map { it.value })
        assertFalse(looking.value)
    }

    @Test
    fun thePlacesShowLoadingUntilTheirAddressesAreIn() {
        val context = RuntimeEnvironment.getApplication()
        val geocoder = Geocoder(context, Locale.UK)
        // An address with no lines set; the test checks only the loading flag.
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.UK)))
        // The clock-in's address comes in only once the gate opens.
        val gate = CountDownLatch(1)
        val held = mutableStateOf("")
        // Delegates everything to `held` except the setter, which waits on the gate before
        // storing.
        val clockIn = object : MutableState<String> by held {
            override var value: String
                get() = held.value
                set(text) { gate.await(); held.value = text }
        }
        val addresses = List(7) { mutableStateOf("") }
        val looking = mutableStateOf(true)

        val lookingWhileLooking = runBlocking {
            geocodeLookup(this, 51.5, -0.1, 51.5, -0.1, 51.5, -0.1, 51.5, -0.1, 51.5, -0.1, 51.5, -0.1,
                51.5, -0.1, 51.5, -0.1, true, geocoder, context, null, clockIn, addresses[0], addresses[1],
                addresses[2], addresses[3], addresses[4], addresses[5], addresses[6], looking)
            // Read right after geocodeLookup returns, while the clock-in's write still waits on
            // the gate; countDown then releases it, and runBlocking waits for that lookup to
            // finish.
            looking.value.also { gate.countDown() }
        }

        assertTrue(lookingWhileLooking)
        // After every lookup has ended, the flag is cleared.
        assertFalse(looking.value)
    }
}
