/*
 * A one-argument function over an RgbSpec. Kind 0 clamps the input to
 * owner.primaries..owner.maxValue before inverseTransfer, and any other kind applies transfer and
 * then clamps the output to that range.
 */
package colorspace

import kotlin.jvm.internal.Lambda

class TransferLambda(
    val owner: RgbSpec,
    val kind: Int
) : Lambda<Double>(1), (Number) -> Double {
    override fun invoke(value: Number): Double {
        val x = value.toDouble()
        return if (kind == 0) {
            owner.inverseTransfer.evaluate(
                x.coerceIn(owner.primaries.toDouble(), owner.maxValue.toDouble())
            )
        } else {
            owner.transfer.evaluate(x)
                .coerceIn(owner.primaries.toDouble(), owner.maxValue.toDouble())
        }
    }
}
