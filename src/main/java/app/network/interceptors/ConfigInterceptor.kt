package app.network.interceptors

import app.attachment.SessionStore
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the active role's token with each request, once one is stored. */
class ConfigInterceptor(private val sessionStore: SessionStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionStore.activeToken
        val request = if (token.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        return chain.proceed(request)
    }
}
