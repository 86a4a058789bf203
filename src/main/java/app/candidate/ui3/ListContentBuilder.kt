package app.candidate.ui3

import android.content.Context
import androidx.compose.runtime.currentComposer
import com.lordazo.features.candidatecore.domain.model.Job
import app.ui.recompose.ComposableLambda
import di.KoinApp
import app.attendance.ui.ItemGetter
import androidx.compose.foundation.lazy.LazyListScope

/**
 * The job results' list. The variant decides how the untyped slots are cast, so instances must
 * come from the public constructor. The chat rooms' list, which the compiled class also held as
 * variant 1, is moved out whole to ChatRoomListContent.kt: its chat types are not in the build.
 */
class ListContentBuilder private constructor(
    val variant: Int,
    val source: Any?,
    val onAction: Boolean,
    val selection: Any?,
    val extra: Any?,
    val filter: Any?,
    val enabled: Any?,
    val detail: Any?,
    val state: Any?
) : Function1<LazyListScope, Unit> {

    /**
     * Job variant (0): the view model is stored in the enabled slot and the context in state.
     */
    constructor(
        source: List<Job>,
        selection: String?,
        filter: KoinApp,
        viewModel: CandidateSpotlightViewModel,
        detail: Function0<Unit>,
        state: Context,
        extra: String?,
        onAction: Boolean
    ) : this(0, source, onAction, selection, extra, filter, viewModel, detail, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        // Variant 0 lists job results; the chat rooms' variant (1) stands in ChatRoomListContent.kt
        when (variant) {
            0 -> {
                // Any slot holding a different type throws ClassCastException here.
                val value = source as List<Job>
                val p1 = selection as String?
                val p2 = filter as KoinApp
                val p3 = enabled as CandidateSpotlightViewModel
                val p4 = detail as Function0<Unit>
                val p5 = state as Context
                val p6 = extra as String?
                val size = value.size
                val key = ItemGetter(2, value)
                val itemContent = JobItemContent(value, p1, value, p2, p3, p4, p5, p6, onAction)
                val item = ComposableLambda(-1091073711, itemContent, true)
                lazyListScope.items(size, null, key) { index -> item.invoke(this, index, currentComposer, 0) }
                // The footer spacer is added after all job items, so it always renders last.
                lazyListScope.item(content = footerSpacerItemContent)
            }
        }
    }
}
