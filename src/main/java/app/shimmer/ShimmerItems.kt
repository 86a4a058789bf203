package app.shimmer

import androidx.compose.foundation.lazy.LazyListScope
import app.compose.lambda.LoadingListContent

/**
 * The rows of a list that loads (the claims' and leaves' date-range tabs): placeholder cards
 * (LoadingListContent), as many as fill a screen. [weight] is the width that the callers size their
 * placeholders by; the cards take the row's width.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.shimmerItems(weight: Float) = LoadingListContent(10)(this)
