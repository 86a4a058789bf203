/*
 * Renders one page of the profile pager and picks its content by page index: 0 gets the profile
 * form, 1 the personal details, and every other index the signature section. Each branch reads
 * loading flags and lists from the shared MutableState holders, which must hold UIState values,
 * and from the view model. It then builds the callbacks that section needs and calls the section
 * with the composer. Some callbacks are stored with rememberedValue and updateRememberedValue so
 * one instance survives recomposition, and the rest are rebuilt on every call. Each branch sits in
 * its own replace group with its own key.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.ScrollState
import app.personal.PersonalDetailsKt
import app.signature.SignatureSectionKt
import app.types.ProfileField
import app.ui.sheet.SheetOpener
import app.ui.util.ProfileFormContentKt
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import androidx.compose.material.ModalBottomSheetState

/**
 * Pager content: page 0 is the profile form, page 1 the personal details,
 * every other page the signature section.
 */
class StaffProfilePageContent(
    val viewModel: StaffProfileViewModel,
    val formScrollState: ScrollState,
    val staffProfile: StaffProfile,
    val staffId: String,
    val documentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val personalScrollState: ScrollState,
    val signatureScrollState: ScrollState,
    val context: Context,
    val hasSignature: Boolean,
    val imageLoader: app.attachment.SessionStore,
    val signatureLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val profileState: androidx.compose.runtime.MutableState<Any?>,
    val optionsState: androidx.compose.runtime.MutableState<Any?>,
    val secondaryOptionsState: androidx.compose.runtime.MutableState<Any?>,
    val fieldPositions: androidx.compose.runtime.MutableState<Any?>,
    val onShowDialog: Function0<*>,
    val dialogState: androidx.compose.runtime.MutableState<Any?>,
    val onShowSheet: Function0<*>,
    val sheetRequestState: androidx.compose.runtime.MutableState<Any?>,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val sheetContentState: androidx.compose.runtime.MutableState<Any?>,
    val sheetOptionsState: androidx.compose.runtime.MutableState<Any?>,
    val sheetState: ModalBottomSheetState,
    val onPickFile: Function2<*, *, *>,
    val permissionState: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val fileLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val uploadState: androidx.compose.runtime.MutableState<Any?>,
    val signaturesState: androidx.compose.runtime.MutableState<Any?>,
) : Function4<androidx.compose.foundation.pager.PagerScope, Int, androidx.compose.runtime.Composer, Int, Unit> {

    // Called by the pager for each page it composes. The changed flags are never read, so there is
    // no skip check and the body runs on every invocation.
    override fun invoke(scope: androidx.compose.foundation.pager.PagerScope, page: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that holds
        // nothing yet. The identity checks below compare against it so each cached callback is
        // created only once.
        val emptyMarker = androidx.compose.runtime.Composer.Empty
        if (page != 0) {
            // This branch runs for page 2 and for every index above it, so any extra pager pages
            // also show the signature section.
            if (page != 1) {
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Group keys differ between the three branches. This start is closed by the
                // endReplaceGroup after SignatureSection.
                composerImpl.startReplaceGroup(-1659785720)
                val loading = (profileState.value as UIState<*>).isLoading
                // The section counts as busy when any of the three states is loading. For example,
                // a loaded profile with an upload in progress still gives true. Each cast needs a
                // non-null UIState in its holder, otherwise it throws.
                val isBusy = loading ||
                    (uploadState.value as UIState<*>).isLoading ||
                    (signaturesState.value as UIState<*>).isLoading
                val signatureBitmap = viewModel.signatureBitmap.value as Bitmap?
                val onSave = viewModel.onSaveSignature
                // A null signature list becomes an empty one, so the section never receives null.
                val signatures = (signaturesState.value as UIState<*>).data as List<*>? ?: emptyList<Any?>()
                val onClear = viewModel.onClearSignature
                composerImpl.startReplaceGroup(916322719)
                // This callback is stored once for the slot with no change check. It keeps the
                // onShowSheet and sheetRequestState from the first composition even if later calls
                // carry other values.
                var remembered = composerImpl.rememberedValue()
                if (remembered === emptyMarker) {
                    remembered = StateUpdateCallback(onShowSheet, sheetRequestState, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onRequest = remembered as Function1<*, *>
                composerImpl.endReplaceGroup()
                // Unlike the sheet callback above, this one is rebuilt on every composition, so it
                // always holds the current viewModel and launchers.
                val onPickSignature = PhotoActionCallback(viewModel, onPickFile, permissionState, fileLauncher, 0)
                SignatureSectionKt.SignatureSection(
                    signatureScrollState, context, hasSignature, staffProfile, signatures, signatureBitmap, onSave,
                    imageLoader, isBusy, signatureLauncher, onRequest, onPickSignature, onClear, composerImpl, 136610304
                )
                composerImpl.endReplaceGroup()
            } else {
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceGroup(-1663024073)
                val loading = (profileState.value as UIState<*>).isLoading
                val numberOfChildren = staffProfile.numberOfChildren
                val student = staffProfile.isStudent
                val selectedNationality = viewModel.selectedNationality.value as String?
                val maritalStatus = staffProfile.maritalStatus
                // The comparison ignores case, so "THAILAND" and "thailand" both give true.
                val isThailand = staffProfile.statutoryCountry.equals("Thailand", ignoreCase = true)
                val attachments = staffProfile.attachments
                // These four callbacks are created fresh on every composition and none is
                // remembered, so each holds the current staffProfile, viewModel and sheet holders.
                val onEdit = ProfileCallback(1, staffProfile, viewModel, false)
                val onUpdate = ViewModelAction(viewModel, 0)
                val onOpenSheet = SheetOpener(1, sheetContentState, sheetOptionsState, coroutineScope, sheetState)
                val onPick = PickerCallback(onPickFile, permissionState, fileLauncher, 1)
                PersonalDetailsKt.PersonalDetailsSection(
                    loading, personalScrollState, isThailand, selectedNationality, maritalStatus, student,
                    numberOfChildren, attachments, onEdit, onUpdate, onOpenSheet, onPick, composerImpl, 134218112
                )
                composerImpl.endReplaceGroup()
            }
        } else {
            val composerImpl = composer as androidx.compose.runtime.Composer
            // This is the form branch, shown only for page 0. It is closed by the last
            // endReplaceGroup in this method.
            composerImpl.startReplaceGroup(-1665815158)
            val loading = (profileState.value as UIState<*>).isLoading
            val selectedNationality = viewModel.selectedNationality.value as String?
            val options = (optionsState.value as UIState<*>).data as List<*>? ?: emptyList<Any?>()
            val secondaryOptions = (secondaryOptionsState.value as UIState<*>).data as List<*>? ?: emptyList<Any?>()
            // The holder must contain a Map. ScrollToPageAction reads the same holder by
            // ProfileField key as a Float offset, and the recorder below is given this same
            // holder.
            val positions = fieldPositions.value as Map<*, *>
            val scrollTarget = viewModel.profileFieldState.value as ProfileField?
            val onFieldChanged = viewModel.onFieldChanged
            val onSave = ViewModelCallback(0, viewModel)
            composerImpl.startReplaceGroup(916137255)
            // PositionRecorder is remembered once for the slot with no key, so it keeps the
            // fieldPositions holder from the first composition.
            var positionCallback = composerImpl.rememberedValue()
            if (positionCallback === emptyMarker) {
                positionCallback = PositionRecorder(0, fieldPositions)
                composerImpl.updateRememberedValue(positionCallback)
            }
            val recordPosition = positionCallback as Function2<*, *, *>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(916153034)
            // The dialog callback follows the same create-once pattern: the slot is checked
            // against the Empty marker and filled only when empty.
            var dialogCallback = composerImpl.rememberedValue()
            if (dialogCallback === emptyMarker) {
                dialogCallback = StateUpdateCallback(onShowDialog, dialogState, 2)
                composerImpl.updateRememberedValue(dialogCallback)
            }
            val onDialog = dialogCallback as Function1<*, *>
            // The helper's result is compared with the Empty marker and, when empty, replaced by a
            // new sheet callback stored with updateRememberedValue. This is the same create-once
            // pattern as above.
            var sheetCallback = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 916161791)
            if (sheetCallback === emptyMarker) {
                sheetCallback = StateUpdateCallback(onShowSheet, sheetRequestState, 3)
                composerImpl.updateRememberedValue(sheetCallback)
            }
            val onSheet = sheetCallback as Function1<*, *>
            composerImpl.endReplaceGroup()
            val onOpenAttachment = ProfileCallback(0, viewModel, context)
            // The form receives both the current positions map and the remembered recorder that
            // shares its holder.
            ProfileFormContentKt.ProfileFormContent(
                formScrollState, loading, selectedNationality, options, secondaryOptions, staffProfile, positions,
                scrollTarget, onSave, recordPosition, onFieldChanged, staffId, documentLauncher, onDialog, onSheet,
                onOpenAttachment, composerImpl, 807702528
            )
            // This closes the form branch group, leaving the group stack balanced whichever branch
            // ran.
            composerImpl.endReplaceGroup()
        }
    }
}
