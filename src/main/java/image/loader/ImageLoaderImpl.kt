/*
 * Loads images by running each request through a list of interceptors that ends in an engine
 * interceptor, then delivers the result to the request's target and listener. The constructor adds
 * built-in mappers, keyers, fetcher factories and a bitmap decoder factory to the passed registry.
 * Both enqueue and execute go through executeRequest, and only enqueued calls wait for the
 * lifecycle to start. A request service supplies the per-request delegate and turns thrown errors
 * into error results.
 */
package image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import image.collection.toImmutableList
import image.decode.BitmapDecoderFactory
import image.fetch.HttpFetcherFactory
import image.fetch.SourceFetcherFactory
import image.handler.LoaderExceptionHandler
import image.intercept.EngineInterceptor
import image.intercept.Interceptor
import image.intercept.InterceptorChain
import image.key.FileKeyer
import image.key.UriKeyer
import image.lifecycle.awaitStarted
import image.map.DataMapper
import image.memory.MemoryCache
import image.registry.RegistryBuilder
import image.request.DefaultRequestOptions
import image.request.Disposable
import image.request.ErrorResult
import image.request.ImageRequest
import image.request.ImageResult
import image.request.NullRequestDataException
import image.request.SuccessResult
import image.service.RequestService
import image.target.Target
import image.target.ViewTarget
import image.transition.NoneTransition
import image.transition.TransitionTarget
import image.util.Options
import image.util.SystemCallbacks
import image.util.getRequestManager
import image.util.resolveDrawable
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import web.WebUrl

class ImageLoaderImpl(
    val context: Context,
    val defaults: DefaultRequestOptions,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    diskCacheLazy: Lazy<Any?>,
    callFactoryLazy: Lazy<Any?>,
    componentRegistry: ComponentRegistry,
    val options: Options,
) {
    /**
     * The supervisor job keeps one failed request from cancelling the others in this scope. Work
     * starts on the main thread without redispatch, and uncaught errors go to
     * LoaderExceptionHandler.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))
    val requestService: RequestService
    val components: ComponentRegistry
    val interceptors: List<Interceptor>

    init {
        val systemCallbacks = SystemCallbacks(this)
        // The same SystemCallbacks instance is later passed to the engine interceptor.
        requestService = RequestService(this, systemCallbacks)

        // Built-ins are added to a builder created from the passed registry, and each one is
        // registered against the input class it handles.
        val builder = RegistryBuilder(componentRegistry)
        builder.addMapper(DataMapper(2), WebUrl::class.java)
        builder.addMapper(DataMapper(5), String::class.java)
        builder.addMapper(DataMapper(1), Uri::class.java)
        builder.addMapper(DataMapper(4), Uri::class.java)
        builder.addMapper(DataMapper(3), Int::class.javaObjectType)
        builder.addMapper(DataMapper(0), ByteArray::class.java)
        builder.keyers.add(Pair(UriKeyer(), Uri::class.java))
        builder.keyers.add(Pair(FileKeyer(options.fileKeyOption), File::class.java))
        // Uri data gets one HTTP fetcher factory and three source fetcher factories, so several
        // candidates exist for the same type.
        builder.addFetcher(HttpFetcherFactory(callFactoryLazy, diskCacheLazy, options.httpFetcherOption), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(5), File::class.java)
        builder.addFetcher(SourceFetcherFactory(0), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(3), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(6), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(4), Drawable::class.java)
        builder.addFetcher(SourceFetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(SourceFetcherFactory(2), ByteBuffer::class.java)
        builder.decoderFactories.add(BitmapDecoderFactory(options.decoderOption, options.decoderPolicy))

        components = ComponentRegistry(
            builder.interceptors.toImmutableList(),
            builder.mappers.toImmutableList(),
            builder.keyers.toImmutableList(),
            builder.fetcherFactories.toImmutableList(),
            builder.decoderFactories.toImmutableList(),
        )
        // The engine interceptor is appended after every registered interceptor, so it is the last
        // element handed to InterceptorChain.
        interceptors = components.interceptors + EngineInterceptor(this, systemCallbacks, requestService)
    }

    private val isShutdown = AtomicBoolean(false)

    /**
     * Starts the request in the loader's scope with type 0, so it waits for the lifecycle. For a
     * view target, the job is handed to that view's request manager.
     */
    fun enqueue(request: ImageRequest): Disposable {
        val job = scope.async { executeRequest(request, 0) }
        val target = request.target
        if (target is ViewTarget) {
            // For view targets the disposable comes from the view's request manager, which ties it
            // to the launched job.
            return getRequestManager(target.view).getDisposable(job)
        }
        return Disposable(job)
    }

    /**
     * Runs in the caller's coroutine on the main dispatcher with type 1, so the lifecycle wait is
     * skipped and the result is returned directly.
     */
    suspend fun execute(request: ImageRequest): ImageResult {
        if (request.target is ViewTarget) {
            return withContext(Dispatchers.Main.immediate) { executeRequest(request, 1) }
        }
        return withContext(Dispatchers.Main.immediate) { executeRequest(request, 1) }
    }

    private suspend fun executeRequest(initialRequest: ImageRequest, type: Int): ImageResult {
        // The delegate is bound to the job running this call, which is the async job for enqueue
        // or the withContext job for execute.
        val requestDelegate = requestService.requestDelegate(initialRequest, coroutineContext.job)
        requestDelegate.assertActive()

        // Everything after this line uses the request with the loader defaults applied, not
        // initialRequest.
        val request = initialRequest.newBuilder().defaults(defaults).build()
        val eventListener = EventListener.NONE

        try {
            // Null data is handled by the catch below like any other failure and becomes an error
            // result. The finally block still completes the delegate.
            if (request.data == Disposable.NULL_DATA) {
                throw NullRequestDataException("The request's data is null.")
            }

            requestDelegate.start()

            // Enqueued requests wait until the lifecycle has started.
            if (type == 0) {
                awaitStarted(request.lifecycle)
            }

            // Only initializes the memory cache; no placeholder bitmap is taken from it.
            memoryCacheLazy.value
            // This is always null, so the chain is told the placeholder was not cached.
            val placeholderBitmap: Bitmap? = null

            val placeholder = resolveDrawable(request, null, request.placeholderResId)
            request.target?.onStart(placeholder)
            request.listener?.onStart()

            // The size is resolved before the dispatcher switch, so the resolver runs on the main
            // dispatcher.
            val size = request.sizeResolver.size()

            // Only the interceptor chain runs on the request's interceptor dispatcher; delivery
            // below runs back on the main dispatcher.
            val result = withContext(request.interceptorDispatcher) {
                InterceptorChain(request, interceptors, size, eventListener, placeholderBitmap != null).proceed(request)
            }

            when (result) {
                is SuccessResult -> {
                    val target = request.target
                    val successRequest = result.request
                    val drawable = result.drawable
                    // A non-transition target gets onSuccess directly. For a transition target, a
                    // NoneTransition falls back to onSuccess, and any other transition runs
                    // instead.
                    if (target !is TransitionTarget) {
                        target?.onSuccess(drawable)
                    } else {
                        val transition = successRequest.transitionFactory.create(target, result)
                        if (transition !is NoneTransition) {
                            transition.transition()
                        } else {
                            target.onSuccess(drawable)
                        }
                    }
                    successRequest.listener?.onSuccess()
                }
                is ErrorResult -> onError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the job ends as cancelled rather than showing an error.
            // Any other throwable becomes an error result that is delivered like a chain failure.
            if (throwable is CancellationException) {
                throw throwable
            }
            val result = requestService.errorResult(request, throwable)
            onError(result, request.target, eventListener)
            return result
        } finally {
            // This runs on success, error and cancellation alike.
            requestDelegate.complete()
        }
    }

    /**
     * Mirrors success delivery, using onError and the listener of the result's request.
     */
    fun onError(result: ErrorResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        val drawable = result.drawable
        if (target !is TransitionTarget) {
            target?.onError(drawable)
        } else {
            val transition = request.transitionFactory.create(target, result)
            if (transition !is NoneTransition) {
                transition.transition()
            } else {
                target.onError(drawable)
            }
        }
        request.listener?.onError()
    }
}
