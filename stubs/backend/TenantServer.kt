// Stand-in for the app's REST backend (the tenant API behind the Retrofit interfaces), which can't
// be had here: a server on this machine that keeps in memory what is posted or put at a path and
// serves it back. Nothing is answered that was not sent first; a path that holds nothing is a 404,
// which the app takes as a failed call. The start command starts it and points the session's
// tenant URL (the "multiTenantBaseUrl" setting) at it.
package backend

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class TenantServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val stored = ConcurrentHashMap<String, String>()

    /** The base URL that the session's tenant setting takes. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().decodeToString()
            val answer = when (exchange.requestMethod) {
                "POST", "PUT" -> body.ifEmpty { "{}" }.also { stored[path] = it }
                "DELETE" -> stored.remove(path)
                else -> stored[path]
            }
            val bytes = (answer ?: """{"message":"Nothing at $path"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
