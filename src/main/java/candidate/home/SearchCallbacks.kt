package candidate.home

/**
 * A callback of the candidate explore's pages that takes one value: the job categories' new list
 * (a category opened or closed) or a picked sub category.
 */
fun interface SearchCallbacks<T> {
    operator fun invoke(value: T)
}
