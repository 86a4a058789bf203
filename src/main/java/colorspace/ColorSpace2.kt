/*
 * Abstract base for color spaces, each with a non-empty name, an id from -1 to 63 and a model
 * value. Subclasses supply the component ranges, RGB packing, luminance and conversion. Equality
 * needs the same concrete class, the same id and name, and a model match as judged by
 * SelectionAction.areEqual.
 */
package colorspace

abstract class ColorSpace2(
    val name: String,
    val spaceId: Int,
    val model: Long,
) {
    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // Example: an id of 64 or -2 throws IllegalArgumentException, while -1 and 0 through 63
        // pass.
        require(spaceId in -1..63) {
            "The id must be between -1 and 63"
        }
    }

    open val isRGB: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass)
            return false
        val otherSpace = other as ColorSpace2
        if (spaceId != otherSpace.spaceId) return false
        if (name != otherSpace.name) return false
        return SelectionAction.areEqual(model, otherSpace.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + spaceId
        return result
    }

    /**
     * Final, so subclasses cannot change this name (id=..., model=...) format.
     */
    final override fun toString(): String {
        return "$name (id=$spaceId, model=${SelectionAction.describe(model)})"
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun packRgb(red: Float, green: Float, blue: Float): Long

    abstract fun getLuminance(red: Float, green: Float, blue: Float): Float

    abstract fun convert(red: Float, green: Float, blue: Float, alpha: Float, destination: ColorSpace2): Long
}
