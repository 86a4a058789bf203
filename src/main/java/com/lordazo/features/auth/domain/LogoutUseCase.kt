/*
 * A logout contract with a single method, called as logoutUseCase() inside a coroutine.
 */
package com.lordazo.features.auth.domain

interface LogoutUseCase {
    suspend operator fun invoke()
}
