package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.actions.LocationResultLambda
import app.ui.callbacks.MultiCaseLambda
import com.google.android.gms.location.LocationServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Without Play services' location, the first fix from an enabled platform provider reaches the callback and ends the loading and the request;
 * with them, a current-location request that found none falls back to the last known fix, which reaches the callback and keeps the loading ended.
 */
@RunWith(RobolectricTestRunner::class)
class LocationStartActionTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun platformFixReachesCallbackAndEndsTheRequest() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled("gps", true)
        shadowOf(locationManager).setProviderEnabled("network", true)
        val fixes = ArrayList<Location>()
        val callback = object : MultiCaseLambda() {
            override fun invoke(p1: Any?) { fixes.add(p1 as Location) }
        }
        val loading = mutableStateOf(true)
        LocationStartAction(false, LocationServices.getFusedLocationProviderClient(context), locationManager, loading, callback,
            context, mutableStateOf(0.0), mutableStateOf(0.0)).invoke()
        val fix = Location("gps").apply { latitude = 1.29; longitude = 103.85 }
        shadowOf(locationManager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        // The first fix, from either provider, ends the request.
        shadowOf(locationManager).simulateLocation(Location("network").apply { latitude = 1.30; longitude = 103.86 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1.29), fixes.map { it.latitude })
        assertFalse(loading.value)
        // The fused client's last known fix, handed on as CurrentLocationResult hands it once it has ended the loading.
        LocationResultLambda(callback, context, loading, mutableStateOf<String?>(null), mutableStateOf(false))
            .invoke(Location("fused").apply { latitude = 1.31; longitude = 103.87 })
        assertEquals(listOf(1.29, 1.31), fixes.map { it.latitude })
        assertFalse(loading.value)
    }
}
