package app.chat2

import X1.f_2

object EndConstraints : Function1<f_2, Unit> {
    /**
     * Only scope.f and scope.g are passed. scope.d and scope.e are left unset here.
     */
    override operator fun invoke(scope: f_2) {
        val end = scope.f
        val parent = scope.c
        Ng.a_2.G(end, parent.d, 0.0f, 6)
        Lg.a_2.E0(scope.g, parent.e, 0.0f, 6)
    }
}
