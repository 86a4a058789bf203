package app.chat2

import X1.f_2

object StartConstraints : Function1<f_2, Unit> {
    /**
     * These are the same calls as TopConstraints. A change here does not reach it.
     */
    override operator fun invoke(scope: f_2) {
        val start = scope.d
        val parent = scope.c
        Ng.a_2.G(start, parent.b, 0.0f, 6)
        Lg.a_2.E0(scope.e, parent.c, 0.0f, 6)
        Lg.a_2.E0(scope.g, parent.e, 0.0f, 6)
    }
}
