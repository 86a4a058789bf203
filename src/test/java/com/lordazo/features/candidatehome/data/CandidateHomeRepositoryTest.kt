/*
 * Checks the candidate-home repository against a local HTTP server. Each test scripts a canned
 * answer for a method and path, calls the repository, then reads back the request the server
 * recorded and the models parsed from that answer.
 */
package com.lordazo.features.candidatehome.data

import app.network.LocalServer
import com.lordazo.features.candidatehome.data.remote.CandidateHomeApi
import com.lordazo.features.candidatehome.domain.model.CarouselRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The candidate's home: its first five published banners, and a banner's click. */
@RunWith(RobolectricTestRunner::class)
class CandidateHomeRepositoryTest {
    private val server = LocalServer()
    private val repository = CandidateHomeRepositoryImpl(server.api(CandidateHomeApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun theHomeAsksForTheFirstFivePublishedBannersInTheirOrder() = runBlocking {
        server.answer("GET", "/homepageCarousell", """{"list":[{"_id":"c2","carousellTitle":"Baristas wanted","jobPostingId":"j1"},{"_id":"c1"}]}""")

        val banners = repository.getCarousels()

        // Page 0 of five records, ordered by sequenceOnHome ascending and filtered to Published.
        // The banners stay in the order the server sent them, c2 then c1.
        assertEquals("/homepageCarousell?page=0&numRecordsPerPage=5&sortBy=sequenceOnHome&sortOrder=asc&queryString=status:Published",
            server.request.uri)
        assertEquals(listOf("c2", "c1"), banners.map { it.id })
        assertEquals("Baristas wanted", banners.first().carouselTitle)
        // c1 has no jobPostingId, so it reads as an empty string rather than null.
        assertEquals("", banners.last().jobPostingId)
    }

    @Test
    fun aBannerWithoutAListIsNoBannerAndAClickNamesTheBanner() = runBlocking {
        server.answer("GET", "/homepageCarousell", "{}")
        server.answer("PUT", "/homepageCarousell/clicks", """{"_id":"c1"}""")

        assertEquals(emptyList<Any>(), repository.getCarousels())
        assertEquals("c1", repository.putCarouselClick(CarouselRequest("c1")).id)
        // The click's body carries the banner's id under homepageCarousellId, and the reply's _id
        // becomes the result's id.
        assertEquals("""{"homepageCarousellId":"c1"}""", server.requests.last().body)
    }
}
