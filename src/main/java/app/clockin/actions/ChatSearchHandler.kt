/*
 * Handles three kinds of event for a member search screen, selected by caseIndex, and reads its
 * three MutableState fields differently in each case. The first state holds a bitmap, a query
 * string or a member list. The second holds a flag or the full member list, and the third holds a
 * flag or the filtered list. No state is read in the bitmap case.
 */
package app.clockin.actions

import android.graphics.Bitmap
import app.chat.empty.ComposeNodeFactory
import app.attendance.ui.ItemGetter
import app.jobcategory.ui.ListItemContent
import com.lordazo.features.chat.domain.model.ChatRoom
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Stores a captured bitmap (0), filters members by a keyword (1) or fills the member
 * LazyColumn (any other value), depending on [caseIndex].
 */
class ChatSearchHandler(
    private val bitmapState: androidx.compose.runtime.MutableState<Any?>,
    private val roomsState: androidx.compose.runtime.MutableState<Any?>,
    private val resultState: androidx.compose.runtime.MutableState<Any?>,
    private val caseIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (caseIndex) {
            0 -> {
                // The param must be a Bitmap or null, and a null is stored as is. The two flags
                // move in opposite directions: the second state is turned off and the third turned
                // on.
                val bitmap = param as Bitmap?
                roomsState.value = false
                bitmapState.value = bitmap
                resultState.value = true
            }
            1 -> {
                val query = param as String
                // The raw query is kept in the first state, and roomsState must hold the complete
                // member list, which is never modified, so each call filters it afresh.
                bitmapState.value = query
                @Suppress("UNCHECKED_CAST")
                val allItems = roomsState.value as List<ChatRoom.Detail.Member>
                // Filtering always starts from the full list, so narrowing and then widening the
                // query brings earlier matches back. The matches keep their original order.
                val filtered = allItems.filter { member ->
                    K6.ScreenHelpers.containsIgnoringCase(member.chatContactName, query)
                }
                resultState.value = filtered
            }
            else -> {
                val lazyListScope = param as LazyListScope
                // In this case the first state must hold a List. The two checks below read it
                // again and are complementary, so either the member items or the empty-state
                // content is added, never both.
                if ((bitmapState.value as List<*>).isNotEmpty()) {
                    val listState = bitmapState.value as List<*>
                    lazyListScope.o(
                        listState.size,
                        null,
                        ItemGetter(11, listState),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            ListItemContent(listState, roomsState, resultState, bitmapState, 5)
                        )
                    )
                }
                if ((bitmapState.value as List<*>).isEmpty()) {
                    f.GroupSteps.n(lazyListScope, ComposeNodeFactory.emptyContent)
                }
            }
        }
    }
}
