/*
 * Wraps callback as a one-argument listener: modes 0 and 1 cast the new value to Float and send
 * its string, others cast it to String; inputType, value and maxValue pass through unchanged.
 */
package app.appraisal.ui

import app.actions.FieldValueUpdater

internal class AnswerChangeHandler(
    val callback: FieldValueUpdater,
    val inputType: String?,
    val value: String?,
    val maxValue: Int?,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(newValue: Any?) {
        when (mode) {
            0 -> callback.invoke(inputType, (newValue as Float).toString(), value, maxValue)
            1 -> callback.invoke(inputType, (newValue as Float).toString(), value, maxValue)
            2 -> callback.invoke(inputType, newValue as String, value, maxValue)
            else -> callback.invoke(inputType, newValue as String, value, maxValue)
        }
    }
}
