package contactui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.FileProvider
import app.types.AttachmentSource
import app.ui.callbacks.FieldChangeHandler
import app.ui.compose3.AttachmentSourceClick
import app.ui.compose3.FeedbackScreenContent
import app.ui.compose3.LoadAttachmentCoroutine
import crop.ActivityContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import options.OptionsSheetContent
import java.io.File
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.ui.compose3.ContactUsSubmitAction
import app.ui.compose3.ContactUsViewModel
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The settings graph's contact-us screen, in plain form: a feedback category, a message, the first
 * commit's attachment field (FeedbackScreenContent: a bug report asks for one) and submit. The
 * field opens the sheet of sources (a document, the camera, the photos: AttachmentSourceClick, then
 * FieldChangeHandler kind 3 hides it), whose pick becomes the attachment (LoadAttachmentCoroutine; a
 * file that can't be read shows its message). Submit goes through ContactUsSubmitAction, which checks
 * the form with ContactUsViewModel's validateForm and hands the request, with its attachment, to the
 * view model; a signed-in staff member sends no contact fields (the view model fills in the session's
 * email). A failed check shows its message. The view model's state tells how the request went:
 * submit waits while it is sent, then its error or "Request sent" goes to the snackbar. The settings
 * graph holds no file viewer, so a tap on the attachment opens nothing. The view model is the running
 * Koin application's.
 */
@OptIn(KoinInternalApi::class, ExperimentalMaterialApi::class)
@Composable
fun ContactUsContent(context: Context, snackbarState: ScaffoldState, onBack: () -> Unit) {
    val viewModel: ContactUsViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
    val state = viewModel.uiState.value
    val categoryIndex = remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf<String?>("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val errorShown = remember { mutableStateOf<Boolean?>(null) }
    val empty = remember { mutableStateOf<String?>(null) }
    val attachment = remember { mutableStateOf<Attachment?>(null) }
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val onPicked: (Any?) -> Unit = { uri ->
        @Suppress("UNCHECKED_CAST")
        if (uri is Uri) scope.launch(block = LoadAttachmentCoroutine(context, uri, attachment, errorMessage, errorShown,
            mutableStateOf(false), null) as suspend CoroutineScope.() -> Unit)
    }
    val filePicker = rememberLauncherForActivityResult(ActivityContract(2), onPicked)
    // The camera's picture goes to a file of the cache, shared through the app's file provider.
    val cameraUri = remember { mutableStateOf<Uri?>(null) }
    val camera = rememberLauncherForActivityResult(ActivityContract(7)) { taken -> if (taken == true) onPicked(cameraUri.value) }
    // The sheet's pick (FieldChangeHandler kind 3 keeps it and hides the sheet) opens its picker.
    val source = remember { mutableStateOf("") }
    val picks = remember { mutableIntStateOf(0) }
    val onSource = remember { FieldChangeHandler({ picks.intValue++ }, scope, source, sheetState, 3) }
    LaunchedEffect(picks.intValue) {
        when {
            picks.intValue == 0 -> {}
            source.value == AttachmentSource.CAMERA.value -> {
                cameraUri.value = FileProvider.getUriForFile(context, "${context.packageName}.provider", File(context.cacheDir, "contact-us-photo.jpg"))
                camera.launch(cameraUri.value!!)
            }
            source.value == AttachmentSource.GALLERY.value -> filePicker.launch("image/*")
            else -> filePicker.launch("*/*")
        }
    }

    LaunchedEffect(state) {
        when {
            state.errorMessage != null -> snackbarState.snackbarHostState.showSnackbar(state.errorMessage!!)
            // A sent request clears the form, its message and attachment and the check's message, for the next one.
            state.data != null -> {
                message.value = ""
                attachment.value = null
                errorShown.value = null
                snackbarState.snackbarHostState.showSnackbar(context.getString(R.string.request_sent))
            }
        }
    }

    ModalBottomSheetLayout(sheetContent = {
        OptionsSheetContent(AttachmentSourceClick(onSource, 0)::invoke, AttachmentSourceClick(onSource, 1)::invoke, AttachmentSourceClick(onSource, 2)::invoke)
    }, sheetState = sheetState) {
    Column(
        Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.contact_us), style = MaterialTheme.typography.h6)
        }
        RosterFormOptions.feedbackCategories.forEachIndexed { index, category ->
            Row(
                Modifier.fillMaxWidth().selectable(categoryIndex.intValue == index) { categoryIndex.intValue = index },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = categoryIndex.intValue == index, onClick = null)
                Text(category, Modifier.padding(start = 8.dp))
            }
        }
        OutlinedTextField(
            message.value.orEmpty(), { message.value = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.message)) }, minLines = 4,
        )
        FeedbackScreenContent.FeedbackScreenContent(attachment, { _, _ -> }, {}, scope, sheetState, categoryIndex)
        if (errorShown.value == true) Text(errorMessage.value.orEmpty(), color = MaterialTheme.colors.error)
        Button(
            onClick = ContactUsSubmitAction(
                null,
                { name, email, phone, subject, feedback, index, attachment, onError ->
                    ContactUsViewModel.validateForm(
                        name.orEmpty(), email.orEmpty(), phone.orEmpty(), subject, feedback.orEmpty(), index ?: 0, attachment, onError,
                    )
                },
                viewModel.onSubmit, context, {}, errorMessage, errorShown, categoryIndex, message,
                remember { mutableFloatStateOf(0f) }, empty, empty, empty, empty, attachment,
            ),
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isLoading,
        ) { Text(stringResource(R.string.submit)) }
    }
    }
}
