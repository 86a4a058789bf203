package app.chat.contacts

// Suspending call on the list state with the given item index.
suspend fun loadContactsSuspend(
    repository: m0.y_2,
    nextCursor: Int
) {
    // nextCursor is passed through unchanged and no range check is made here.
    m0.y_2.i(repository, nextCursor)
}
