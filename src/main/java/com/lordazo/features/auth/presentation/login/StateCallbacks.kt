package com.lordazo.features.auth.presentation.login

import com.lordazo.features.core.domain.model.State

/** Runs block when this state is Loading; returns the state, so the calls can be chained. */
inline fun <T> State<T>.onLoading(block: () -> Unit): State<T> {
    if (this is State.Loading) block()
    return this
}

/** Runs block with the data when this state is Success. */
inline fun <T> State<T>.onSuccess(block: (T) -> Unit): State<T> {
    if (this is State.Success) block(data)
    return this
}

/** Runs block with the failure when this state is Failure. */
inline fun <T> State<T>.onError(block: (State.Failure) -> Unit): State<T> {
    if (this is State.Failure) block(this)
    return this
}
