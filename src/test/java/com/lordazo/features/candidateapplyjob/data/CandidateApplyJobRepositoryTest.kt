/*
 * Runs the apply-job and my-applications repositories against a local server. The tests check the
 * requests the repositories make and how they fill fields the JSON leaves out. Each test builds a
 * repository on the server's API, queues one canned answer, and calls a single suspend method
 * inside runBlocking. It then compares the recorded request and the mapped model.
 */
package com.lordazo.features.candidateapplyjob.data

import app.network.LocalServer
import com.lordazo.features.candidateapplyjob.data.remote.CandidateApplyJobApi
import com.lordazo.features.candidateapplyjob.domain.model.CandidateJobApplicationRequest
import com.lordazo.features.candidatemyapplications.data.CandidateMyApplicationsRepositoryImpl
import com.lordazo.features.candidatemyapplications.data.remote.CandidateMyApplicationsApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A candidate applies for a job, reads the application form, and sees what was applied for. */
@RunWith(RobolectricTestRunner::class)
class CandidateApplyJobRepositoryTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own server and request log.
     */
    private val server = LocalServer()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    @Test
    fun applyingPostsTheApplicationAndTheFormComesBackWithItsDefaults() = runBlocking {
        val repository = CandidateApplyJobRepositoryImpl(server.api(CandidateApplyJobApi::class.java))
        // The answer leaves out welcomeMessage, compulsory and inputValue, so the assertions below
        // see the repository's defaults for them.
        server.answer("POST", "/jobApplication", """{"exitMessage":"Thank you","sections":[{"sectionTitle":"About you",
            "subSections":[{"subSectionItems":[{"title":"Name","inputs":[{"fieldName":"name"}]}]}]}]}""")

        // Only the two ids are set on the request. The exact body below shows that its other
        // fields are left out of the posted JSON.
        val form = repository.postJobApplication(CandidateJobApplicationRequest(candidateId = "c1", jobPostingId = "j1"))

        // One Request value compares method, path and body together.
        assertEquals(LocalServer.Request("POST", "/jobApplication", """{"candidateId":"c1","jobPostingId":"j1"}"""), server.request)
        // A missing welcomeMessage comes back as an empty string, not null.
        assertEquals("", form.welcomeMessage)
        assertEquals("Thank you", form.exitMessage)
        val item = form.sections.single().subSections.single().subSectionItems.single()
        // An item without its compulsory flag is optional.
        assertFalse(item.compulsory)
        assertEquals("name", item.inputs.single().fieldName)
        // An input without inputValue gets an empty list.
        assertEquals(emptyList<String>(), item.inputs.single().inputValue)
    }

    @Test
    fun theApplicationFormIsAskedForByItsId() = runBlocking {
        val repository = CandidateApplyJobRepositoryImpl(server.api(CandidateApplyJobApi::class.java))
        server.answer("GET", "/applicationManagement", """{"welcomeMessage":"Welcome"}""")

        // On a GET, the id travels as the applicationManagementId query parameter.
        val form = repository.getApplicationManagement("am1")

        assertEquals("/applicationManagement?applicationManagementId=am1", server.request.uri)
        assertEquals("Welcome", form.welcomeMessage)
        // With sections missing from the answer, the list is empty.
        assertEquals(emptyList<Any>(), form.sections)
    }

    @Test
    fun myApplicationsFillWhatTheServerLeftOut() = runBlocking {
        val repository = CandidateMyApplicationsRepositoryImpl(server.api(CandidateMyApplicationsApi::class.java))
        // The answer is a bare JSON array. It leaves out showCompanyNameAndLogo, appliedOn and the
        // declaration's answer.
        server.answer("GET", "/jobApplication", """[{"jobTitle":"Barista","status":"Applied","declaration":[{"question":"Over 18?"}]}]""")

        val application = repository.getJobApplications().single()

        assertEquals("Barista", application.jobTitle)
        assertEquals("Applied", application.status)
        // A missing boolean maps to false, and a missing string, as appliedOn below, maps to an
        // empty string.
        assertFalse(application.showCompanyNameAndLogo)
        assertEquals("", application.appliedOn)
        assertEquals("Over 18?", application.declaration.single().question)
        // A declaration question with no answer reads as false.
        assertFalse(application.declaration.single().answer)
    }
}
