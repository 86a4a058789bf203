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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.attachment.AttachmentFileUtils
import app.attachments2.ChatActionHandler
import app.candidate.declaration.DeclarationContent
import app.navigation.routes.SearchOrAnswerAction
import app.types.DocumentType2
import app.ui.theme.AppColors
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication
import com.lordazo.features.core.domain.model.Attachment
import kotlinx.coroutines.CoroutineScope
import navigation.ApplicationViewModelHolder
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import signature.SignatureDialog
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
            val context = LocalContext.current
            val signature = remember { mutableStateOf<Bitmap?>(null) }
            var signing by remember { mutableStateOf(false) }
            // A log-in starts Koin anew: the declaration's session comes from the Koin that runs now.
            KoinContext(GlobalContext.get()) {
                DeclarationContent(
                    rememberScrollState(), profile, application == null, signature.value,
                    ChatActionHandler { viewModel.updateProfile(it as CandidateProfile) },
                    ChatActionHandler { signature.value = it as Bitmap },
                ) { signing = true }
            }
            // The signature pad, as the profile's declaration opens it: what is drawn becomes the
            // profile's signature, a new file that the application sends.
            if (signing) SignatureDialog(context, true, { signing = false }, null, signature.value, { bitmap ->
                signing = false
                signature.value = bitmap
                val file = AttachmentFileUtils.saveBitmapAsAttachment(context, bitmap, "signature")
                viewModel.updateProfile(profile.apply { attachments = attachments.filterNot { it.name.equals(DocumentType2.SIGNATURE.value, true) } + Attachment(name = DocumentType2.SIGNATURE.value, file = file) })
            }, {}, {})
        }
        else -> Column(Modifier.fillMaxSize().padding(20.dp)) {
            profile?.attachments.orEmpty().forEach { Text(it.name, color = AppColors.textPrimary, modifier = Modifier.padding(top = 8.dp)) }
        }
    }
}
