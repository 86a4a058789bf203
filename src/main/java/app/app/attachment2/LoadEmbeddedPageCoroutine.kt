package app.attachment2

import android.content.Context
import async.Scope
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import coroutines.Resumable
import errors.ErrorReporter
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import lambdas.SuspendBlock
import loaders.LoadCallback
import results.ResultChecks
import web.PageLoader
import web.PreferenceStore

/**
 * Publishes a loading state and then starts loading the page. Load failures are handed to
 * ErrorReporter.
 */
class LoadEmbeddedPageCoroutine (val viewModel : AttachmentViewModel,
                                 val context : Context?,
                                 val sharedPrefs: PreferenceStore, completion : Resumable?)
    : SuspendBlock(2, completion), Function2<Any?, Any?, Any?>{
    var stage = 0

    override fun create(p1: Any?, p2: Resumable): Resumable {
        return LoadEmbeddedPageCoroutine(viewModel, context, sharedPrefs, p2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Scope, p2 as Resumable) as LoadEmbeddedPageCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val vm = viewModel
        val uiState = vm.uiState
        val suspended = COROUTINE_SUSPENDED
        when (stage) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Loading on, error cleared, status 200. Stages 0 and 1 both go on to start the
                // load.
                val state = UIState<Attachment>(isLoading = true, errorMessage = null, statusCode = 200)
                stage = 1
                uiState.update(null, state)
            }
            1 -> ResultChecks.throwOnFailure(result)
            2 -> {
                ResultChecks.throwOnFailure(result)
                // Stage 2 is reached only by resuming after ErrorReporter suspended, so the load
                // is not started again.
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val options = PageLoader.bitmapOptions
            val withEmbeddedBaseUrl = vm.attachment.withEmbeddedBaseUrl
            // With an embedded base URL, the attachment name is the base; otherwise the URL is
            // used for both.
            val baseUrl = if (vm.attachment.withEmbeddedBaseUrl) vm.attachment.name else vm.attachment.url
            val url = vm.attachment.url
            PageLoader.load(context, sharedPrefs, baseUrl, url, withEmbeddedBaseUrl, LoadCallback(vm, 2), LoadCallback(vm, 3))
        } catch (th: Throwable) {
            // Set before reporting so a resume after suspension ends at stage 2.
            stage = 2
            if (ErrorReporter.report(th, uiState) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
