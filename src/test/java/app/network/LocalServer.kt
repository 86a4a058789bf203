package app.network

import app.attachment.SessionStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The tenant's API for the data layer tests: a server on 127.0.0.1 that answers each
 * "METHOD /path?query", or else "METHOD /path", with the JSON it was given (404 otherwise) and
 * keeps each request it gets.
 */
class LocalServer : Closeable {
    /** One request: its method, its path with its query, decoded, and its body. */
    data class Request(val method: String, val uri: String, val body: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val answers = ConcurrentHashMap<String, Pair<Int, String>>()
    val requests = CopyOnWriteArrayList<Request>()

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val uri = exchange.requestURI.path + (exchange.requestURI.query?.let { "?$it" } ?: "")
            requests += Request(exchange.requestMethod, uri, body)
            val (code, json) = answers["${exchange.requestMethod} $uri"]
                ?: answers["${exchange.requestMethod} ${exchange.requestURI.path}"]
                ?: (404 to """{"message":"no answer"}""")
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun answer(method: String, path: String, json: String, code: Int = 200) {
        answers["$method $path"] = code to json
    }

    /** The one request that came. */
    val request: Request get() = requests.single()

    /**
     * The API service as the app builds it, over a session whose tenant is this server; the
     * session is also the one that Koin hands out (DateTimeUtils reads the language from it).
     */
    fun <T> api(apiClass: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val session = SessionStore(app.getSharedPreferences("session", 0))
        session.multiTenantBaseUrl = "http://127.0.0.1:${server.address.port}/"
        loadKoinModules(module { single { session } })
        return ApiServiceFactory.createApiService(apiClass, app, session)
    }

    /** This server's address, as a tenant URL without its last '/'. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /**
     * The API service with the app's JSON converter, on a client that sends every request to this
     * server whatever its host (AuthApi's log-in endpoints are absolute URLs on an admin host).
     */
    fun <T> redirected(apiClass: Class<T>): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme("http")
                .host("127.0.0.1").port(server.address.port).build()).build())
        }.build()
        return Retrofit.Builder().baseUrl("$url/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()).asLenient())
            .build().create(apiClass)
    }

    override fun close() = server.stop(0)
}
