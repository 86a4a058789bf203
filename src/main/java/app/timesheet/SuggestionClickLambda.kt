/*
 * Adapts a one-argument click handler to onSelect by pairing the clicked address with a resource
 * label chosen by variant. Some variants append " 2" or " 3" to the label. Variants 1 and 3 and
 * any value outside 0 to 6 use the same resource and differ only by suffix.
 */
package app.timesheet

import android.content.Context

class SuggestionClickLambda(
    private val onSelect: (String, String) -> Unit,
    private val context: Context,
    private val variant: Int
) : (String) -> Unit {

    override fun invoke(address: String) {
        when (variant) {
            0 -> onSelect(address, context.getString(2131952045))
            1 -> onSelect(address, context.getString(2131953105) + " 2")
            2 -> onSelect(address, context.getString(2131952045) + " 2")
            3 -> onSelect(address, context.getString(2131953105) + " 3")
            4 -> onSelect(address, context.getString(2131952045) + " 3")
            5 -> onSelect(address, context.getString(2131951875))
            6 -> onSelect(address, context.getString(2131951869))
            else -> onSelect(address, context.getString(2131953105))
        }
    }
}
