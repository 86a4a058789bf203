/*
 * Lazy-list item body that shows a sheet dialog only while the item is visible and the view state
 * holds a non-null detail; otherwise it draws nothing.
 */
package chat.viewmodel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.theme.AppColors
import dialogs.SheetDialog

internal class ContactDialogItem(
    val visible: Boolean,
    val dialogState: ChatRoomViewState,
    val contactRepo: ChatCallbacks,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    private companion object {
        private const val MASK = 0x51
        private const val MASK_INIT = 16
    }
    
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        
        // The body is skipped when the change flags masked with MASK equal 16 and the composer
        // allows skipping; e.g. p3 = 17 masks to 17, so the body runs.
        if ((p3 and MASK) != MASK_INIT || !p2.skipping) {
            
            if (visible) {
                
                val detail = dialogState.detail
                
                if (detail != null) {
                    SheetDialog(null, true, AppColors.dialogBackground, MembersCallback(contactRepo, dialogState, 2), p2, 432, 1)
                }
                
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
