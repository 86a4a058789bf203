package vector

import java.math.BigInteger

/**
 * The tables that the path parser's fast float path reads (l6_2.z): exact powers of ten for small
 * exponents, and the top 64 bits of each power of ten from 10^-325 to 10^308, normalized so the
 * highest bit is set, at index exponent + 325.
 */
object FastFloatTables {
    @JvmField
    val powersOfTen: FloatArray = FloatArray(11) { "1e$it".toFloat() }

    @JvmField
    val mantissas: LongArray = LongArray(634) { index ->
        val exponent = index - 325
        val five = BigInteger.valueOf(5L).pow(Math.abs(exponent))
        val bits = if (exponent >= 0) {
            five
        } else {
            // 2^b / 5^-q keeps at least 128 significant bits; the +1 rounds the truncation up.
            BigInteger.ONE.shiftLeft(five.bitLength() + 127).divide(five).add(BigInteger.ONE)
        }
        // keeps the top 64 bits
        bits.shiftRight(Math.max(bits.bitLength() - 64, 0)).shiftLeft(Math.max(64 - bits.bitLength(), 0)).toLong()
    }
}
