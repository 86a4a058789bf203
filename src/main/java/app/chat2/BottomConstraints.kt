package app.chat2

import X1.f_2
import X1.g

class BottomConstraints(val prevRef: g) : Function1<f_2, Unit> {
    /**
     * Unlike the other constraint objects, scope.e is tied to prevRef.c instead of the parent.
     */
    override operator fun invoke(scope: f_2) {
        Ng.a_2.G(scope.f, scope.c.d, 0.0f, 6)
        Lg.a_2.E0(scope.e, prevRef.c, 0.0f, 6)
    }
}
