/*
 * Resolves the given path against the implementation's REST API and sends the request built from
 * the controller. It then passes the response, together with the implementation, to a shared
 * handler.
 */
package app.postgrest

import D.NotEnoughSpaceException
import Gf.HttpRequestException
import Ud.DispatchFunction1
import a7.AttachmentController
import af.RestApi
import hf.PostgrestImpl
import Lf.HttpRequestHolder
import app.home.ui.HomeScreenKt

/**
 * Executes a request through the API of the given [PostgrestImpl].
 */
data object RestRequestExecutor {
    @Throws(NotEnoughSpaceException::class, HttpRequestException::class)
    suspend fun execute(
        postgrest: PostgrestImpl?,
        path: String,
        request: AttachmentController,
    ): Any? {
        // A null postgrest fails this cast, so callers must pass an instance even though the
        // parameter type is nullable.
        val impl = postgrest as PostgrestImpl
        val api: RestApi = impl.api
        val response: HttpRequestHolder =
            api.request(api.resolveUrl.invoke(path) as String, DispatchFunction1(10, request))
        return HomeScreenKt.handleResponse(response, impl)
    }
}
