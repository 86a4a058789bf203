package app.network

import android.content.Context
import app.attachment.SessionStore
import app.ui.calendar.WalletUiHelpers

/**
 * Builds the Retrofit service of each API interface, as the Koin network definitions ask for it:
 * WalletUiHelpers.createService's client on the tenant's base URL from the session (read when the
 * service is built: a service built before the tenant is chosen keeps the default base URL).
 */
object ApiServiceFactory {

    @Suppress("UNCHECKED_CAST")
    fun <T> createApiService(apiClass: Class<T>, context: Context, sessionStore: SessionStore): T =
        WalletUiHelpers.createService(apiClass, context, sessionStore) as T
}
