/*
 * Holds the staff profile screen's state and starts its loads. refreshProfile marks the profile,
 * countries and staff-profile states as loading and launches one main-dispatcher coroutine for
 * each; loadCountryDetails does the same for one country's banks. The function-typed fields let
 * the screen change staffProfileState and signatureBitmap directly. The companion turns the
 * profile's contact data into a QR image saved as qrAttachment, and starts the assignments
 * submission.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.AttachmentFileUtils
import app.attachment.SessionStore
import app.qrcode.QrCodeWriter
import app.types.ProfileField
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.lordazo.features.core.domain.GetBanksUseCase
import com.lordazo.features.core.domain.GetClientUseCase
import com.lordazo.features.core.domain.GetUnreadItemsUseCase
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import com.lordazo.features.core.domain.model.Client
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.StaffGetAssignmentsUseCase
import com.lordazo.features.staffprofile.domain.StaffGetClientCountriesUseCase
import com.lordazo.features.staffprofile.domain.StaffGetProfileUseCase
import com.lordazo.features.staffprofile.domain.StaffUpdateClientAttachmentsUseCase
import com.lordazo.features.staffprofile.domain.StaffUpdateProfileUseCase
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the Compose state for the staff profile screen. Each AttachmentCallbacks gets this view
 * model and a distinct number.
 */
class StaffProfileViewModel(
    val staffGetClientCountriesUseCase: StaffGetClientCountriesUseCase,
    val getBanksUseCase: GetBanksUseCase,
    val staffGetProfileUseCase: StaffGetProfileUseCase,
    val staffUpdateProfileUseCase: StaffUpdateProfileUseCase,
    val staffUpdateClientAttachmentsUseCase: StaffUpdateClientAttachmentsUseCase,
    val staffGetAssignmentsUseCase: StaffGetAssignmentsUseCase,
    val getClientUseCase: GetClientUseCase,
    val getUnreadItemsUseCase: GetUnreadItemsUseCase,
) : ViewModel() {

    /**
     * A plain property rather than Compose state, so assigning it does not by itself recompose
     * anything.
     */
    var attachment = Attachment()

    val attachmentDelayer = AttachmentCallbacks(this, 1)

    val attachmentState = mutableStateOf<UIState<Any?>?>(null, androidx.compose.runtime.structuralEqualityPolicy())

    val qrDelayer = AttachmentCallbacks(this, 2)

    val qrSaved = mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())

    val qrAttachment = mutableStateOf<Attachment?>(null, androidx.compose.runtime.structuralEqualityPolicy())

    val pendingAttachment = mutableStateOf<Attachment?>(null, androidx.compose.runtime.structuralEqualityPolicy())

    val profileDelayer = AttachmentCallbacks(this, 3)

    val profileState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.structuralEqualityPolicy())

    val countriesState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.structuralEqualityPolicy())

    /**
     * neverEqualPolicy makes every assignment notify readers, even of an equal UIState, so setting
     * the same result again still recomposes; the structural-policy states stay quiet on an equal
     * value.
     */
    val submitState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.neverEqualPolicy())

    val attachmentsDelayer = AttachmentCallbacks(this, 4)

    /**
     * Starts with one empty-string entry, not as an empty list.
     */
    var assignmentNames = arrayListOf("")

    val countryState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.structuralEqualityPolicy())

    val attachmentUpdateState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.structuralEqualityPolicy())

    val banksState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.structuralEqualityPolicy())

    val clientAttachmentsState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.neverEqualPolicy())

    // The signed-in associate's profile (ProcessStaffProfile), which the profile form edits and submits.
    val staffProfileState = mutableStateOf(UIState<StaffProfile?>(), androidx.compose.runtime.neverEqualPolicy())

    val assignmentDelayer = AttachmentCallbacks(this, 5)


    val clientDelayer = AttachmentCallbacks(this, 6)

    val searchQuery = mutableStateOf("", androidx.compose.runtime.structuralEqualityPolicy())

    val profileFieldState = mutableStateOf(ProfileField.NONE, androidx.compose.runtime.structuralEqualityPolicy())

    /** The marital status of the profile as it was loaded (the submit's marriage-certificate check compares the edited one with it). */
    val maritalStatusState = mutableStateOf("", androidx.compose.runtime.structuralEqualityPolicy())

    val profileFieldDelayer = AttachmentCallbacks(this, 7)

    /**
     * Also never-equal, so reassigning the same list is seen as a change.
     */
    val selectedItems = mutableStateOf<List<Any>>(emptyList(), androidx.compose.runtime.neverEqualPolicy())

    val countryDelayer = AttachmentCallbacks(this, 8)

    val fieldState = mutableStateOf(UIState<Any?>(), androidx.compose.runtime.structuralEqualityPolicy())

    // Written by AttachmentCallbacks kinds 2, 3 and 4.
    val bitmapState = mutableStateOf<Bitmap?>(null, androidx.compose.runtime.structuralEqualityPolicy())

    val qrBitmapState = mutableStateOf<Bitmap?>(null, androidx.compose.runtime.structuralEqualityPolicy())

    val attachmentsState = mutableStateOf(UIState<List<Attachment>>(), androidx.compose.runtime.structuralEqualityPolicy())

    // Listeners that AttachmentCallbacks kinds 0 and 9 hand their argument to; a screen sets them.
    var onCountrySelected: (String) -> Unit = {}

    var onAttachmentRemoved: (Attachment) -> Unit = {}

    // The profile screen's pages (StaffProfilePageContent, StaffProfileScreenContent): the nationality picked on the form, the
    // signature image picked on the signature page, and whether a picked profile picture is still being read.
    val selectedNationality = mutableStateOf<String?>(null, androidx.compose.runtime.structuralEqualityPolicy())

    val signatureBitmap = mutableStateOf<Bitmap?>(null, androidx.compose.runtime.structuralEqualityPolicy())

    val isUploadingPhoto = mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())

    /** An edit of the profile form: the edited profile becomes the shown one, which the Save checks and submits. */
    val onFieldChanged: (StaffProfile) -> Unit = { staffProfileState.value = UIState(false, data = it) }

    val onSaveSignature: (Bitmap) -> Unit = { signatureBitmap.value = it }

    /** Clears the picked signature: its image, and the file of the profile's signature attachment. */
    val onClearSignature: () -> Unit = {
        signatureBitmap.value = null
        staffProfileState.value.data?.let { profile ->
            onFieldChanged(profile.copy(attachments = profile.attachments.filterNot { it.name.equals(app.types.DocumentType2.SIGNATURE.value, true) && it.url.isEmpty() }))
        }
    }

    /**
     * The first parameter is the country code from StaffProfileAction branch 0, or null when its
     * UI was not initialized; it goes only to ProcessStaffProfile.
     */
    fun refreshProfile(
        connectivityMonitor: String?,
        isStaffRole: Boolean,
        context: Context,
        sharedPrefs: SessionStore,
    ) {
        // Each state is marked loading before its coroutine is launched, so the coroutine's result
        // lands after the loading mark.
        profileState.value = UIState(true)
        viewModelScope.launch(
            Dispatchers.Main,
            block = { RefreshStateCoroutine(this@StaffProfileViewModel).refresh() }
        )
        countriesState.value = UIState(true)
        viewModelScope.launch(
            Dispatchers.Main,
            block = LoadClientCountriesState(this, null)
        )
        // qrSaved is reset, so a QR code saved before this refresh no longer counts as saved.
        qrSaved.value = false
        staffProfileState.value = UIState(true)
        viewModelScope.launch(
            Dispatchers.Main,
            block = ProcessStaffProfile(
                this,
                context,
                isStaffRole,
                sharedPrefs,
                connectivityMonitor,
                null
            )
        )
    }

    fun loadCountryDetails(context: Context, country: String) {
        banksState.value = UIState(true)
        // Only the country name reaches the banks coroutine; banksState is the sole state marked
        // loading here.
        viewModelScope.launch(
            Dispatchers.Main,
            block = { loadBanksCoroutine(this@StaffProfileViewModel, context, country) }
        )
    }

    companion object {
        @JvmStatic
        @Throws(WriterException::class)
        fun createVCardQrCode(
            viewModel: StaffProfileViewModel,
            context: Context,
            staffProfile: StaffProfile,
        ) {
            // trimIndent strips the shared indent and the blank first and last lines, so each
            // vCard line starts at column zero.
            val vCardData = """
        BEGIN:VCARD
        VERSION:3.0
        FN:${staffProfile.name}
        TEL:${staffProfile.phoneNumberPrefix}${staffProfile.phoneNumber}
        EMAIL:${staffProfile.email}
        END:VCARD
        """.trimIndent()
            // An encoding failure throws WriterException out of this method before any bitmap or
            // state is made.
            val bitMatrix: BitMatrix = QrCodeWriter(15).encode(vCardData, BarcodeFormat.QR_CODE)
            // The one random id names the saved file and becomes the attachment's id, so the two
            // match.
            val attachedFileCallback = UUID.randomUUID().toString()
            val width: Int = bitMatrix.width
            val height: Int = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0..<height) {
                // Rows are stored one after another: for a width of 25, the module at x = 3, y = 2
                // lands at index 2 * 25 + 3 = 53.
                val offset: Int = y * width
                for (x in 0..<width) {
                    // -0x1000000 is opaque black (0xFF000000) and -0x1 opaque white (0xFFFFFFFF)
                    // in ARGB, so set modules print dark on a light ground.
                    pixels[offset + x] = if (bitMatrix.get(x, y)) -0x1000000 else -0x1
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals the width, matching the row layout of the pixel array.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            val originalBitmap = bitmap
            // A failure to write the file propagates too, before any state changes.
            val attachmentFile: AttachmentBase64File =
                AttachmentFileUtils.saveBitmapAsAttachment(context, originalBitmap, attachedFileCallback)
            // The attachment is published before qrSaved turns true, so a reader reacting to
            // qrSaved finds it already set.
            viewModel.qrAttachment.value = Attachment(
                id = attachedFileCallback,
                file = attachmentFile
            )
            viewModel.qrSaved.value = true
        }

        @JvmStatic
        fun submitAssignments(
            viewModel: StaffProfileViewModel,
            name: String,
            clients: List<Client>,
        ) {
            // Marked loading before the launch; the clients gathered so far and the next queued id
            // go to the coroutine unchanged.
            viewModel.submitState.value = UIState(true)
            // The coroutine runs in viewModelScope on the main dispatcher, so it is cancelled when
            // the view model is cleared.
            viewModel.viewModelScope.launch(
                Dispatchers.Main,
                block = { markAttachmentsReadCoroutine(viewModel, clients, name) }
            )
        }
    }
}
