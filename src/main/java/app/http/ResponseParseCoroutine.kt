package app.http

import A4.P

/**
 * The result is returned as Any; callers must cast it themselves.
 */
suspend fun parseResponse(container: Lf.b_2): Any {
    val call: Bf.b_2 = container.c()
    return call.P().e()
}
