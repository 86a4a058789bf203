/*
 * A singleton request-builder callback whose invoke leaves the builder unchanged.
 */
package app.network.websocket

import io.ktor.client.request.HttpRequestBuilder

object NoOpCallbackLambda: (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        // Intentionally does nothing
    }
}
