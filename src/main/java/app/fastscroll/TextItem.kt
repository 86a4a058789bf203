/*
 * Holds one nullable indicator text, printed as Text(text=...).
 */
package app.fastscroll

data class TextItem(
    val text: String?,
) {
    override fun toString(): String = "Text(text=$text)"
}
