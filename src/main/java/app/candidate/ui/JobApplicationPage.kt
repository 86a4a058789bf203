package app.candidate.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachments2.ChatActionHandler
import app.attachments2.SignaturePad
import app.candidate.declaration.DeclarationContent
import app.navigation.routes.SearchOrAnswerAction
import app.ui.theme.AppColors
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import kotlinx.coroutines.CoroutineScope
import navigation.ApplicationViewModelHolder
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import state.ApplyUiState

/**
 * A page of JobApplicationContent's pager (this piece exists nowhere; a plain one): a page for each
 * of the form's [sections] (the first commit's renderSection, its answers kept through
 * SearchOrAnswerAction, editable while no sent [application] is shown), then the candidate's
 * documents (the profile's attachments, by name), then the first commit's declaration, whose
 * answers and signature (drawn on the signature pad) change the profile that the application sends.
 */
fun JobApplicationPage(
    pageCount: Int,
    application: JobApplication?,
    uiState: ApplyUiState,
    sections: List<Any?>,
    holder: ApplicationViewModelHolder,
    scope: CoroutineScope,
    pageInput: MutableState<Any?>,
    sheetState: ModalBottomSheetState,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val viewModel = holder.viewModel as CandidateApplyViewModel
    val profile = uiState.profileState.data
    when {
        page < sections.size -> renderSection(
            sections[page] as CandidateApplicationManagement.Section,
            SearchOrAnswerAction(2, holder),
            uiState.applicationState.data?.answers.orEmpty(),
            application == null,
        )
        page == pageCount - 1 -> if (profile != null) {
            val signature = remember { mutableStateOf<Bitmap?>(null) }
            val signing = remember { mutableStateOf(false) }
            // A log-in starts Koin anew: the declaration's session comes from the Koin that runs now.
            KoinContext(GlobalContext.get()) {
                DeclarationContent(
                    rememberScrollState(), profile, application == null, signature.value,
                    ChatActionHandler { viewModel.updateProfile(it as CandidateProfile) },
                    ChatActionHandler { signature.value = it as Bitmap },
                ) { signing.value = true }
            }
            // The signature pad, as the profile's declaration opens it: what is drawn becomes the
            // profile's signature, a new file that the application sends.
            SignaturePad(signing, signature, profile) { viewModel.updateProfile(it) }
        }
        else -> Column(Modifier.fillMaxSize().padding(20.dp)) {
            profile?.attachments.orEmpty().forEach { Text(it.name, color = AppColors.textPrimary, modifier = Modifier.padding(top = 8.dp)) }
        }
    }
}
