package app.chat.contacts

import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

// Item content for an indexed lazy list: variant 0 renders chat contacts, any other variant renders timesheet rows.
class ContactListItemContent : Lambda<Unit>, Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * The constructor decides the branch: the contacts constructor sets 0 and the timesheet
     * constructor sets 1. The other fields are shared, so their meaning depends on this value.
     */
    val variant: Int
    val items: List<*>
    val host: Any
    val handler: Any
    val fullList: List<*>
    val primaryFlag: Boolean
    val extra: Any
    /**
     * Variant 0 stores selection mode in primaryFlag and multi-select in secondaryFlag; variant 1
     * stores the load flag and the indicator flag there.
     */
    val secondaryFlag: Boolean

    constructor(
        items: List<*>,
        session: ce.g,
        onSelect: Function1<*, *>,
        timesheets: List<*>,
        loadFlag: Boolean,
        onLoadMore: Function0<*>,
        showIndicator: Boolean
    ) : super(4) {
        this.variant = 1
        this.items = items
        this.host = session
        this.handler = onSelect
        this.fullList = timesheets
        this.primaryFlag = loadFlag
        this.extra = onLoadMore
        this.secondaryFlag = showIndicator
    }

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
                // Bits under mask 6 describe scope and bits under 0x30 describe index. They are
                // filled in only when the caller left them zero, with 4 or 2 and 32 or 16
                // respectively.
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composerImpl.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composerImpl.changed(index)) 32 else 16
                }
                // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 0x92. The test holds only when bits 1,
                // 4 and 7 are set and bit 0 is clear; for example, dirty = 0x92 passes and 0x93
                // does not.
                if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The cast throws if items holds anything other than ChatContact.Detail, and
                    // index must lie within items.
                    val item = items[index] as ChatContact.Detail
                    composerImpl.startReplaceGroup(-643640240)
                    val screenState = host as ContactsScreenState
                    val callbacks = handler as ChatContactsHolder
                    val selectAllState = extra as MutableState<Boolean>
                    // A new toggle is built on each pass so it captures the item at this index.
                    ChatContactItem(
                        item, false, 0L, false,
                        ContactSelectToggle(
                            primaryFlag, secondaryFlag, item, screenState,
                            fullList as List<ChatContact.Detail>, callbacks, selectAllState
                        ),
                        composerImpl, 64, 29
                    )
                    r4.c_2.a(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.endReplaceGroup()
                }
            }
            else -> {
                val composerImpl = composer as androidx.compose.runtime.Composer
                val onLoadMore = extra as Function0<*>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = dirty or if (composerImpl.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composerImpl.changed(index)) 32 else 16
                }
                if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val associate = items[index] as TimesheetByAssociate
                    composerImpl.startReplaceGroup(-1546010005)
                    pd.e_2.i(host as ce.g, associate, false, handler as Function1<*, *>, composerImpl, 576, 25)
                    r4.c_2.a(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.startReplaceGroup(-1573882396)
                    // The last row is measured against fullList, not items; when fullList is
                    // empty, no index equals -1 and this block never runs.
                    if (index == fullList.size - 1) {
                        composerImpl.startReplaceGroup(-1573880995)
                        val loadFlag = primaryFlag
                        // Non-short-circuit or, so both h and g are called on every pass.
                        val keysChanged = composerImpl.changed(loadFlag) or composerImpl.changed(onLoadMore)
                        var effect = composerImpl.rememberedValue()
                        // The stored effect is reused unless a key changed or the slot holds
                        // androidx.compose.runtime.Composer.Empty.
                        if (keysChanged || effect === androidx.compose.runtime.Composer.Empty) {
                            effect = uc.l_2(loadFlag, onLoadMore, null)
                            composerImpl.updateRememberedValue(effect)
                        }
                        val effectBlock = effect as Function2<*, *, *>
                        composerImpl.endReplaceGroup()
                        J0.d_2.f(composerImpl, true, effectBlock)
                        composerImpl.startReplaceGroup(-1573878152)
                        val modifier = Modifier
                        val showIndicator = secondaryFlag
                        if (showIndicator) {
                            val text = Ng.a_2.W(composerImpl, 2131952244)
                            android.support.v4.media.session.b_2.l(
                                androidx.compose.foundation.layout.c_2.d(
                                    androidx.compose.foundation.layout.a_2.k(modifier, 16), 1.0f
                                ),
                                24, text, composerImpl, 54, 0
                            )
                        }
                        composerImpl.endReplaceGroup()
                        // This text appears only when neither the indicator flag nor the load flag
                        // is set.
                        if (!showIndicator && !loadFlag) {
                            val text = Ng.a_2.W(composerImpl, 2131952655)
                            val textStyle = xb.b_2.o(composerImpl)
                            z0.r3_2.b(
                                text,
                                androidx.compose.foundation.layout.c_2.d(
                                    androidx.compose.foundation.layout.a_2.k(modifier, 16), 1.0f
                                ),
                                0L, 0L, 0L, null, P1.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                                48, 0, 65020
                            )
                        }
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }
}
