/*
 * Pairs a response object with type info describing its expected type.
 */
package app.http

import io.ktor.util.reflect.TypeInfo

data class HttpResponseContainer(
    val expectedType: TypeInfo, val response: Any
)
