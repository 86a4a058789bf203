package com.lordazo.features.core.domain.model

/**
 * The state of one screen section: whether it is loading (the whole list, or a further page of
 * it), whether the server has more pages, an error's message and code, and the data once it has
 * loaded. Screens read it; view models and the error handler replace the whole value.
 */
data class UIState<out T>(
    val isLoading: Boolean = false,
    val isLoadingMoreData: Boolean = false,
    val canLoadMoreData: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: Int = 0,
    val data: T? = null,
) {
    /** True once a load has failed: the error handler, or the view model, set its message. */
    val hasError: Boolean
        get() = errorMessage != null

    /**
     * True until the first load is over: no data has come and no error either. Lists show their
     * empty view only once this is false.
     */
    val isInitialLoad: Boolean
        get() = data == null && !hasError

    /** Loading again while the data of an earlier load is shown (pull to refresh). */
    val isRefreshing: Boolean
        get() = isLoading && data != null
}
