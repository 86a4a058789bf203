/*
 * Sealed set of states for a value of T; Failure is typed State<Nothing>, so it fits any State<T>.
 */
package com.lordazo.features.core.domain.model

sealed class State<out T> {
    class Default<T> : State<T>()

    class Loading<T> : State<T>()

    data class Success<T>(val data: T) : State<T>()

    data class Failure(val errorMessage: String, val errorCode: Int? = null) : State<Nothing>()

    class Empty<T> : State<T>()
}
