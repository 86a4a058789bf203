/*
 * Draws row index of a lazy list: the associate's timesheet card and a divider, and on the row
 * matching fullList's last index also starts a load-next-page effect and shows either the loading
 * message or the end text. The effect is remembered against the load flag and the load-more
 * callback, so it is rebuilt only when one of them changes.
 */
package app.timesheet.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.attachment.SessionStore
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import kotlin.jvm.internal.Lambda

/**
 * Item content for the timesheet list: one row a timesheet by associate, then, after the last one,
 * the load-more effect and the loading or end text. Moved out whole from
 * app.chat.contacts.ContactListItemContent (its variant 1, the timesheet constructor), where it
 * stood beside the contacts rows.
 */
class TimesheetListItemContent : Lambda<Unit>, Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Rows are read from this list by index; fullList only supplies the size used to find the last
     * row.
     */
    val items: List<*>
    val host: Any
    val handler: Any
    val fullList: List<*>
    /** The load flag. */
    val primaryFlag: Boolean
    /**
     * The load-more callback, kept untyped and cast back to Function0 in invoke.
     */
    val extra: Any
    /** The indicator flag. */
    val secondaryFlag: Boolean

    /**
     * super(4) gives the lambda arity 4, matching invoke's scope, index, composer and changed.
     */
    constructor(
        items: List<*>,
        session: SessionStore,
        onSelect: Function1<*, *>,
        timesheets: List<*>,
        loadFlag: Boolean,
        onLoadMore: Function0<*>,
        showIndicator: Boolean
    ) : super(4) {
        this.items = items
        this.host = session
        this.handler = onSelect
        this.fullList = timesheets
        this.primaryFlag = loadFlag
        this.extra = onLoadMore
        this.secondaryFlag = showIndicator
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        val onLoadMore = extra as Function0<*>
        var dirty = changed
        // With no change bits for scope in changed, the composer is asked and 4 (changed) or 2
        // (unchanged) recorded; index likewise gets 32 or 16.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composerImpl.changed(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changed(index)) 32 else 16
        }
        // Skipped only while the composer is skipping and the masked bits equal 146, which needs
        // both the unchanged marks 2 and 16.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // An index outside items, or an element that is not a TimesheetByAssociate, throws
            // here.
            val associate = items[index] as TimesheetByAssociate
            composerImpl.startReplaceGroup(-1546010005)
            pd.TimesheetCardCall.TimesheetCard(host as SessionStore, associate, false, handler as Function1<*, *>, composerImpl, 576, 25)
            r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composerImpl, 0, 7)
            // Groups nest and must close in reverse order: this one and the one opened above both
            // close at the end of invoke.
            composerImpl.startReplaceGroup(-1573882396)
            // With an empty fullList the last index is -1, so no row adds the footer.
            if (index == fullList.size - 1) {
                composerImpl.startReplaceGroup(-1573880995)
                val loadFlag = primaryFlag
                // or, not ||, so both keys are always checked and recorded with the composer.
                val keysChanged = composerImpl.changed(loadFlag) or composerImpl.changed(onLoadMore)
                var effect = composerImpl.rememberedValue()
                // The stored effect is reused unless a key changed or the slot holds
                // androidx.compose.runtime.Composer.Empty.
                if (keysChanged || effect === androidx.compose.runtime.Composer.Empty) {
                    effect = uc.loadNextPageEffect(loadFlag, onLoadMore, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                composerImpl.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                J0.ComposeCalls.launchedEffect(composerImpl, true, effectBlock as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                composerImpl.startReplaceGroup(-1573878152)
                val modifier = Modifier
                val showIndicator = secondaryFlag
                if (showIndicator) {
                    val text = Ng.ScreenCalls.stringResource(composerImpl, 2131952244)
                    android.support.v4.media.session.SharedComposablesCalls.LoadingMessage(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 16f), 1.0f
                        ),
                        24f, text, composerImpl, 54, 0
                    )
                }
                composerImpl.endReplaceGroup()
                // With loadFlag set and no indicator, the last row shows neither message.
                if (!showIndicator && !loadFlag) {
                    val text = Ng.ScreenCalls.stringResource(composerImpl, 2131952655)
                    val textStyle = xb.TextStyles.caption(composerImpl)
                    z0.TextCalls.text(
                        text,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 16f), 1.0f
                        ),
                        0L, 0L, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                        48, 0, 65020
                    )
                }
            }
            composerImpl.endReplaceGroup()
            composerImpl.endReplaceGroup()
        }
    }
}
