package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs the API calls. The client puts kind 0 first and kind 1 last, around the session's
 * interceptor: kind 0 logs each call as the app makes it (request and response lines), kind 1 as
 * it goes out, with its headers (the token redacted).
 */
class DebugInterceptor(kind: Int) : Interceptor {

    private val logger = HttpLoggingInterceptor().apply {
        if (kind == 0) {
            level = HttpLoggingInterceptor.Level.BASIC
        } else {
            level = HttpLoggingInterceptor.Level.HEADERS
            redactHeader("Authorization")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = logger.intercept(chain)
}
