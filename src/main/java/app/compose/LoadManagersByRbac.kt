/*
 * Queries managers with a filter such as "rbacTypes:a,b;" built from the given types, then sorts
 * them by name.
 */
package app.compose

internal suspend fun ManagerViewModel.loadManagersByRbac(
    rbacTypes: String) =
        getManagersUseCase(
            "rbacTypes:$rbacTypes;",
        ).sortedBy { it.name }
