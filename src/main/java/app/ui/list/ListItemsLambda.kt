/*
 * Runs one of several list lambdas chosen by the integer kind. Placement kinds take a
 * Placeable.PlacementScope and place every Placeable in items at offset (0, 0), using
 * placeRelative, place or placeWithLayer, then return Unit. Index kinds read items at the given
 * index and return null. Any unlisted kind places with place.
 */
package app.ui.list

import androidx.compose.ui.layout.Placeable

// One class for several list lambdas; [kind] selects which one runs.
class ListItemsLambda(private val kind: Int, private val items: ArrayList<Any?>) :
    kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

  override operator fun invoke(arg: Any?): Any? {
    when (kind) {
      1 -> {
        // On an empty list lastIndex is -1, so the guard skips the loop.
        val scope = arg as Placeable.PlacementScope; val idx = items.lastIndex
        if (idx >= 0) for (i in 0..idx) with(scope) { (items[i] as Placeable).placeRelative(0, 0) }
      }
      19 -> { val scope = arg as Placeable.PlacementScope; val size = items.size; for (i in 0 until size) with(scope) { (items[i] as Placeable).place(0, 0) } }
      15 -> { val scope = arg as Placeable.PlacementScope; val size = items.size; for (i in 0 until size) with(scope) { (items[i] as Placeable).placeRelative(0, 0) } }
      21 -> { val scope = arg as Placeable.PlacementScope; val size = items.size; for (i in 0 until size) with(scope) { (items[i] as Placeable).placeRelative(0, 0) } }
      16 -> { val scope = arg as Placeable.PlacementScope; val idx = items.lastIndex; if (idx >= 0) for (i in 0..idx) with(scope) { (items[i] as Placeable).placeRelative(0, 0) } }
      // placeWithLayer gives each item its own graphics layer.
      22 -> { val scope = arg as Placeable.PlacementScope; val size = items.size; for (i in 0 until size) with(scope) { (items[i] as Placeable).placeWithLayer(0, 0) } }
      // Index lambdas: look the item up and yield null.
      0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 17, 18, 20, 23 -> {
        // A fractional number is truncated, so 2.7 reads index 2.
        val index = (arg as Number).toInt()
        // The value is discarded, but an out-of-range index still throws
        // IndexOutOfBoundsException.
        items[index]
        return null
      }
      else -> { val scope = arg as Placeable.PlacementScope; val size = items.size; for (i in 0 until size) with(scope) { (items[i] as Placeable).place(0, 0) } }
    }
    return Unit
  }
}
