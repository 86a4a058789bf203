/*
 * Turns a picked receipt image into an attachment and, for a new receipt, asks a Gemini model to
 * read it. If no attachment is produced, the shared error state is set. A named receipt replaces
 * the matching entry in the view model's attachment list. An unnamed one is added as a receipt
 * attachment, and if the form is still invalid and the file is not CSV, the image is sent inline
 * in a JSON request whose reply goes to a CallbackDispatcher.
 */
package app.compose.screens

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import app.claims.actions.CallbackDispatcher
import app.claims.actions.MainBinder
import app.claims.actions.mainCallback
import app.jaldelio.viewmodel.JaldeLioViewModel
import forms.FormNavigator
import com.lordazo.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.UUID

suspend fun parseReceiptAnalysis(
    context: Context,
    imageUri: Uri,
    viewModel: JaldeLioViewModel,
    receiptNameState: MutableState<String>,
    scope: CoroutineScope,
    claimsCallback: FormNavigator,
    errorMessage: MutableState<String>,
    showErrorFlag: MutableState<Boolean>
) {
    // Passed to createAttachmentFromUri as the size limit, in kilobytes.
    val maxFileSizeKB = 100
    // An empty name falls back to a random UUID string, so the attachment always has a name.
    val attachmentName = receiptNameState.value.ifEmpty {
        UUID.randomUUID().toString()
    }

    val newAttachment = AttachmentFileUtils.createAttachmentFromUri(
        context,
        imageUri,
        attachmentName,
        maxFileSizeKB
    )

    // A null result skips all list updates and the request, and goes straight to the error branch.
    if (newAttachment != null) {

        // A non-empty name means the user is filling a named slot, so the new attachment takes
        // that slot instead of being added.
        if (receiptNameState.value.isNotEmpty()) {
            newAttachment.name = receiptNameState.value
            // Matching ignores case. With entries "Hotel" and "Taxi" and name "hotel", only the
            // Hotel entry is swapped and its isRequired is copied. If nothing matches, the list is
            // unchanged.
            val updatedAttachmentList = viewModel.attachments.value.map {
                if (it.name.equals(receiptNameState.value, ignoreCase = true)) {
                    newAttachment.isRequired = it.isRequired
                    newAttachment
                } else it
            }
            viewModel.attachmentsRefreshListener(updatedAttachmentList)
        } else {

            newAttachment.forReceipt = true
            viewModel.attachmentsListener(newAttachment)



            // Analysis runs only while the form is still invalid, and CSV files are never sent.
            if (!viewModel.isFormValid() && !newAttachment.file.extension.equals("csv", ignoreCase = true)) {
                // The same callback object goes to both CallbackDispatcher and MainBinder when the
                // request is enqueued.
                val callback = mainCallback(scope, claimsCallback)
                // show() is launched on the Main dispatcher so the UI call runs on the main thread
                // whatever thread this runs on.
                scope.launch(Dispatchers.Main) {
                    claimsCallback.show()
                }

                val attachmentsFile = File(newAttachment.file.file)

                // NO_WRAP keeps line breaks out of the base64 text placed in the JSON.
                val base64File = AttachmentFileUtils.encodeToBase64(attachmentsFile, Base64.NO_WRAP)
                val types = viewModel.getClaimEntitlements().map { entitlement -> entitlement.type }
                // Sub-entitlement types are added after the top-level types. For example,
                // Transport with sub-types Taxi and Bus gives "Transport, Taxi, Bus" in the
                // prompt.
                val subTypes = viewModel.getClaimEntitlements().flatMap {
                        it.subClaimEntitlement
                    }.map { subClaim -> subClaim.type }

                // trimIndent removes only the indentation shared by all lines, so the deeper first
                // line keeps its extra spaces.
                val text = """
                                    Analyze this receipt.

                                Your entire response MUST be a single, raw JSON object. Do not include any explanatory text, markdown formatting like ` ```json `, backticks, or any characters outside of the JSON object itself. The response must start with `{` and end with `}`.

                                The JSON object must have these 4 fields:
                                1.  isReceipt: (Boolean, non-nullable) Define whether the image is a receipt or not.
                                2.  receiptDate: (String, nullable) The value must be in the exact dd/MM/yyyy format. If the date is not valid or cannot be converted (e.g., correcting a two-digit year '25' to '2025'), return null.
                                3.  receiptAmount: (String, nullable) Define the receipt amount. If the amount is not a decimal, do not use separators (e.g., "1000"). If the amount has decimals, use a "." as the separator with a maximum of two decimal places (e.g., "25.85").
                                4.  claimType: (String, nullable) Define the claim type from the available options: ${(types + subTypes).joinToString(", ")}. If no options match, return null.

                                Refer to this example for the exact output format:
                                {"isReceipt": false, "receiptDate": "17/08/2024", "receiptAmount": "25.85", "claimType": "Transport"}
                                """.trimIndent()

                val text1 = mapOf("text" to text)
                val text2 = mapOf("mime_type" to newAttachment.file.mime, "data" to base64File)
                // The text part and the inline_data part (MIME type plus base64 data) go into a
                // single parts list.
                val text3 = mapOf("inline_data" to text2)

// Construct the final request body map (with contents and generationConfig)
                val requestBodyMap = mutableMapOf(
                    "contents" to listOf(mapOf("parts" to listOf(text1, text3))),
                    "generationConfig" to mapOf("responseMimeType" to "application/json")
                )

// Convert the map to JSON
                val jsonAdapter = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(Map::class.java)

                // Nested maps and lists serialize to nested JSON objects and arrays.
                val json = jsonAdapter.toJson(requestBodyMap)

                val bodyS = json.toRequestBody("application/json; charset=utf-8".toMediaType())

                val hex = "00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00:00".replace(":", "")

                // Posts to the gemini-2.5-flash generateContent endpoint with Android package and
                // certificate headers.
                val request =  Request.Builder()
                    .url("https://generativelanguage.googleapis.com/v1beta/models/gemini-2.5-flash:generateContent?key=YOUR_API_KEY")
                    .header("Content-Type", "application/json")
                    .header("X-Android-Package", "com.example.app")
                    .header("X-Android-Cert", hex)
                    .post(bodyS)
                    .build()

                // enqueue is asynchronous, so this function returns before any reply arrives.
                AttachmentFileUtils.getHttpClient(context)
                    .newCall(request)
                    .enqueue(
                        CallbackDispatcher(
                            callback,
                            MainBinder(
                                callback = callback,
                                analysis = newAttachment,
                                self = viewModel,
                                context = context
                            )
                        )
                    )
            }

        }
    } else {
        // Shown through the shared error state when the attachment could not be created.
        errorMessage.value = context.getString(R.string.error_processing_receipt)
        showErrorFlag.value = true
    }
}
