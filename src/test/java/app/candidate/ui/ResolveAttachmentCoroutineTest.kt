/*
 * Builds a CandidateApplyViewModel whose use cases return an empty profile or throw if called,
 * then loads a profile with one attachment named CV. pick runs the attachment coroutine for a
 * picked file on an IO scope and polls until the job ends, idling the main looper. It returns the
 * dialog state and the number of retry callbacks. The cases run in order on one view model: a
 * named pick replaces, an unnamed pick adds, and a missing file ends in ERROR.
 */
package app.candidate.ui

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.attachment.SessionStore
import com.lordazo.features.candidateapplyjob.domain.CandidateGetApplicationManagementUseCase
import com.lordazo.features.candidateapplyjob.domain.CandidateSubmitJobApplicationUseCase
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidateapplyjob.domain.model.CandidateJobApplicationRequest
import com.lordazo.features.candidatecore.domain.CandidateGetProfileUseCase
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.ApplicationViewModelHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ApplyUiState

/** A file picked on the job application: named, it replaces that attachment's file; unnamed, it is added and chosen. */
@RunWith(RobolectricTestRunner::class)
class ResolveAttachmentCoroutineTest {
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = CandidateApplyViewModel(
        SessionStore(context.getSharedPreferences("session", 0)),
        object : CandidateGetProfileUseCase { override suspend fun invoke() = CandidateProfile() },
        object : CandidateGetApplicationManagementUseCase {
            // These use cases throw if reached, so the passing cases show that a pick neither
            // fetches the application nor submits it.
            override suspend fun invoke(id: String): CandidateApplicationManagement = error("not asked")
        },
        object : CandidateSubmitJobApplicationUseCase {
            override suspend fun invoke(body: CandidateJobApplicationRequest): CandidateApplicationManagement = error("not asked")
        },
    )

    @After
    fun stop() {
        stopKoin()
    }

    private fun pick(state: ApplyUiState, uri: Uri, name: String): Pair<ApplyDialogType, Int> {
        // Starts on EXIT_DIALOG, so a change the coroutine makes to the dialog type shows in the
        // result.
        val screen = mutableStateOf(ApplyDialogType.EXIT_DIALOG)
        // Counts calls of the callback passed to the coroutine. Only the missing-file pick is
        // expected to make one.
        var retries = 0
        val job = CoroutineScope(Dispatchers.IO).launch(block = ResolveAttachmentCoroutine(state, context, uri,
            ApplicationViewModelHolder(viewModel), { retries++ }, mutableStateOf(name), screen, mutableStateOf("")))
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper so state writes posted there land. It gives up after ten seconds
        // and returns whatever state was reached by then.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return screen.value to retries
    }

    @Test
    fun aNamedFileReplacesItsAttachmentAnUnnamedOneIsAddedAndChosenAnUnreadableOneIsAnError() {
        val profile = CandidateProfile(attachments = listOf(Attachment(name = "CV")))
        viewModel.onProfileLoaded(profile)
        val state = ApplyUiState().apply { profileState = UIState(data = profile) }
        val file = File(context.cacheDir, "resume.pdf").apply { writeText("%PDF") }

        // The name "cv" matches the CV attachment despite the case, so that attachment's file is
        // replaced and no attachment is added.
        pick(state, Uri.fromFile(file), "cv")
        val replaced = viewModel.candidateProfileState.value.data!!.attachments.single()
        assertEquals("CV", replaced.name)
        // The replaced attachment's file path reads back the picked file's content.
        assertTrue(File(replaced.file.file).readText() == "%PDF")

        pick(state, Uri.fromFile(file), "")
        val added = viewModel.candidateProfileState.value.data!!.attachments
        assertEquals(2, added.size)
        // The added attachment's id becomes the only chosen id.
        assertEquals(listOf(added[1].id), viewModel.addAttachmentIds.value)

        // A file that does not exist sets the ERROR dialog and calls the callback once.
        assertEquals(ApplyDialogType.ERROR to 1, pick(state, Uri.fromFile(File(context.cacheDir, "missing.pdf")), "cv"))
    }
}
