package graphics.vector

/** The vector defaults that the compiled callers read. */
object VectorDefaults {
    /** Compose's default path fill type, PathFillType.NonZero, as its Int. */
    @JvmField
    val defaultFillType: Int = 0
}
