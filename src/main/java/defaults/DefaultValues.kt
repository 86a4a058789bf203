package defaults

object DefaultValues {
    /** The value a holder starts with when its kind has none of its own. */
    @JvmField
    val INITIAL = Any()
}
