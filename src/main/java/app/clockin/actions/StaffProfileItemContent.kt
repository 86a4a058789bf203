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
    private val snackbarState: UIState,
    private val uploadState: UIState,
    private val editState: UIState,
    private val bitmapState: J0.d0_2,
    private val pickerVisibleState: J0.d0_2,
    private val previewVisibleState: J0.d0_2,
    private val coroutineScope: ki.e_2,
    private val sheetVisibleState: J0.d0_2,
    private val sheetState: ModalBottomSheetState,
    private val context: Context,
    private val onBack: () -> Unit,
    private val navigator: ProfileNavigator
) : Function3<LazyItemScope, J0.m_2, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: J0.m_2,
        int: Int
    ) {
        // Drawing happens unless int and 81 equals 16 and D() is true; for example, int 16 with
        // D() true calls Q().
        if ((int and 81) != 16 || !(composer as J0.q_2).D()) {
            val currentBitmap = viewModel.bitmapState.value as Bitmap?
            val candidateName = viewModel.candidateName()
            // A null profile is replaced by a default StaffProfile, and isEditable below also
            // falls back to true.
            val profile = (snackbarState.data as StaffProfile?) ?: StaffProfile()
            val isLoading = snackbarState.isLoading
            // Upload or edit loading is passed separately from the profile's own isLoading.
            val isAnyLoading = uploadState.isLoading || editState.isLoading
            val composerImpl = composer as J0.q_2
            composerImpl.W(1576208800)
            // Built only when M() returns J0.l_2.a; case 0 hides the picker, stores the photo
            // bitmap and shows the preview.
            var onNavigateToChat = composerImpl.M()
            if (onNavigateToChat === J0.l_2.a) {
                onNavigateToChat = ChatSearchHandler(bitmapState, pickerVisibleState, previewVisibleState, 0)
                composerImpl.g0(onNavigateToChat)
            }
            composerImpl.q(false)
            // onRefresh and onTakePhoto are created on every call, unlike onNavigateToChat.
            val onRefresh = ProfileSheetAction(coroutineScope, sheetVisibleState, pickerVisibleState, sheetState, 1)
            val isEditable = if (snackbarState.data != null) (snackbarState.data as StaffProfile).isProfilePictureEditable else true
            val onTakePhoto = ProfileEditAction(viewModel, context, onBack, editState, navigator, 10)

            ScreenTransition(
                currentBitmap, candidateName, profileState, profile, isLoading, isAnyLoading,
                onNavigateToChat as Function1<*, *>, onRefresh, isEditable, onTakePhoto, composerImpl, 12619840
            )
        } else {
            (composer as J0.q_2).Q()
        }
    }
}
