package app.attachments2

import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.AttachmentFileUtils
import app.candidate.declaration.DeclarationContent
import app.types.DocumentType2
import app.types.PhoneField
import app.ui.theme.AppColors
import candidate.form.ProfileForm
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Attachment
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import signature.SignatureDialog

/**
 * The candidate profile graph's start (ComposableScreensMerger kind 3, whose screen,
 * CommonScreens.ProfileScreen, exists nowhere): on entry it loads the candidate's profile into
 * [viewModel] and shows it in the first commit's profile form (ProfileForm) and, on the second tab, its
 * declaration (DeclarationContent), both editing a copy of it, whose signature box opens the signature
 * pad (SignatureDialog); Save sends the copy (saveProfile)
 * unless a field that the form marks required (name, identity type and number, e-mail) is empty,
 * which is told instead. A phone field's code opens the code picker ([onPickPhoneCode], the field
 * kept in the view model), whose answer, [phoneCode], goes into that field. The save's answer is told.
 */
@Composable
fun CandidateProfileScreen(viewModel: CandidateProfileViewModel, phoneCode: String?, onPickPhoneCode: () -> Unit) {
    LaunchedEffect(viewModel) { viewModel.fetchProfile() }
    val context = LocalContext.current
    val state = viewModel.saveState.value
    val profile = state.data
    val signature = remember { mutableStateOf<Bitmap?>(null) }
    val message = viewModel.savedMessage.value
    LaunchedEffect(message) {
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.savedMessage.value = null
        }
    }
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        when {
            profile != null -> {
                // The form edits its profile in place and hands it on; a fresh copy each time lets
                // the form draw the change.
                val edited = remember(profile) { mutableStateOf(profile.copy(), neverEqualPolicy()) }
                val onEdit = ChatActionHandler { edited.value = (it as CandidateProfile).copy() }
                var page by remember { mutableStateOf(0) }
                val signing = remember { mutableStateOf(false) }
                TabRow(page, backgroundColor = AppColors.sectionBackground) {
                    listOf(R.string.personal_details, R.string.declaration).forEachIndexed { index, title ->
                        Tab(page == index, { page = index }, text = { Text(stringResource(title)) })
                    }
                }
                Box(Modifier.weight(1f)) {
                    if (page == 0) ProfileForm(
                        rememberScrollState(), state.isLoading, edited.value, phoneCode,
                        viewModel.headerImage.value ?: PhoneField.PHONE_NUMBER, onEdit,
                        ChatActionHandler { field -> ProfileCallbacks(viewModel, 2).invoke(field); onPickPhoneCode() },
                    )
                    // A log-in starts Koin anew: the declaration's session comes from the Koin that runs now.
                    else KoinContext(GlobalContext.get()) {
                        DeclarationContent(
                            rememberScrollState(), edited.value, true, signature.value, onEdit,
                            ChatActionHandler { signature.value = it as Bitmap },
                        ) { signing.value = true }
                    }
                }
                // The signature pad: what is drawn becomes the profile's signature, a file that the save sends.
                SignaturePad(signing, signature, edited.value, onEdit::invoke)
                Button(
                    onClick = {
                        val form = edited.value
                        if (listOf(form.name, form.identityType, form.identityNumber, form.email).any { it.isEmpty() }) {
                            Toast.makeText(context, context.getString(R.string.error_field_required), Toast.LENGTH_SHORT).show()
                        } else {
                            viewModel.saveProfile(form)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    enabled = !state.isLoading,
                ) { Text(stringResource(R.string.action_save)) }
            }
            state.errorMessage != null -> Text(state.errorMessage, Modifier.padding(16.dp), color = AppColors.textSecondary)
            else -> CircularProgressIndicator(Modifier.padding(24.dp))
        }
    }
}

/**
 * The signature pad that the declaration's "Tap to sign" opens while [signing]: what is drawn
 * becomes [signature] and [profile]'s Signature attachment, a new file, and [onSigned] takes the profile.
 */
@Composable
fun SignaturePad(signing: MutableState<Boolean>, signature: MutableState<Bitmap?>, profile: CandidateProfile, onSigned: (CandidateProfile) -> Unit) {
    val context = LocalContext.current
    if (signing.value) SignatureDialog(context, true, { signing.value = false }, null, signature.value, { bitmap ->
        signing.value = false
        signature.value = bitmap
        val file = AttachmentFileUtils.saveBitmapAsAttachment(context, bitmap, "signature")
        onSigned(profile.apply { attachments = attachments.filterNot { it.name.equals(DocumentType2.SIGNATURE.value, true) } + Attachment(name = DocumentType2.SIGNATURE.value, file = file) })
    }, {}, {})
}
