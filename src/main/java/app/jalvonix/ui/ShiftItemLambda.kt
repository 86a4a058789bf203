/*
 * Supplies the content of one lazy list row and uses kind to choose between an open-shift row and
 * a country row. Each call either skips the row's group when the tracked inputs are unchanged or
 * reads items[index], casts it to the row type and emits the row. The shift branch also reads the
 * shared UIState to decide whether the last row starts a load-more effect and shows a loading
 * footer or an end-of-list footer. The country branch keeps its click action in the composer's
 * remembered slot and builds a new one only when an input changes.
 */
package app.jalvonix.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managershiftrequests.domain.model.ManagerOpenShift
import com.lordazo.features.staffcore.domain.model.Country
import kotlin.jvm.internal.Lambda

/**
 * Lazy list item content, selected by [kind]:
 * 0 renders a [ManagerOpenShift] row and triggers [onLoadMore] on the last item,
 * any other value renders a [Country] row.
 */
class ShiftItemLambda(
    val items: List<*>,
    val enabled: Boolean,
    val callback: Any?,
    val onSelect: Function<*>,
    val state: Any?,
    val onLoadMore: () -> Unit,
    val kind: Int,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
            val uiState = state as UIState<*>
            var dirty = changed
            // The composer is asked whether itemScope changed only when the caller's flags leave
            // that bit range unset, and the answer is merged into dirty.
            if (changed and 0x6 == 0) dirty = (if (composer.changed(itemScope)) 0x4 else 0x2) or changed
            if (changed and 0x30 == 0)
                dirty = dirty or (if (composer.changed(index)) 0x20 else 0x10)
            // The row is skipped only when the masked dirty bits match this exact pattern and the
            // composer reports skipping; otherwise the row is emitted.
            if (dirty and 0x93 == 0x92 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // An index outside items, or an element that is not a ManagerOpenShift, throws
                // here.
                val shift = items[index] as ManagerOpenShift
                composer.startReplaceableGroup(2021365228)
                // In this branch callback and onSelect must be one-argument shift handlers; they
                // are passed on as the click action and the request action.
                val clickCallback = callback as (ManagerOpenShift) -> Unit
                val requestCallback = onSelect as (ManagerOpenShift) -> Unit
                ComposeHelpers.RenderJalvoNixItem(enabled, shift, clickCallback, requestCallback, composer, 4096)
                StaffUi.Divider(null, 0f, 0L, composer, 0, 7)
                SpacerLayout.spacer(composer, Modifier.size(10.dp))
                composer.startReplaceableGroup(1312144401)
                // The last-row test uses the size of uiState.data, not items, and null data counts
                // as empty, so the result is -1 and no row matches; with 20 entries, index 19 is
                // last.
                val data = uiState.data as List<*>?
                val isLast = index == (data ?: emptyList<Any>()).size - 1
                if (isLast) {
                    // Only the last row starts this effect, which gets uiState and onLoadMore
                    // through LoadMoreEffect.
                    ComposeUtils.launchedEffect(composer, true, LoadMoreEffect(uiState, onLoadMore, null))
                    composer.startReplaceableGroup(1312153771)
                    if (uiState.isLoadingMoreData) {
                        val loadingText = CommonHelpers.getStringResource(composer, 2131952244)
                        LoadingIndicator.withLabel(
                            Modifier.padding(16.dp).fillMaxWidth(1f),
                            24, loadingText, composer, 54, 0
                        )
                    }
                    composer.endReplaceableGroup()
                    // The two footers can never appear together, because the loading footer needs
                    // isLoadingMoreData to be true and this one needs it to be false.
                    if (!uiState.isLoadingMoreData && !uiState.canLoadMoreData) {
                        val endText = CommonHelpers.getStringResource(composer, 2131952655)
                        val endTextStyle = Typography.textStyle14OnSurfaceBase(composer)
                        Text(
                            endText, Modifier.padding(16.dp).fillMaxWidth(1f),
                            0L, 0L, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                            endTextStyle, composer, 48, 0, 65020
                        )
                    }
                }
                // This closes the last-row group first and then the row's outer group, matching
                // the order in which they were opened.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            return
        }
            else -> {
            // In this branch state is the search query, and callback is the full country list,
            // which is used only for its size.
            val searchQuery = state as String
            var dirty = changed
            if (changed and 0x6 == 0) dirty = (if (composer.changed(itemScope)) 0x4 else 0x2) or changed
            if (changed and 0x30 == 0)
                dirty = dirty or (if (composer.changed(index)) 0x20 else 0x10)
            if (dirty and 0x93 == 0x92 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val country = items[index] as Country
                composer.startReplaceableGroup(-1997331121)
                // With five countries, index 4 gives false, and countryRow receives that flag.
                val isNotLast = index != (callback as List<*>).size - 1
                composer.startReplaceableGroup(212671856)
                val selectedCallback = onSelect as Function2<*, *, *>
                // The click action is recreated only when one of its inputs changes
                val needsRecompute = composer.changed(selectedCallback) or
                        composer.changed(searchQuery) or
                        composer.changed(enabled) or
                        composer.changed(country) or
                        composer.changed(onLoadMore)
                // Composer.Empty means nothing has been stored yet, so an action is built in that
                // case too, not only when an input changed.
                var clickAction = composer.rememberedValue()
                if (needsRecompute || clickAction == Composer.Empty) {
                    clickAction = CountryClickAction(selectedCallback, searchQuery, enabled, country, onLoadMore)
                    composer.updateRememberedValue(clickAction)
                }
                val onClick = clickAction as () -> Unit
                composer.endReplaceableGroup()
                // Because the action is cached, the row keeps getting the same action instance
                // until one of its five inputs changes.
                CountryPickerUtils.countryRow(country, enabled, null, isNotLast, onClick, composer, 0)
                composer.endReplaceableGroup()
            }
            return
        }
        }
}
}
