package app.ui.recompose

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda with a key: the body is called with the composer and the changed flags,
 * and the call is tracked for recomposition when tracked is true. Static content lambdas are made
 * once (key, body, false); the ones that capture values are remembered through
 * [ComposableLambdas], which hands the new body in on each composition.
 */
class ComposableLambda internal constructor(
    internal val inner: androidx.compose.runtime.internal.ComposableLambda,
) : androidx.compose.runtime.internal.ComposableLambda by inner {

    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))
}
