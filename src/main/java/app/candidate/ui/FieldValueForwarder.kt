/*
 * Turns a SearchOrAnswerAction into a one-argument callback that forwards each new value with a
 * fixed key, field name and index.
 */
package app.candidate.ui

import app.navigation.routes.SearchOrAnswerAction

class FieldValueForwarder(
    private val updateData: SearchOrAnswerAction,
    private val key: String,
    private val fieldName: String,
    private val index: Int?,
) : (String) -> Unit {
    override operator fun invoke(newValue: String) {
        updateData.invoke(key, newValue, fieldName, index)
    }
}
