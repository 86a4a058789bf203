/*
 * Supplies the body of each item in a lazy list of chat contacts: for a given index it draws the
 * contact at that position followed by a divider. Each row gets a ContactSelectToggle built from
 * the stored flags and state. The constructor fills the fields once and every invocation reads
 * them; only variant 0 has a body, so any other variant draws nothing.
 */
package app.chat.contacts

import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

// Item content for an indexed lazy list of chat contacts (variant 0; the timesheet rows, variant 1, moved out whole to
// app.timesheet.ui5.TimesheetListItemContent).
class ContactListItemContent : Lambda<Unit>, Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * The contacts constructor sets 0.
     */
    val variant: Int
    val items: List<*>
    val host: Any
    val handler: Any
    val fullList: List<*>
    val primaryFlag: Boolean
    val extra: Any
    /**
     * Variant 0 stores selection mode in primaryFlag and multi-select in secondaryFlag.
     */
    val secondaryFlag: Boolean

    /**
     * The arguments do not map onto same-named fields: uiState goes to host, callbacks to handler
     * and selectAllState to extra. invoke casts them back, so passing any other type fails only
     * when an item is drawn.
     */
    constructor(
        items: List<*>,
        selectionMode: Boolean,
        multiSelect: Boolean,
        uiState: ContactsScreenState,
        contacts: List<*>,
        callbacks: ChatContactsHolder,
        selectAllState: MutableState<Boolean>
    ) : super(4) {
        this.variant = 0
        this.items = items
        this.primaryFlag = selectionMode
        this.secondaryFlag = multiSelect
        this.host = uiState
        this.fullList = contacts
        this.handler = callbacks
        this.extra = selectAllState
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            0 -> {
                val composerImpl = composer as androidx.compose.runtime.Composer
                var dirty = changed
                // When the caller has not already reported them, bits 4 and 2 record whether scope
                // changed, and bits 32 and 16 whether index changed.
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composerImpl.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composerImpl.changed(index)) 32 else 16
                }
                // The masked value equals 146 only when bits 2 and 16 (scope and index unchanged)
                // and bit 128 from changed are all set, and even then the pass is skipped only if
                // the composer allows skipping.
                if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The index must lie within items, or the lookup throws. items is what gets
                    // indexed, while fullList is the list the toggle rewrites.
                    val item = items[index] as ChatContact.Detail
                    composerImpl.startReplaceGroup(-643640240)
                    val screenState = host as ContactsScreenState
                    val callbacks = handler as ChatContactsHolder
                    val selectAllState = extra as MutableState<Boolean>
                    // The toggle is rebuilt on every pass from the current flags, so a change of
                    // selection mode takes effect on the next composition.
                    ChatContactItems.chatContactItem(
                        item, false, 0L, false,
                        ContactSelectToggle(
                            primaryFlag, secondaryFlag, item, screenState,
                            fullList as List<ChatContact.Detail>, callbacks, selectAllState
                        ),
                        composerImpl, 64, 29
                    )
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}
