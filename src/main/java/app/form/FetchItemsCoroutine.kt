package app.form

/**
 * The managers whose details match queryString, such as "rbacTypes:a,b;" for the form's rbac
 * types. Exceptions reach the caller.
 */
suspend fun RerouteViewModel.fetchItemsCoroutine(queryString: String) =
  getManagersUseCase.invoke(queryString)
