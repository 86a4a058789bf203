/*
 * Converts packed colors from one RGB specification to another through a single 3x3 matrix built
 * once at construction. The init block multiplies the target's XYZ-to-RGB inverse by the source's
 * RGB-to-XYZ matrix. When the two white points differ, it first adapts either side to the shared
 * reference white. convert then linearizes each channel with the source EOTF, applies the matrix,
 * re-encodes with the target OETF and packs the result in the target space, with alpha passed
 * through unchanged.
 */
package colorspace

import graphics.canvas.Color2
import graphics.canvas.ColorFactory

class RgbColorSpace(
    val source: RgbSpec,
    val target: RgbSpec
) : ColorSpaceBase(target, source, target, null) {

    /**
     * Stored column-major: the element index is column*3 + row, which is how convert reads it.
     */
    val matrix: FloatArray

    init {
        val adaptation = Illuminants.standard.values
        val sourceWhite = source.whitePoint
        var sourceToXyz = source.matrix
        val targetWhite = target.whitePoint
        var xyzToTarget = target.inverseMatrix
        // Equal white points need no adaptation, so the plain product maps source RGB to XYZ and
        // then XYZ to target RGB.
        matrix = if (ColorMatrices.sameWhitePoint(sourceWhite, targetWhite)) {
            ColorMatrices.multiply3x3(xyzToTarget, sourceToXyz)
        } else {
            val sourceXyz = sourceWhite.toXyz()
            val targetXyz = targetWhite.toXyz()
            val referenceWhite = ColorMatrices.referenceWhite
            val referenceXyz = ColorMatrices.referenceWhiteXyz
            // Adapt each side to the shared reference white point before combining
            if (!ColorMatrices.sameWhitePoint(sourceWhite, referenceWhite)) {
                // copyOf(3) passes a fresh three-element copy of the reference XYZ to each
                // adaptation call.
                sourceToXyz = ColorMatrices.multiply3x3(
                    ColorMatrices.chromaticAdaptation(adaptation, sourceXyz, referenceXyz.copyOf(3)),
                    sourceToXyz
                )
            }
            if (!ColorMatrices.sameWhitePoint(targetWhite, referenceWhite)) {
                // The target's RGB-to-XYZ matrix is adapted first and then inverted, which gives
                // XYZ-to-target relative to the reference white.
                xyzToTarget = ColorMatrices.inverse3x3(
                    ColorMatrices.multiply3x3(
                        ColorMatrices.chromaticAdaptation(adaptation, targetXyz, referenceXyz.copyOf(3)),
                        target.matrix
                    )
                )
            }
            ColorMatrices.multiply3x3(xyzToTarget, sourceToXyz)
        }
    }

    override fun convert(color: Long): Long {
        val red = Color2.red(color)
        val green = Color2.green(color)
        val blue = Color2.blue(color)
        val a = Color2.alpha(color)

        val eotf = source.eotf
        val r = eotf.evaluate(red.toDouble()).toFloat()
        val g = eotf.evaluate(green.toDouble()).toFloat()
        val b = eotf.evaluate(blue.toDouble()).toFloat()

        // Example: with an identity matrix, neoR = r*1 + g*0 + b*0 = r.
        val neoR = r * matrix[0] + g * matrix[3] + b * matrix[6]
        val neoG = r * matrix[1] + g * matrix[4] + b * matrix[7]
        val neoB = r * matrix[2] + g * matrix[5] + b * matrix[8]

        val oetf = target.oetf
        return ColorFactory.pack(
            oetf.evaluate(neoR.toDouble()).toFloat(),
            oetf.evaluate(neoG.toDouble()).toFloat(),
            oetf.evaluate(neoB.toDouble()).toFloat(),
            a,
            target
        )
    }
}
