/*
 * Renders a staff profile's signature section. It shows a client picker, the selected client's
 * documents, an agreement checkbox and a tappable signature box. Input arrives only through
 * parameters, and results leave through the callbacks, viewModel.openAttachment and
 * onAttachmentSave.openSignaturePad. The function itself keeps only the selected client index and
 * the checkbox state. Both the checkbox and the signature box run the same unread-documents check
 * first, so while any such document is unread a tap calls showError(true) instead of acting. The
 * box shows the passed bitmap first, then the profile's stored signature, and otherwise a hint.
 */
package app.signature

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.attachment.SessionStore
import app.home.ui.ClaimActionHandlers
import app.types.DocumentType2
import app.ui.callbacks.AttachmentSaveAction
import app.ui.common.AppCheckbox
import app.ui.common.AttachmentLink
import app.ui.common.ClientDropdown
import app.ui.dialog.UiHelpers
import app.ui.image.rememberSignaturePainter
import app.ui.modifier.loadingPlaceholder
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.theme.nonScaled
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Client
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import kotlinx.coroutines.launch

/**
 * isReadOnly disables the checkbox and the signature box and hides the required-field marker.
 * isLoading only adds loading placeholders and blocks nothing.
 */
@Composable
fun showSignature(
    scrollState: ScrollState,
    context: Context,
    isReadOnly: Boolean,
    profile: StaffProfile,
    clients: List<Client>,
    signatureBitmap: Bitmap?,
    updateSignature: (Bitmap) -> Unit,
    sharedPrefs: SessionStore,
    isLoading: Boolean,
    onAttachmentSave: AttachmentSaveAction,
    showError: (Boolean) -> Unit,
    viewModel: ClaimActionHandlers,
    onClientsDataChange: (List<Client>) -> Unit
) {
    // This scope is tied to the composition, so a bitmap load started from it is cancelled if the
    // section leaves the screen.
    val scope = rememberCoroutineScope()

    // The signature is the first profile attachment whose name equals
    // DocumentType2.SIGNATURE.value, ignoring case. It is null when none matches, and that null
    // decides the checkbox default and which branch the signature box takes.
    val signatureAttachment = profile.attachments.firstOrNull { attachment ->
        attachment.name.equals(DocumentType2.SIGNATURE.value, ignoreCase = true)
    }
    // The initial value is true only when a stored signature exists. rememberSaveable lets the
    // value outlive configuration changes.
    val isChecked = rememberSaveable { mutableStateOf(signatureAttachment != null) }
    // With no stored signature the url is empty, but signatureModel is read only in the box branch
    // that requires signatureAttachment to be non-null.
    val url = signatureAttachment?.url.orEmpty()
    // Nothing remembers this value, so the request model is rebuilt on every recomposition.
    val signatureModel = UiHelpers.createAttachmentRequest(context, sharedPrefs, url)

    // This is an index into clients, starting at 0, and it survives configuration changes. The
    // clients list can change independently, so every later read checks it against clients.size.
    val selectedClientIndex = rememberSaveable { mutableIntStateOf(0) }

    // The TextView is remembered so AndroidView's factory hands back the same instance on each
    // recomposition, and only update changes its text.
    val textView = remember { TextView(context) }

    // Client documents other than the signature that have not been read yet
    val hasUnreadDocuments: () -> Boolean = {
        clients.any { client -> client.attachments.any { it != signatureAttachment && !it.read } }
    }

    // The key is constant, so this runs once each time the section enters composition. It then
    // resets isChecked to whether a stored signature exists, overriding any value rememberSaveable
    // restored.
    LaunchedEffect(true) {
        isChecked.value = signatureAttachment != null
    }

    Column(
        modifier = Modifier
            .background(AppColors.Background)
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // The dropdown appears only with two or more clients. With exactly one client the index
        // stays at 0 and that client is used.
        if (clients.size > 1) {
            val clientNames = clients.map { it.clientName }
            ClientDropdown(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .loadingPlaceholder(isLoading),
                menuModifier = Modifier.fillMaxWidth(0.92f),
                backgroundColor = AppColors.Surface,
                options = clientNames,
                selectedIndex = selectedClientIndex.intValue,
                onSelected = { index ->
                    selectedClientIndex.intValue = index
                }
            )
        }

        Column {
            Column(modifier = Modifier.background(AppColors.Surface)) {
                // update runs again when selectedClientIndex changes. If the index is out of
                // range, getOrNull returns null and the previous text stays.
                AndroidView(
                    factory = { textView },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 10.dp)
                        .loadingPlaceholder(isLoading),
                    update = { view ->
                        clients.getOrNull(selectedClientIndex.intValue)?.let { client ->
                            view.text = client.clientName
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.padding(top = 10.dp))

            // The documents block is skipped when the index is past the list or the selected
            // client has no attachments, so the indexing below cannot go out of bounds.
            if (selectedClientIndex.intValue < clients.size &&
                clients[selectedClientIndex.intValue].attachments.isNotEmpty()
            ) {
                Column(
                    modifier = Modifier
                        .background(AppColors.Surface)
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                ) {
                    val title = stringResource(2131951741)
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .loadingPlaceholder(isLoading),
                        style = Typography.sectionTitle(currentComposer)
                    )
                    // Documents are sorted by name in ascending order whatever the stored order,
                    // so "b", "a" are listed as "a", "b".
                    val documents = clients[selectedClientIndex.intValue].attachments
                        .sortedWith(compareBy<Attachment> { it.name })
                    for (attachment in documents) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The tint shows read state, Primary for read and Inactive for unread.
                            // This is the same read flag hasUnreadDocuments checks.
                            Icon(
                                painter = painterResource(2131230867),
                                contentDescription = null,
                                tint = if (attachment.read) AppColors.Primary else AppColors.Inactive
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // The handler gets the whole client list, the current index and
                            // onClientsDataChange, the callback through which the caller receives
                            // a changed client list.
                            AttachmentLink(
                                text = attachment.name,
                                horizontalArrangement = Arrangement.Start,
                                onClick = {
                                    viewModel.openAttachment(
                                        attachment,
                                        clients,
                                        selectedClientIndex.intValue,
                                        onClientsDataChange
                                    )
                                }
                            )
                        }
                        Spacer(modifier = Modifier.width(5.dp))
                    }
                }
            }
            Spacer(modifier = Modifier.padding(top = 10.dp))

            Row(
                modifier = Modifier
                    .background(AppColors.Surface)
                    .padding(vertical = 20.dp)
                    .fillMaxWidth()
            ) {
                // The check runs before any state change, so while documents are unread both
                // checking and unchecking are refused and isChecked keeps its value.
                AppCheckbox(
                    modifier = Modifier
                        .padding(start = 15.dp)
                        .loadingPlaceholder(isLoading),
                    checked = isChecked.value,
                    enabled = !isReadOnly,
                    checkedColor = AppColors.Primary,
                    onCheckedChange = { checked ->
                        if (hasUnreadDocuments()) showError(true) else isChecked.value = checked
                    }
                )
                // Without a valid selected client the resource string is shown as is. Otherwise it
                // is formatted with the client name passed twice, once for each placeholder the
                // template may hold.
                val agreementText = if (clients.isEmpty() || selectedClientIndex.intValue >= clients.size) {
                    stringResource(2131951687)
                } else {
                    val client = clients[selectedClientIndex.intValue]
                    stringResource(2131951687).format(client.clientName, client.clientName)
                }
                Text(
                    text = agreementText,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 15.dp)
                        .loadingPlaceholder(isLoading),
                    style = Typography.body(currentComposer)
                )
            }
        }

        val message = buildAnnotatedString {
            append(stringResource(2131953065))
            // The red asterisk is appended only when the section is editable.
            if (!isReadOnly) {
                // Required-field marker
                withStyle(SpanStyle(color = AppColors.Error, fontSize = 16.sp.nonScaled())) {
                    append(" *")
                }
            }
        }
        Text(
            text = message,
            modifier = Modifier
                .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 15.dp)
                .loadingPlaceholder(isLoading),
            style = Typography.sectionTitle(currentComposer)
        )

        // clickable is disabled in read-only mode, and the handler checks isReadOnly again before
        // doing anything. With unread documents a tap shows the error instead of opening the
        // signature pad.
        Box(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
                .height(90.dp)
                .fillMaxWidth()
                .background(AppColors.Surface)
                .clickable(enabled = !isReadOnly) {
                    if (!isReadOnly) {
                        if (hasUnreadDocuments()) showError(true) else onAttachmentSave.openSignaturePad(context)
                    }
                }
        ) {
            // The order of branches sets precedence: the bitmap from the caller, then the stored
            // signature attachment, then a text hint.
            if (signatureBitmap != null) {
                Image(
                    bitmap = signatureBitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .loadingPlaceholder(isLoading),
                    alignment = Alignment.Center
                )
            } else if (signatureAttachment != null) {
                // The painter loads signatureModel.data. When it reports loaded, a coroutine
                // builds a Bitmap from the same model and passes it to updateSignature. A null
                // result is dropped by ?.let, so the caller is not notified.
                Image(
                    painter = rememberSignaturePainter(
                        signatureModel.data,
                        onLoaded = {
                            scope.launch {
                                signatureModel.loadBitmap(context)?.let(updateSignature)
                            }
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .loadingPlaceholder(isLoading),
                    alignment = Alignment.Center
                )
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .loadingPlaceholder(isLoading),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The hint differs between read-only and editable mode. It appears only when
                    // there is neither a passed bitmap nor a stored signature.
                    val hint = if (isReadOnly) {
                        stringResource(2131952662)
                    } else {
                        stringResource(2131951864)
                    }
                    Text(
                        text = hint,
                        modifier = Modifier.padding(start = 11.dp),
                        style = Typography.hint(currentComposer)
                    )
                }
            }
        }
    }
}
