package app.chat2

import X1.f_2
import X1.g
import com.lordazo.features.chat.domain.model.ChatRoom

class DetailConstraints(
    val topRef: g,
    val item: ChatRoom.Detail,
    val actionRef: g
) : Function1<f_2, Unit> {
    override operator fun invoke(scope: f_2) {
        val end = scope.f
        val parent = scope.c
        val start = scope.d
        val topEnd = topRef.d
        val margin = 10f
        // The 10f margin is used after topRef and, for non-draft items, also before actionRef.
        Ng.a_2.G(start, topEnd, margin, 4)
        // Drafts stretch to the parent's end; other items stop before the action reference.
        if (item.isDraft) {
            Ng.a_2.G(end, parent.d, 0.0f, 6)
        } else {
            Ng.a_2.G(end, actionRef.b, margin, 4)
        }
        Lg.a_2.E0(scope.e, parent.c, 0.0f, 6)
        Lg.a_2.E0(scope.g, parent.e, 0.0f, 6)
        scope.a(X1.r_2(X1.q_2.b))
    }
}
