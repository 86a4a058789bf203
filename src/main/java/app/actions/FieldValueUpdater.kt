/*
 * Builds an updated copy of a form's values map after one field changes and passes that whole map
 * to the callback. When a parent key is given, it edits one row of a list nested under that key
 * and adds empty rows until the index exists. Without a parent key, it sets the field directly in
 * a copy of `defaults`. The two `kind` branches differ only in how a null `defaults` is treated on
 * the flat path.
 */
package app.actions


class FieldValueUpdater(
    val nestedDefaults: Map<String, Any?>?,
    val callback: Function1<*, *>,
    val defaults: Map<String, Any?>?,
    val kind: Int
) : Function4<String?, Any?, String?, Int?, Unit> {
    // Writes the value into the row at `index` of the list stored under `parentKey`, or into the flat map when there is no parent.
    override fun invoke(fieldKey: String?, value: Any?, parentKey: String?, index: Int?) {
        when (kind) {
            0 -> {
                // The callback is cast unchecked to a one-argument function, and its return value
                // is ignored.
                val handler = callback as (Any?) -> Any?
                if (parentKey != null) {
                    val map = (nestedDefaults ?: emptyMap()).toMutableMap()
                    // If the parent entry is missing or is not a List, editing starts from an
                    // empty list, so a non-list value under that key is replaced.
                    val list =
                        (map[parentKey] as? List<*> ?: emptyList<Map<String, Any?>>()).toMutableList()
                    // A null index means row 0. Empty rows are appended up to the index.
                    while (list.size <= (index ?: 0)) {
                        // Example: with one existing row and index 3, rows 1, 2 and 3 are added
                        // and the value is written into row 3.
                        list.add(LinkedHashMap<String, Any?>())
                    }
                    @Suppress("UNCHECKED_CAST")
                    val row = LinkedHashMap<String?, Any?>(list[index ?: 0] as Map<String?, Any?>)
                    row[fieldKey] = value
                    list[index ?: 0] = row
                    map[parentKey] = list
                    handler.invoke(map)
                } else {
                    val map = (defaults ?: emptyMap()).toMutableMap<String?, Any?>()
                    map[fieldKey] = value
                    handler.invoke(map)
                }
            }


            else -> {
                val handler = callback as (Any?) -> Any?
                if (parentKey != null) {
                    val map = (nestedDefaults ?: emptyMap()).toMutableMap()
                    val list =
                        (map[parentKey] as? List<*> ?: emptyList<Map<String, Any?>>()).toMutableList()
                    while (list.size <= (index ?: 0)) {
                        list.add(LinkedHashMap<String, Any?>())
                    }
                    @Suppress("UNCHECKED_CAST")
                    val row = LinkedHashMap<String?, Any?>(list[index ?: 0] as Map<String?, Any?>)
                    row[fieldKey] = value
                    list[index ?: 0] = row
                    map[parentKey] = list
                    handler.invoke(map)
                } else {
                    // Unlike kind 0, a null `defaults` is not replaced with an empty map here, and
                    // `!!` throws instead.
                    val map = defaults!!.toMutableMap<String?, Any?>()
                    map[fieldKey] = value
                    handler.invoke(map)
                }
            }
        }
    }
}
