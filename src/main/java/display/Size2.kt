/*
 * Holds a width and height pair that prints as Size(...); ORIGINAL uses SelectionAction for both
 * sides.
 */
package display

import app.wallet.detail.TransactionDetailsKt

data class Size2(
    val width: TransactionDetailsKt,
    val height: TransactionDetailsKt
) {

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        val ORIGINAL = Size2(SelectionAction, SelectionAction)
    }
}
