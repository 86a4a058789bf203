/*
 * Checks the mileage amount calculation through the claims view model obtained from Koin, against
 * a LocalServer that answers the distance endpoint. viewModel() prepares the server's CoreApi,
 * loads a storage stub into Koin and then resolves the view model. Each test sets up the claim,
 * runs MileageCalculator.calculate() to completion and then reads both the view model's fields and
 * the request the server recorded.
 */
package app.jaldelio.viewmodel

import app.attachment.RealmSource
import app.network.LocalServer
import com.lordazo.features.core.data.remote.CoreApi
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

/**
 * A mileage claim's amount (MileageCalculator) over the claims view model that the application's
 * Koin modules give: the distance between the claim's two points, at the entitlement's rate per
 * km, from the tenant backend.
 */
@RunWith(RobolectricTestRunner::class)
class MileageCalculatorTest {
    /**
     * Stopping Koin after each test keeps one test's modules from carrying into the next.
     */
    @After
    fun stop() = stopKoin()

    private fun viewModel(server: LocalServer): JaldeLioViewModel {
        server.api(CoreApi::class.java)
        // Realm's native store can't run on this machine: the chat store holds nothing.
        val store = object : RealmSource {
            override suspend fun <T : RealmObject> save(entity: T): T = entity
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = null
        }
        loadKoinModules(module { single<RealmSource> { store } })
        // The view model is resolved after the stub is loaded, so it is built with the stub store.
        return KoinJavaComponent.get(JaldeLioViewModel::class.java)
    }

    @Test
    fun theDistanceBetweenTheTwoPointsSetsTheClaimAmountAndTheDistance() {
        LocalServer().use { server ->
            server.answer("POST", "/location/distance", """{"value":12.34,"totalAmount":7.5}""")
            val viewModel = viewModel(server)
            // The claim's two points go in as latitude and longitude pairs.
            viewModel.supportDocumentState = 1.3 to 103.8
            viewModel.documentFile = 1.35 to 103.9
            runBlocking { MileageCalculator(viewModel).calculate() }
            // The total of 7.5 reads back with two decimals, 7.50, in both amount and searchQuery,
            // while the distance 12.34 is kept to one decimal, 12.3, compared exactly.
            assertEquals("7.50", viewModel.amount)
            assertEquals("7.50", viewModel.searchQuery)
            assertEquals(12.3, viewModel.exchangeRate, 0.0)
            val sent = server.requests.single { it.uri == "/location/distance" }.body
            // The request body must carry both points' longitudes.
            assertTrue(sent, sent.contains("103.8") && sent.contains("103.9"))
        }
    }

    @Test
    fun aFailedDistanceKeepsTheAmountAndShowsTheError() {
        LocalServer().use { server ->
            server.answer("POST", "/location/distance", """{"message":"No route"}""", 500)
            val viewModel = viewModel(server)
            runBlocking { MileageCalculator(viewModel).calculate() }
            // A 500 answer leaves amount at its starting 0 and marks distanceState as failed.
            assertEquals("0", viewModel.amount)
            assertTrue(viewModel.distanceState.value.hasError)
        }
    }
}
