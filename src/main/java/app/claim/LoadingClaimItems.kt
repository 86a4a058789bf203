package app.claim

import androidx.compose.foundation.lazy.LazyListScope

/** The claim entitlements' rows while they load: the claims' placeholder rows ([LoadingPlaceholderItem]). */
fun LazyListScope.loadingClaimItems() = items(10, itemContent = LoadingPlaceholderItem)
