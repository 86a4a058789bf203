/*
 * Returns a value picked by kind from types: a never-equal state, a resolved AttachmentSaveAction,
 * or the list size.
 */
package app.gallery

import Rg.AttachmentSaveAction
import zg.p_2

class ListSizeProvider(
    private val kind: Int,
    private val types: List<Any?>
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {

            11 -> androidx.compose.runtime.mutableStateOf(p_2.L(types, 7), androidx.compose.runtime.neverEqualPolicy())

            18 -> {
                // This throws when types is empty or its first element is not an
                // AttachmentSaveAction.
                val it = types[0]
                (it as AttachmentSaveAction).resolve()
            }

            19 -> {
                val it = types[0]
                (it as AttachmentSaveAction).resolve()
            }

            else -> types.size
        }
}
