/*
 * A spinner option: a title, plus a mutable checked flag that the adapter uses for colour.
 */
package app.ui.spinner

data class Item(val title: String, var isChecked: Boolean)
