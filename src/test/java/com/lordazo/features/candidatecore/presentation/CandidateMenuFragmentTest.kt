package com.lordazo.features.candidatecore.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.attachment.SessionStore
import app.candidate.coroutines.CandidateHomeViewModel
import app.candidate.coroutines.ProfileLoadLambda
import app.types.DeclarationQuestion
import app.network.LocalServer
import com.lordazo.features.candidatehome.data.remote.CandidateHomeApi
import com.lordazo.features.candidatemyapplications.data.remote.CandidateMyApplicationsApi
import com.lordazo.features.zalretix.data.remote.ZalreTixApi
import androidx.compose.ui.text.AnnotatedString
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.runBlocking
import backend.TenantServer
import com.lordazo.openMenu
import com.lordazo.titlesInTheTopBars
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The candidate's menu, with what the application's Koin modules hand it: it opens on Home, and its entries open their screens (My applications the server's applications). */
@RunWith(RobolectricTestRunner::class)
class CandidateMenuFragmentTest {
    @Before
    fun session() {
        // Robolectric has no Android keystore for the encrypted preferences, so the session sits on
        // plain ones here.
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        session.candidateProfile = CandidateProfile(id = "c1", name = "Cara")
        loadKoinModules(module { single { session } })
    }

    @After
    fun stop() {
        // Compose's main dispatcher outlives the test: a dispatch still waiting on the main looper
        // when Robolectric clears it would leave the dispatcher stuck for the tests that follow.
        settle()
        stopKoin()
    }

    @Test
    fun theMenuOpensOnHomeAndAnEntryOpensItsScreen() {
        // Home loads its carousels and jobs: the tenant is this machine's server, which holds none.
        LocalServer().use { server ->
            server.api(CandidateHomeApi::class.java)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<CandidateMenuFragment>(CandidateMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }

            // The bar shows Home's title, and the drawer every entry (after the open screen's own texts);
            // a candidate with no token is a guest.
            assertEquals(listOf("Home", "Home", "Explore", "Profile", "My applications", "Vouchers", "Settings", "Log in"), texts().takeLast(8))

            fun click(text: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            click("Explore")
            assertEquals("Explore", texts().takeLast(8).first())

            // Profile needs a signed-in candidate: a guest is asked to log in, and Explore stays open.
            click("Profile")
            assertEquals("Explore", texts().takeLast(8).first())
        }
    }

    @Test
    fun aGuestsHomeTakesTheRefusedProfileAsAnEmptyOne() {
        LocalServer().use { server ->
            server.answer("GET", "/candidate", """{"message":"Log in first"}""", 401)
            server.api(CandidateHomeApi::class.java)
            val viewModel = GlobalContext.get().get<CandidateHomeViewModel>()
            runBlocking { ProfileLoadLambda(viewModel).invokeSuspend() }
            assertEquals(UIState(data = CandidateProfile()), viewModel.profileState.value)
        }
    }

    @Test
    fun eachEntryShowsOneTopBar() {
        val entries = listOf("Home", "Explore", "Profile", "My applications", "Vouchers", "Settings")
        // A signed-in candidate, whose tenant is the stand-in backend.
        TenantServer().use { backend ->
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).apply {
                multiTenantBaseUrl = backend.url
                activeRole = "Candidate"
                setCandidateToken("t1", "s1")
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<CandidateMenuFragment>(CandidateMenuContainerFragment())
            assertEquals(entries.associateWith { 1 }, fragment.titlesInTheTopBars(entries))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun myApplicationsShowsTheCandidatesApplications() {
        LocalServer().use { server ->
            server.answer("GET", "/jobApplication", """[{"jobTitle":"Barista","appliedOn":"02 Jun 2025","status":"Shortlisted","brandProfileName":"Cafe Co"}]""")
            // The session's tenant is this server, and the candidate is signed in.
            server.api(CandidateMyApplicationsApi::class.java)
            SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).apply {
                activeRole = "Candidate"
                setCandidateToken("t1", "s1")
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = activity.openMenu<CandidateMenuFragment>(CandidateMenuContainerFragment())
            val root = (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
            fun texts() = settle().let { nodes(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() } }

            settle()
            nodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "My applications" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            // The applications come on an IO thread; Compose lays out the screen that opened when asked.
            val shown = (1..50).asSequence().map { Thread.sleep(100); root.measureAndLayoutForTest(); texts() }
                .firstOrNull { "Barista" in it } ?: error(texts().toString())
            // Each application on the first commit's card: the client's brand, job title, date and status.
            assertTrue(shown.toString(), shown.windowed(4).contains(listOf("Cafe Co", "Barista", "02 Jun 2025", "Shortlisted")))
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun vouchersListTheServersVouchersAndOneIsClaimedOnItsDetails() {
        LocalServer().use { server ->
            val voucher = """{"id":"v1","title":"Free coffee","code":"COFFEE","expiryDate":"2026-12-31","isOwned":false}"""
            server.answer("GET", "/vouchers", """{"vouchers":[$voucher]}""")
            server.answer("GET", "/voucher", voucher)
            server.answer("POST", "/claimVoucher", voucher.replace("false", "true"))
            val root = signedInMenu(server)
            click(root, "Vouchers")
            awaitText(root, "Free coffee")
            assertTrue(server.requests.any { it.uri == "/vouchers?isOwned=false" })
            click(root, "Free coffee")
            // The details load the voucher that was tapped, by its id.
            awaitText(root, "COFFEE")
            assertTrue(server.requests.any { it.uri == "/voucher?id=v1" })
            click(root, "Claim")
            // The first commit's VoucherContent tells the claim in a toast.
            (1..50).firstOrNull { Thread.sleep(100); settle(); ShadowToast.showedCustomToast("Reward claimed", 2131362527) }
                ?: error(ShadowToast.shownToastCount().toString())
            assertEquals("""{"voucherId":"v1"}""", server.requests.single { it.method == "POST" }.body)
            // The claimed voucher is loaded again.
            (1..50).firstOrNull { Thread.sleep(100); settle(); server.requests.count { it.uri == "/voucher?id=v1" } == 2 } ?: error(server.requests.toString())
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aRefusedClaimShowsTheServersMessage() {
        LocalServer().use { server ->
            val voucher = """{"id":"v1","title":"Free coffee","code":"COFFEE","expiryDate":"2026-12-31","isOwned":false}"""
            server.answer("GET", "/vouchers", """{"vouchers":[$voucher]}""")
            server.answer("GET", "/voucher", voucher)
            server.answer("POST", "/claimVoucher", """{"message":"This voucher has run out"}""", 400)
            val root = signedInMenu(server)
            click(root, "Vouchers")
            awaitText(root, "Free coffee")
            click(root, "Free coffee")
            awaitText(root, "COFFEE")
            click(root, "Claim")
            awaitText(root, "This voucher has run out")
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun aPromoCodeOpensTheVoucherItGivesAndBackLeavesTheCodeScreen() {
        LocalServer().use { server ->
            val voucher = """{"id":"v2","title":"Half price lunch","code":"LUNCH","isOwned":true}"""
            server.answer("GET", "/vouchers", """{"vouchers":[]}""")
            server.answer("POST", "/voucherByPromoCode", voucher)
            server.answer("GET", "/voucher", voucher)
            val root = signedInMenu(server)
            click(root, "Vouchers")
            awaitText(root, "Enter a promo code")
            click(root, "Enter a promo code")
            awaitText(root, "Promo code")
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("LUNCH50"))
            click(root, "Submit")
            // The voucher that the code gives opens on its details.
            awaitText(root, "Half price lunch")
            // The candidate owns it: no Claim.
            assertTrue(texts(root).none { it == "Claim" })
            assertEquals("""{"promoCode":"LUNCH50"}""", server.requests.single { it.method == "POST" }.body)
            assertTrue(server.requests.any { it.uri == "/voucher?id=v2" })
            // Back from the details' one bar returns to the code screen, and its bar's back to the voucher list.
            back(root)
            awaitText(root, "Submit")
            back(root)
            awaitText(root, "My vouchers")
            assertTrue(texts(root).none { it == "Submit" })
            // The list loads its vouchers again: the test ends once they have come and show (no
            // answer in flight, no spinner running).
            (1..50).firstOrNull { settle(); Thread.sleep(100); server.requests.count { it.uri == "/vouchers?isOwned=false" } == 2 } ?: error(server.requests.toString())
            awaitText(root, "No data")
        }
    }

    @Test
    fun aDeclarationAnswerIsSentWithTheCandidatesProfile() {
        LocalServer().use { server ->
            val profile = """{"_id":"c1","name":"Cara Tan","email":"cara@example.com","identityType":"NRIC","identityNumber":"S1"}"""
            server.answer("GET", "/candidate", profile)
            server.answer("PUT", "/candidate", profile)
            val root = signedInMenu(server)
            click(root, "Profile")
            awaitText(root, "Declaration")
            click(root, "Declaration")
            val question = "Has your employment ever been terminated or suspended?"
            awaitText(root, question)
            // The question's Yes (the form's citizenship has its own before it).
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).dropWhile { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() != question }
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Yes" }
                .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
                .config[SemanticsActions.OnClick].action!!()
            settle()
            click(root, "Save")
            awaitRequest(server) { server.requests.any { it.method == "PUT" } }
            val body = server.requests.single { it.method == "PUT" }.body
            assertTrue(body, """"declaration":[{"question":"${DeclarationQuestion.EMPLOYMENT_TERMINATED_SUSPENDED.value}","answer":true}]""" in body)
        }
    }

    @Test
    fun exploresSearchListsTheServersJobsAndOneOpensItsDetails() {
        LocalServer().use { server ->
            val job = """{"_id":"j1","jobTitle":"Barista","brandProfileName":"Bean Co","employmentType":"Part time","jobDescription":"Pull shots"}"""
            server.answer("GET", "/jobPostings", """{"list":[$job]}""")
            server.answer("GET", "/jobPostings?jobPostingId=j1", job)
            server.answer("GET", "/category", "[]")
            val root = signedInMenu(server)
            search(root, "Barista")
            awaitText(root, "Bean Co")
            // The first page of the published jobs that hold the word, 25 to a page.
            assertTrue(server.requests.toString(), server.requests.any { it.uri.startsWith("/jobPostings?searchString=Barista&queryString=status:Active,Published;") && it.uri.endsWith("&page=0&numRecordsPerPage=25") })
            click(root, "Barista")
            // The details load the job that was tapped, by its id.
            awaitText(root, "Pull shots")
            assertTrue(server.requests.any { it.uri == "/jobPostings?jobPostingId=j1" })
            // One bar, whose back arrow goes back to the results.
            back(root)
            (1..50).firstOrNull { settle(); "Pull shots" !in texts(root) } ?: error(texts(root).toString())
            awaitText(root, "Bean Co")
        }
    }

    @Test
    fun aJobsCompanyPageListsTheCompanysOtherJobsAndOneOpensItsDetails() {
        LocalServer().use { server ->
            val barista = """{"_id":"j1","jobTitle":"Barista","brandProfileName":"Bean Co","jobDescription":"Pull shots","companySize":"50 staff"}"""
            val roaster = """{"_id":"j3","jobTitle":"Roaster","brandProfileName":"Bean Co","jobDescription":"Roast beans"}"""
            server.answer("GET", "/jobPostings", """{"list":[$barista,$roaster]}""")
            server.answer("GET", "/jobPostings?jobPostingId=j1", barista)
            server.answer("GET", "/jobPostings?jobPostingId=j3", roaster)
            server.answer("GET", "/category", "[]")
            val root = signedInMenu(server)
            search(root, "Barista")
            click(root, "Barista")
            awaitText(root, "Pull shots")
            click(root, "Company")
            // The company's page: its size, and its other jobs (asked for by its name).
            awaitText(root, "50 staff")
            assertTrue(server.requests.any { it.uri.startsWith("/jobPostings?queryString=brandProfileName:Bean Co;") })
            assertTrue(texts(root).contains("Roaster"))
            click(root, "Roaster")
            awaitText(root, "Roast beans")
            assertTrue(server.requests.any { it.uri == "/jobPostings?jobPostingId=j3" })
        }
    }

    @Test
    fun exploresFilterSheetLoadsTheJobsOfThePickedJobType() {
        LocalServer().use { server ->
            val root = exploreWithPartTimeApplied(server)
            awaitText(root, "Barista")
        }
    }

    @Test
    fun theFilterSheetsResetPutsAnAppliedJobTypeBack() {
        LocalServer().use { server ->
            val root = exploreWithPartTimeApplied(server)
            // Reset shows for the applied filter only, and puts the section back to no job type.
            click(root, "Job type")
            awaitText(root, "Reset")
            click(root, "Reset")
            settle()
            assertTrue(jobTypeBoxes(root).none { it.config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On })
            val before = server.requests.size
            click(root, "SHOW JOB")
            awaitRequest(server) { server.requests.drop(before).any { it.uri.startsWith("/jobPostings?searchString=Barista&queryString=status:Active,Published;") && "employmentType" !in it.uri } }
        }
    }

    /** Explore's search, its sheet opened on job type, Part time checked and applied: the jobs load again with it. */
    private fun exploreWithPartTimeApplied(server: LocalServer): RootForTest {
        server.answer("GET", "/jobPostings", """{"list":[{"_id":"j1","jobTitle":"Barista"}]}""")
        server.answer("GET", "/category", "[]")
        val root = signedInMenu(server)
        search(root, "Barista")
        click(root, "Job type")
        settle()
        // The sheet opened on job type alone: its four checkboxes, Part time the third.
        val boxes = jobTypeBoxes(root)
        assertEquals(4, boxes.size)
        boxes[2].config[SemanticsActions.OnClick].action!!()
        settle()
        click(root, "SHOW JOB")
        awaitRequest(server) { server.requests.any { "employmentType:Part-Time;" in it.uri && it.uri.endsWith("&page=0&numRecordsPerPage=25") } }
        return root
    }

    private fun jobTypeBoxes(root: RootForTest) =
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun awaitRequest(server: LocalServer, made: () -> Boolean) {
        (1..50).firstOrNull { settle(); Thread.sleep(100); made() } ?: error(server.requests.toString())
    }

    @Test
    fun aSignedInCandidateAppliesForAJobThroughItsForm() {
        LocalServer().use { server ->
            val root = applicationForm(server, declared = true)
            assertTrue(server.requests.any { it.uri == "/applicationManagement?applicationManagementId=t9" })
            answer(root, "3 years")
            // The steps: the section, the documents, the declaration; the last one applies.
            click(root, "NEXT")
            awaitText(root, "cv.pdf")
            click(root, "NEXT")
            awaitText(root, "APPLY")
            click(root, "APPLY")
            awaitText(root, "Thanks for applying")
            val body = server.requests.single { it.method == "POST" }.body
            listOf("\"answers\":{\"experience\":\"3 years\"}", "\"jobPostingId\":\"j1\"", "\"candidateId\":\"c1\"", "\"answer\":false").forEach { assertTrue(body, it in body) }
            // The exit message's OK leaves the form for the job's details.
            click(root, "OK")
            awaitText(root, "Apply now")
        }
    }

    @Test
    fun anUnansweredCompulsoryQuestionOrARefusalKeepsTheForm() {
        LocalServer().use { server ->
            val root = applicationForm(server, declared = true)
            server.answer("POST", "/jobApplication", """{"message":"Job is closed"}""", 400)
            // The compulsory question is unanswered: the form says so, stays on it and posts nothing.
            click(root, "NEXT")
            awaitText(root, "Please complete all required fields.")
            click(root, "OK")
            awaitText(root, "Experience *")
            assertTrue(server.requests.none { it.method == "POST" })
            answer(root, "3 years")
            click(root, "NEXT")
            awaitText(root, "cv.pdf")
            click(root, "NEXT")
            awaitText(root, "APPLY")
            // Answered, it posts; the backend's refusal shows its message and the form stays to try again.
            click(root, "APPLY")
            awaitText(root, "Job is closed")
            assertTrue(texts(root).contains("APPLY"))
            assertTrue(server.requests.single { it.method == "POST" }.body.contains("\"experience\":\"3 years\""))
        }
    }

    @Test
    fun anUnansweredDeclarationTurnsTheFormToIt() {
        LocalServer().use { server ->
            val root = applicationForm(server, declared = false)
            answer(root, "3 years")
            click(root, "NEXT")
            awaitText(root, "Please complete all required fields.")
            click(root, "OK")
            awaitText(root, "Has your employment ever been terminated or suspended?")
            assertTrue(server.requests.none { it.method == "POST" })
        }
    }

    @Test
    fun leavingTheFormAsksFirstAndYesGoesBack() {
        LocalServer().use { server ->
            val root = applicationForm(server, declared = true)
            // The frame's back arrow, the first control of the bar that holds the form's title (the title's own tap aside).
            val title = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Job application" }
            generateSequence(title) { it.parent }.firstNotNullOf { bar -> nodes(bar).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).none { n -> n.id == title.id } } }
                .config[SemanticsActions.OnClick].action!!()
            awaitText(root, "Yes, confirm")
            click(root, "Yes, confirm")
            awaitText(root, "Apply now")
            assertTrue(server.requests.none { it.method == "POST" })
        }
    }

    /** A signed-in candidate's application form of job j1 (template t9), whose profile has a CV and, when [declared], every declaration answered. */
    private fun applicationForm(server: LocalServer, declared: Boolean): RootForTest {
        val form = """{"welcomeMessage":"Welcome","exitMessage":"Thanks for applying","sections":[{"sectionTitle":"About you","subSections":[{"subSectionItems":[{"title":"Experience","compulsory":true,"inputs":[{"fieldName":"experience","inputType":"Input Short Text"}]}]}]}]}"""
        val declarations = if (declared) DeclarationQuestion.values().joinToString(",") { "{\"question\":\"${it.value}\",\"answer\":false}" } else ""
        server.answer("GET", "/candidate", """{"_id":"c1","name":"Cara Tan","attachments":[{"_id":"a1","attachmentName":"cv.pdf","attachmentUrl":"https://files.example.com/cv.pdf"}],"declaration":[$declarations]}""")
        server.answer("GET", "/jobPostings?jobPostingId=j1", """{"_id":"j1","jobTitle":"Barista","interviewQuestionTemplate":"t9"}""")
        server.answer("GET", "/category", "[]")
        server.answer("GET", "/applicationManagement", form)
        server.answer("POST", "/jobApplication", form)
        val root = signedInMenu(server)
        openJob(server, root)
        click(root, "Apply now")
        // The job's form loads by its template, and its welcome shows over it until OK.
        awaitText(root, "Experience *")
        awaitText(root, "Welcome")
        click(root, "OK")
        settle()
        assertTrue("Welcome" !in texts(root))
        return root
    }

    private fun answer(root: RootForTest, text: String) =
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    @Test
    fun aGuestIsAskedToLogInToApply() {
        LocalServer().use { server ->
            server.answer("GET", "/jobPostings?jobPostingId=j1", """{"_id":"j1","jobTitle":"Barista"}""")
            server.answer("GET", "/category", "[]")
            server.api(CandidateHomeApi::class.java)
            val root = menu()
            openJob(server, root)
            click(root, "Apply now")
            // The log-in prompt shows over the details, and the job is kept to come back to.
            settle()
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
            assertTrue(texts(root).contains("Apply now"))
            assertEquals("j1", RuntimeEnvironment.getApplication().getSharedPreferences("session", 0).getString("candidateRedirectJobId", null))
        }
    }

    @Test
    fun aJobsBookmarkAsksAGuestToLogInAndSavesItForACandidate() {
        LocalServer().use { server ->
            server.answer("GET", "/jobPostings?jobPostingId=j1", """{"_id":"j1","jobTitle":"Barista"}""")
            server.answer("GET", "/category", "[]")
            server.answer("PUT", "/jobPostings/save", """{"_id":"j1","jobTitle":"Barista"}""")
            server.api(CandidateHomeApi::class.java)
            val guest = menu()
            openJob(server, guest)
            clickDescribed(guest, "Save")
            settle()
            // A guest is asked to log in, and nothing is sent.
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
            assertTrue(server.requests.none { it.method == "PUT" })
            val root = signedInMenu(server)
            openJob(server, root)
            clickDescribed(root, "Save")
            awaitRequest(server) { server.requests.any { it.method == "PUT" } }
            assertEquals("""{"jobPostingId":"j1","action":"save"}""", server.requests.single { it.method == "PUT" }.body)
        }
    }

    @Test
    fun aJobsShareSendsItsTitleCompanyAndLink() {
        LocalServer().use { server ->
            server.answer("GET", "/jobPostings?jobPostingId=j1", """{"_id":"j1","jobTitle":"Barista","brandProfileName":"Bean Co"}""")
            server.answer("GET", "/category", "[]")
            val root = signedInMenu(server)
            openJob(server, root)
            clickDescribed(root, "Share")
            val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val sent = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
            assertEquals("Barista at Bean Co. Apply here: https://careers.example/jobs/j1", sent.getStringExtra(android.content.Intent.EXTRA_TEXT))
        }
    }

    private fun clickDescribed(root: RootForTest, description: String) = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() == description }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /** Opens the job j1's details from Explore's search, whose results [server] holds. */
    private fun openJob(server: LocalServer, root: RootForTest) {
        server.answer("GET", "/jobPostings", """{"list":[{"_id":"j1","jobTitle":"Barista"}]}""")
        search(root, "Barista")
        click(root, "Barista")
        awaitText(root, "Apply now")
    }

    /** Explore's search page, the [word] typed and searched: its results, once they show. */
    private fun search(root: RootForTest, word: String) {
        click(root, "Explore")
        awaitText(root, "Search jobs")
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(word))
        settle()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
            .config[SemanticsActions.OnImeAction].action!!()
        awaitText(root, word.uppercase())
        awaitText(root, word)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun homeShowsTheServersCarouselsAndJobs() {
        LocalServer().use { server ->
            server.answer("GET", "/homepageCarousell", """{"list":[{"_id":"c1","carousellTitle":"Summer hiring","carousellDescription":"Cafes need you"}]}""")
            val job = """{"_id":"j1","jobTitle":"Barista","brandProfileName":"Bean Co","jobDescription":"Pull shots","salaryType":"Range","salaryUnit":"hour","salaryCurrency":"USD","salaryMinRange":1500,"salaryMaxRange":2000.5}"""
            server.answer("GET", "/jobPostings", """{"list":[$job]}""")
            server.answer("GET", "/jobPostings?jobPostingId=j1", job)
            server.answer("GET", "/category", "[]")
            val root = signedInMenu(server)
            awaitText(root, "Cafes need you")
            // The popular and the latest jobs, each section with the server's job (a row lays out
            // the jobs that come after the carousels when asked).
            (1..50).firstOrNull { settle(); Thread.sleep(100); root.measureAndLayoutForTest(); texts(root).count { it == "Barista" } == 2 } ?: error(texts(root).toString())
            assertTrue(texts(root).containsAll(listOf("Summer hiring", "Popular jobs", "Latest jobs")))
            // Each job on the first commit's card: a range's both ends, in the unit matched ignoring case.
            assertTrue(texts(root).toString(), "USD 1,500/hr to USD 2,000.5/hr" in texts(root))
            assertTrue(server.requests.any { it.uri.startsWith("/jobPostings?") && "sortBy=totalViews" in it.uri })
            // A job's card, tapped, opens its details, loaded by its id.
            click(root, "Barista")
            awaitText(root, "Pull shots")
            assertTrue(server.requests.any { it.uri == "/jobPostings?jobPostingId=j1" })
        }
    }

    @Test
    fun homesJobTypeCardOpensTheJobsOfThatType() {
        LocalServer().use { server ->
            server.answer("GET", "/jobPostings", """{"list":[{"_id":"j1","jobTitle":"Barista"}]}""")
            server.answer("GET", "/category", "[]")
            val root = signedInMenu(server)
            awaitText(root, "Part time")
            click(root, "Part time")
            awaitRequest(server) { server.requests.any { "employmentType:Part-Time;" in it.uri } }
            awaitText(root, "Barista")
        }
    }

    @Test
    fun aGuestsSettingsShowItsRowsAndContactUsOpensItsForm() {
        LocalServer().use { server ->
            // Home's requests go to this server.
            server.api(CandidateHomeApi::class.java)
            val root = menu()
            click(root, "Settings")
            awaitText(root, "Change password")
            assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Fingerprint login", "Language", "Text size", "FAQ", "Contact us", "Log out")))
            click(root, "Contact us")
            awaitText(root, "Request to Delete Account")
        }
    }

    /** The candidate's menu for a signed-in candidate whose tenant is [server]. */
    private fun signedInMenu(server: LocalServer): RootForTest {
        server.api(ZalreTixApi::class.java)
        SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)).apply {
            activeRole = "Candidate"
            setCandidateToken("t1", "s1")
        }
        return menu()
    }

    /** The candidate's menu, for the session as it stands. */
    private fun menu(): RootForTest {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.openMenu<CandidateMenuFragment>(CandidateMenuContainerFragment())
        settle()
        return (fragment.requireView() as ViewGroup).getChildAt(0) as RootForTest
    }

    /** The screen's one bar: the one control within a bar's height (the drawer's aside) is its back arrow, which is tapped. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun back(root: RootForTest) {
        root.measureAndLayoutForTest()
        val bar = 56 * RuntimeEnvironment.getApplication().resources.displayMetrics.density
        nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInRoot.isEmpty && it.boundsInRoot.left >= 0 && it.boundsInRoot.bottom <= bar
        }.single().config[SemanticsActions.OnClick].action!!()
    }

    private fun texts(root: RootForTest) = roots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /** The screen's root and those of the dialogs showing over it (the application form's messages). */
    private fun roots(root: RootForTest): List<RootForTest> = listOf(root) + ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { dialog -> views(dialog.window!!.decorView).firstOrNull { it is RootForTest } as RootForTest? }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun click(root: RootForTest, text: String) = roots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .let { generateSequence(it) { node -> node.parent }.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        .config[SemanticsActions.OnClick].action!!()

    /** Requests come on an IO thread; Compose lays out what they bring when asked. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun awaitText(root: RootForTest, text: String) {
        (1..50).asSequence().map { settle(); Thread.sleep(100); root.measureAndLayoutForTest(); texts(root) }
            .firstOrNull { text in it } ?: error(texts(root).toString())
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
