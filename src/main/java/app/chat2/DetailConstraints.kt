/*
 * Places a row's detail block. Its start is linked to topRef's end, its end to either the parent's
 * end or actionRef's start, and its top and bottom to the parent's.
 */
package app.chat2

import androidx.constraintlayout.compose.ConstrainScope as f_2
import app.radar.addAnchorConstraint
import androidx.constraintlayout.compose.ConstrainedLayoutReference as g
import androidx.constraintlayout.compose.Dimension
import com.lordazo.features.chat.domain.model.ChatRoom

class DetailConstraints(
    val topRef: g,
    val item: ChatRoom.Detail,
    val actionRef: g
) : Function1<f_2, Unit> {
    override operator fun invoke(scope: f_2) {
        val end = scope.end
        val parent = scope.parent
        val start = scope.start
        val topEnd = topRef.end
        val margin = 10f
        Ng.ScreenCalls.linkVertical(start, topEnd, margin, 4)
        // Drafts stretch to the parent's end; other items stop before the action reference.
        if (item.isDraft()) {
            Ng.ScreenCalls.linkVertical(end, parent.end, 0.0f, 6)
        } else {
            Ng.ScreenCalls.linkVertical(end, actionRef.start, margin, 4)
        }
        addAnchorConstraint(scope.top, parent.top, 0.0f, 6)
        addAnchorConstraint(scope.bottom, parent.bottom, 0.0f, 6)
        // With fillToConstraints the width spans the start and end anchors, so a draft's detail
        // grows out to the parent's end.
        scope.width = Dimension.fillToConstraints
    }
}
