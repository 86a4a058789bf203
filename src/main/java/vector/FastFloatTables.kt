package vector

import java.math.BigInteger

/**
 * The tables that the path parser's fast float path reads (l6_2.z): exact powers of ten for small
 * exponents, and the top 64 bits of each power of ten from 10^-325 to 10^308, normalized so the
 * highest bit is set, at index exponent + 325.
 */
object FastFloatTables {
    @JvmField
    val powersOfTen = FloatArray(11)

    @JvmField
    val mantissas = LongArray(634)

    init {
        for (i in powersOfTen.indices) {
            powersOfTen[i] = "1e$i".toFloat()
        }
        for (index in mantissas.indices) {
            val exponent = index - 325
            val five = BigInteger.valueOf(5L).pow(Math.abs(exponent))
            // 2^b / 5^-q keeps at least 128 significant bits; the +1 rounds the truncation up.
            val bits = if (exponent >= 0) five else BigInteger.ONE.shiftLeft(five.bitLength() + 127).divide(five).add(BigInteger.ONE)
            // keeps the top 64 bits
            val length = bits.bitLength()
            mantissas[index] = if (length > 64) bits.shiftRight(length - 64).toLong() else bits.shiftLeft(64 - length).toLong()
        }
    }
}
