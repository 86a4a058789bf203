package T0

import coil.request.ErrorResult
import coil.request.ImageRequest

/**
 * An image request's listener: onStart runs when the request starts, onCancel when it is
 * cancelled, onError when it fails. kind is kept as the caller gives it.
 */
class DataHolder(
    private val onStart: () -> Unit,
    private val onCancel: () -> Unit,
    private val onError: () -> Unit,
    private val kind: Int,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = onStart()

    override fun onCancel(request: ImageRequest) = onCancel()

    override fun onError(request: ImageRequest, result: ErrorResult) = onError()
}
