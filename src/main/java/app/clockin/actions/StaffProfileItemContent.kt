/*
 * Composes the first LazyColumn item of the staff profile screen by collecting values from the
 * view model, the UI states and the MutableStates and passing them, with three callbacks, to
 * ScreenTransition. Profile data comes from snackbarState and falls back to a default
 * StaffProfile. The loading flags come from snackbarState and from uploadState or editState. The
 * ChatSearchHandler callback is remembered across recompositions, while the sheet and edit actions
 * are rebuilt on every composition that is not skipped.
 */
package app.clockin.actions

import android.content.Context
import android.graphics.Bitmap
import app.navigation.ProfileNavigator
import app.profile.ProfileState
import app.profile.edit.ProfileEditAction
import app.profile.header.ScreenTransition
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState

/**
 * Lambda for LazyColumn first item with StaffProfile.
 */
class StaffProfileItemContent(
    private val viewModel: StaffViewModel,
    private val profileState: ProfileState,
    private val snackbarState: UIState<*>,
    private val uploadState: UIState<*>,
    private val editState: UIState<*>,
    private val bitmapState: androidx.compose.runtime.MutableState<Any?>,
    private val pickerVisibleState: androidx.compose.runtime.MutableState<Any?>,
    private val previewVisibleState: androidx.compose.runtime.MutableState<Any?>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val sheetVisibleState: androidx.compose.runtime.MutableState<Any?>,
    private val sheetState: ModalBottomSheetState,
    private val context: Context,
    private val onBack: () -> Unit,
    private val navigator: ProfileNavigator
) : Function3<LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        int: Int
    ) {
        // The item composes unless the int mask ANDed with 81 equals 16 and the composer reports
        // skipping, in which case the else branch keeps the earlier output.
        if ((int and 81) != 16 || !(composer as androidx.compose.runtime.Composer).skipping) {
            val currentBitmap = bitmapState.value as Bitmap?
            val candidateName = viewModel.candidateName()
            // A null data value gives a default-constructed StaffProfile, while non-null data of
            // any other type throws on the cast.
            val profile = (snackbarState.data as StaffProfile?) ?: StaffProfile()
            val isLoading = snackbarState.isLoading
            // isLoading reflects only snackbarState, whereas isAnyLoading is true when either the
            // upload or the edit state is loading.
            val isAnyLoading = uploadState.isLoading || editState.isLoading
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startReplaceGroup(1576208800)
            // Built only when M() returns androidx.compose.runtime.Composer.Empty; case 0 hides the picker, stores the photo
            // bitmap and shows the preview.
            var onNavigateToChat = composerImpl.rememberedValue()
            if (onNavigateToChat === androidx.compose.runtime.Composer.Empty) {
                onNavigateToChat = ChatSearchHandler(bitmapState, pickerVisibleState, previewVisibleState, 0)
                composerImpl.updateRememberedValue(onNavigateToChat)
            }
            composerImpl.endReplaceGroup()
            // This action is not remembered, so a new ProfileSheetAction wrapping the scope, the
            // two visibility states and the sheet state is created on each composition.
            val onRefresh = ProfileSheetAction(coroutineScope, sheetVisibleState, pickerVisibleState, sheetState, 1)
            // With no data yet the picture is treated as editable, and once data is present its
            // isProfilePictureEditable flag decides. The data must then be a StaffProfile, as with
            // the profile above.
            val isEditable = if (snackbarState.data != null) (snackbarState.data as StaffProfile).isProfilePictureEditable else true
            // The edit action is rebuilt on each pass from the view model, context, back callback,
            // edit state and navigator.
            val onTakePhoto = ProfileEditAction(viewModel, context, onBack, editState, navigator, 10)

            ScreenTransition(
                currentBitmap, candidateName, profileState, profile, isLoading, isAnyLoading,
                onNavigateToChat as Function1<*, *>, onRefresh, isEditable, onTakePhoto, composerImpl, 12619840
            )
        } else {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        }
    }
}
