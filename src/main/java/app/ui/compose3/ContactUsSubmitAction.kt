/*
 * Turns the contact-us form's Compose state into a ContactUsRequest and passes it to onSubmit only
 * when the validator accepts the current field values. The whole request is built before
 * validation runs: device details, optional contact fields and an optional Base64 attachment. The
 * validator also receives a callback that runs a PasswordStateUpdater built from the context, the
 * error handler and the title states.
 */
package app.ui.compose3

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import app.roster.options.RosterFormOptions
import app.settings.password.PasswordStateUpdater
import app.types.AttachmentType
import app.types.DocumentType
import app.ui.util2.ComposeAndroidUtils
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.settings.domain.model.ContactUsRequest
import java.io.File

class ContactUsSubmitAction(
    private val userName: String?,
    private val validator: Function8<String?, String?, String?, String?, String?, Int?, Attachment?, Function0<Unit>, Boolean>,
    private val onSubmit: Function1<ContactUsRequest, Unit>,
    private val context: Context?,
    private val onSendError: Function0<Unit>?,
    private val titleState: MutableState<String?>,
    private val subtitleState: MutableState<Boolean?>,
    private val categoryIndexState: MutableIntState,
    private val messageState: MutableState<String?>,
    private val ratingState: MutableState<Float>,
    private val nameState: MutableState<String?>,
    private val phoneCodeState: MutableState<String?>,
    private val phoneState: MutableState<String?>,
    private val emailState: MutableState<String?>,
    private val attachmentState: MutableState<Attachment?>
) : Function0<Unit> {
    override fun invoke() {
        val obj = PasswordStateUpdater(context, onSendError, titleState, subtitleState, 3)

        // Device details appended to the message body
        val deviceInfo = "\n\n" +
                "Phone Model: " + Build.MANUFACTURER + " " + Build.MODEL + "\n" +
                "OS Version: " + Build.VERSION.RELEASE + "\n" +
                "App Version: " + "2.27.0-hr"

        // The category text is looked up by the selected index, so the index must lie inside
        // feedbackCategories or this throws. The rating float becomes text, so 4.0f gives "4.0".
        val request = ContactUsRequest(
            RosterFormOptions.feedbackCategories[categoryIndexState.intValue],
            messageState.value + " " + deviceInfo,
            ratingState.value.toString()
        )
        // Name, phone and email are copied only when a user name was given.
        if (userName != null) {
            request.name = nameState.value
            // Code and number are joined with no separator, so "+1" and "5550100" give
            // "+15550100".
            request.phoneNumber = phoneCodeState.value + phoneState.value
            request.email = emailState.value
        }
        if (attachmentState.value != null) {
            val file = attachmentState.value!!.file.file
            // The attachment's file value is a path string, and an empty path leaves the request
            // without an attachment.
            if (file.length > 0) {
                val jpg = AttachmentType.JPG.value
                // Extension and MIME are fixed to JPG and JPEG whatever the picked file holds.
                val base64 = AttachmentFileUtils.encodeFileToBase64(File(file), 0)

                var sanitizedName: String? = null
                val name = attachmentState.value?.name
                if (name != null) {
                    // The display name loses its path separators, and a null name stays null.
                    sanitizedName = ComposeAndroidUtils.stripPathSeparators(name)
                }

                val docType = DocumentType.JPEG.value
                request.attachment = AttachmentRequest(
                    extension = jpg,
                    file = base64,
                    mime = docType,
                    name = sanitizedName
                )
            }
        }

        // The validator sees the raw state values rather than the built request, and onSubmit runs
        // only when it returns true.
        if (validator(nameState.value, emailState.value, phoneState.value, userName, messageState.value, categoryIndexState.intValue, attachmentState.value, { obj.invoke() })) {
            onSubmit(request)
        }
    }

}
