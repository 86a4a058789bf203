/*
 * Saves a Ktor response's call and returns the saved call's response.
 */
package app.http

import io.ktor.client.call.save

suspend fun parseResponse(container: io.ktor.client.statement.HttpResponse): Any {
    val call: io.ktor.client.call.HttpClientCall = container.call
    return call.save().response
}
