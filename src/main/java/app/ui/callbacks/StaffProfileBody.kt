/*
 * Renders one state of the staff profile screen, given a Boolean loading flag, the Composer and a
 * changed mask. While loading, it shows LoadingIndicator. Once loading ends and uiState holds
 * data, it wraps a StaffProfileContent, built through its StaffProfile constructor, inside a modal
 * bottom-sheet layout. Every state holder, launcher and callback it receives is forwarded
 * unchanged into that StaffProfileContent, so this class only chooses what to show and shares its
 * state objects with the rest of the screen.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import androidx.compose.foundation.ScrollState as B0
import app.attachment2.AttachmentViewModel
import kotlin.jvm.internal.Ref.IntRef as y_2
import loading.LoadingIndicator
import sheet.SheetContent
import androidx.compose.material.ModalBottomSheetState
import kotlin.jvm.internal.Ref

class StaffProfileBody(
    val attachmentViewModel: AttachmentViewModel,
    val viewModel: StaffProfileViewModel,
    val uiState: androidx.compose.runtime.MutableState<Any?>,
    val stateHolder: androidx.compose.runtime.MutableState<Any?>,
    val loadingState: androidx.compose.runtime.MutableState<Any?>,
    val titleState: androidx.compose.runtime.MutableState<Any?>,
    val dialogState: androidx.compose.runtime.MutableState<Any?>,
    val editState: androidx.compose.runtime.MutableState<Any?>,
    val expandedState: androidx.compose.runtime.MutableState<Any?>,
    val selectionState: androidx.compose.runtime.MutableState<Any?>,
    val errorState: androidx.compose.runtime.MutableState<Any?>,
    val previewState: androidx.compose.runtime.MutableState<Any?>,
    val scrollState: androidx.compose.runtime.MutableIntState,
    val context: Context,
    val settings: app.attachment.SessionStore,
    val listState: B0,
    val secondListState: B0,
    val thirdListState: B0,
    val staffId: String,
    val title: String,
    val items: List<*>,
    val firstLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val secondLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val thirdLauncher: ManagedActivityResultLauncher<String, Uri?>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val onBack: Function0<*>,
    val onEdit: Function0<*>,
    val onAction: Function0<*>,
    val sheetCallbacks: Function2<*, *, *>,
    val valueRef: y_2,
    val imageState: Ref.ObjectRef<Any?>,
    val handler: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val controller: androidx.compose.foundation.pager.PagerState,
    val sheetState: ModalBottomSheetState,
    val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    // o is the first argument that StaffProfileContent passes to its crossfade call, which is
    // uiState's isLoading at that moment. Casting anything other than a Boolean throws.
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val isLoading = o as Boolean
        val composer = o1 as androidx.compose.runtime.Composer
        val changed = (o2 as Number).toInt()
        // When the caller leaves this argument's bits at zero, the composer is asked whether
        // isLoading differs from the last composition, and dirty records 4 for changed or 2 for
        // the same. Otherwise the caller's bits are kept.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as androidx.compose.runtime.Composer).changed(isLoading)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs the masked bits to equal 18 while the composer allows skipping. With
        // changed = 16 and isLoading unchanged, dirty = 18, and 18 and 0x5b gives 18, so the group
        // is skipped. With changed = 0 the masked result is 2 or 4, never 18, so the body is
        // always composed.
        if ((dirty and 0x5b) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startReplaceGroup(-1211234075)
            // The replace group opens and closes whether or not the indicator is emitted, which
            // keeps the group structure identical for both values of isLoading.
            if (isLoading) {
                LoadingIndicator.Content(null, composerImpl, 0)
            }
            composerImpl.endReplaceGroup()
            // Once loaded, the profile is shown inside a bottom-sheet layout.
            if (!isLoading) {
                // When loading has finished but data is still null, nothing is drawn for this
                // state. The data is then read again from uiState.value, and the default
                // StaffProfile applies only if that second read yields null.
                if ((uiState.value as UIState<*>).data != null) {
                    val data = (uiState.value as UIState<*>).data as StaffProfile?
                    val profile = data ?: StaffProfile()
                    val sheetContent = R0.ComposableLambdaCalls.rememberComposableLambda(-147069316, SheetContent(1, attachmentViewModel), composerImpl)
                    // The sheet uses the shared sheetState. Its main content is a
                    // StaffProfileContent in mode 0, because the StaffProfile constructor is the
                    // one called, and that mode renders ScreenContainer around StaffProfileLayout.
                    androidx.compose.material.ModalBottomSheetLayoutCall.ModalBottomSheetLayout(
                        sheetContent, null, sheetState, false, null, 0.0f, 0L, 0L, 0L,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            493873333,
                            StaffProfileContent(
                                viewModel, profile, settings, uiState, handler, firstLauncher, imageState, onBack,
                                scope, sheetState, stateHolder, items, controller, scrollState, listState, staffId,
                                secondLauncher, secondListState, thirdListState, context, enabled, thirdLauncher,
                                loadingState, titleState, dialogState, onEdit, editState, onAction, expandedState,
                                selectionState, sheetCallbacks, errorState, previewState, title, valueRef
                            ),
                            composerImpl
                        ),
                        composerImpl, 805306886, 506
                    )
                }
            }
        }
        return Unit
    }
}
