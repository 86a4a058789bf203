package com.lordazo.features.core.domain.model

/**
 * The state of one screen section: loading and refreshing flags, an error with its message and
 * code, and the data once it has loaded. Screens read the flags and the data; view models and
 * the error handler replace the whole value.
 */
data class UIState<out T>(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: Int = 0,
    val data: T? = null,
) {
    /**
     * True until the first load is over: no data has come and no error either. Lists show their
     * empty view only once this is false.
     */
    val isInitialLoad: Boolean
        get() = data == null && !hasError
}
