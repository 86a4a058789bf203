package app.network

import android.content.Context
import app.attachment.SessionStore
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit service of each API interface, as the Koin network definitions ask for it:
 * the same client setup as the builder inlined in WalletUiHelpers.createService, on the tenant's
 * base URL from the session.
 */
object ApiServiceFactory {

    fun <T> createApiService(apiClass: Class<T>, context: Context, sessionStore: SessionStore): T {
        val client = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .callTimeout(5L, TimeUnit.MINUTES)
            .retryOnConnectionFailure(true)
            .connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
            // Only HTTP/1.1 is offered.
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(sessionInterceptor(sessionStore))
            .build()
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return Retrofit.Builder()
            // Read when the service is built: a service built before the tenant is chosen keeps
            // the default base URL.
            .baseUrl(sessionStore.multiTenantBaseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            // The API interfaces return Deferred.
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(apiClass)
    }

    /** Sends the active role's token with each request, once one is stored. */
    private fun sessionInterceptor(sessionStore: SessionStore) = Interceptor { chain ->
        val token = sessionStore.activeToken
        val request = if (token.isNullOrEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        chain.proceed(request)
    }
}
