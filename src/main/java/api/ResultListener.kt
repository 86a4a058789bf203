package api

/** Gets the SDK config that a config request returns (null when the body has none). */
interface ResultListener {
    fun onResult(config: Any?)
}
