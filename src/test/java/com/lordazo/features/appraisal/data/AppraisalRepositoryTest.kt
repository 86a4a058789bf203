/*
 * Checks the appraisal repository against a local server that answers each route with a fixed body
 * and records each request made through the API client it builds. Listing sends the query type as
 * a query parameter, and approving posts the decision and returns the parsed appraisal.
 */
package com.lordazo.features.appraisal.data

import app.network.LocalServer
import com.lordazo.features.appraisal.data.remote.AppraisalApi
import com.lordazo.features.appraisal.domain.model.AppraisalRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A manager's appraisals: the list to act on and an approval. */
@RunWith(RobolectricTestRunner::class)
class AppraisalRepositoryTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and repository,
     * which stop closes.
     */
    private val server = LocalServer()
    private val repository = AppraisalRepositoryImpl(server.api(AppraisalApi::class.java))

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun theManagersAppraisalsAreAskedForByQueryTypeAndAMissingListIsEmpty() = runBlocking {
        server.answer("GET", "/appraisal", """{"appraisalList":[{"_id":"a1","status":"Pending","appraisalStage":"Manager"}]}""")
        val pending = repository.getAppraisals("pending")
        // The second call gets an empty object; the last assertion expects that back as an empty
        // list, not null.
        server.answer("GET", "/appraisal", """{}""")
        val none = repository.getAppraisals("approved")

        assertEquals(listOf("/appraisal?clientManagerQueryType=pending", "/appraisal?clientManagerQueryType=approved"),
            server.requests.map { it.uri })
        assertEquals("a1", pending.appraisalList.single().id)
        assertEquals("Manager", pending.appraisalList.single().appraisalStage)
        assertEquals(emptyList<Any>(), none.appraisalList)
    }

    @Test
    fun approvingPostsTheDecision() = runBlocking {
        server.answer("POST", "/appraisal/approval", """{"_id":"a1","status":"Approved"}""")

        val appraisal = repository.approveRejectAppraisal(AppraisalRequest(appraisalId = "a1", action = "Approve"))

        // The body is compared as a string, so its fields must come in this order.
        assertEquals(LocalServer.Request("POST", "/appraisal/approval", """{"appraisalId":"a1","action":"Approve"}"""), server.request)
        assertEquals("Approved", appraisal.status)
    }
}
