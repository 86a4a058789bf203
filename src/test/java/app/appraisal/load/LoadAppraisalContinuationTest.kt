/*
 * Builds the appraisal view model by hand from real use cases over a repository whose API points
 * at a local server. Each test calls loadAppraisalContinuation and checks the request sent, the
 * stored appraisal and the expandable sections. The assertions follow the call directly, so the
 * fetch is finished once the blocking call returns. Each case registers the /appraisal answer
 * before it loads.
 */
package app.appraisal.load

import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.network.LocalServer
import com.lordazo.R
import com.lordazo.features.appraisal.data.AppraisalRepositoryImpl
import com.lordazo.features.appraisal.data.remote.AppraisalApi
import com.lordazo.features.appraisal.domain.ApproveRejectAppraisalUseCaseImpl
import com.lordazo.features.appraisal.domain.GetAppraisalApprovalDetailsUseCaseImpl
import com.lordazo.features.appraisal.domain.GetAppraisalUseCaseImpl
import com.lordazo.features.appraisal.domain.GetAssignmentsPopupUseCaseImpl
import com.lordazo.features.appraisal.domain.SubmitThreeSixtyAppraisalUseCaseImpl
import com.lordazo.features.appraisal.domain.UpdateThreeSixtyAppraisalForPeersUseCaseImpl
import com.lordazo.features.appraisal.domain.UpdateThreeSixtyAppraisalUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** An appraisal opened by its id: fetched, and its sections built by who reviews it. */
@RunWith(RobolectricTestRunner::class)
class LoadAppraisalContinuationTest {
    private val server = LocalServer()
    /**
     * The API is built against this server, so every use case below reaches it.
     */
    private val repository = AppraisalRepositoryImpl(server.api(AppraisalApi::class.java))
    private val viewModel = AppraisalViewModel(GetAppraisalUseCaseImpl(repository), ApproveRejectAppraisalUseCaseImpl(repository),
        SubmitThreeSixtyAppraisalUseCaseImpl(repository), UpdateThreeSixtyAppraisalUseCaseImpl(repository),
        UpdateThreeSixtyAppraisalForPeersUseCaseImpl(repository), GetAssignmentsPopupUseCaseImpl(repository),
        GetAppraisalApprovalDetailsUseCaseImpl(repository))
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    /**
     * Pairs each section header with its expanded flag, so an assertion shows which section opens.
     */
    private fun sections() = viewModel.expandablesState.value.map { it.header to it.isExpanded }

    @Test
    fun aPeerReviewPendingOnTheStaffOpensOnColleagueSelectionAfterItsSelfAssessment() = runBlocking {
        server.answer("GET", "/appraisal", """{"_id":"a1","status":"Pending Staff","clientId":"c1","peers":["p1"],
            "formReviewSetup":{"scope":["Self-Assessment","Peers"]}}""")
        viewModel.loadAppraisalContinuation(context, "a1", "me")

        // The id is sent as the appraisalId query parameter.
        assertEquals("/appraisal?appraisalId=a1", server.requests.first().uri)
        assertEquals("a1", viewModel.appraisalState.value.data?.id)
        // With Self-Assessment and Peers in scope and the status Pending Staff, the colleague
        // section is the one expanded, between the self-assessment and the preview.
        assertEquals(listOf(context.getString(R.string.self_assessment) to false, context.getString(R.string.assign_colleague) to true,
            context.getString(R.string.preview_the_assessment) to false), sections())
        // The questionnaire state is filled with the same appraisal.
        assertEquals("a1", viewModel.questionnaireState.value?.id)
    }

    @Test
    fun aRevisedAppraisalIsOneSectionAndAFailedFetchIsAnError() = runBlocking {
        server.answer("GET", "/appraisal", """{"_id":"a2","status":"Approved","originalAppraisalId":"a1",
            "formReviewSetup":{"scope":["Peers"]}}""")
        viewModel.loadAppraisalContinuation(context, "a2", "me")
        // An appraisal with originalAppraisalId becomes one expanded Appraisal section, despite
        // its Peers scope, and gets no questionnaire.
        assertEquals(listOf(context.getString(R.string.appraisal) to true), sections())
        assertEquals(null, viewModel.questionnaireState.value)

        // The later /appraisal answer is a 500, which the next load must report as an error on
        // appraisalState.
        server.answer("GET", "/appraisal", """{}""", 500)
        viewModel.loadAppraisalContinuation(context, "a3", "me")
        assertEquals(true, viewModel.appraisalState.value.hasError)
    }
}
