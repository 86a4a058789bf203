package app.ui.screens3

import com.lordazo.features.core.domain.model.Shift
import java.util.Comparator

class ShiftComparator(val sortMode: Int) : Comparator<Shift> {

    // Mode 0 sorts by shift pattern name, any other mode by associate name
    override fun compare(o1: Shift, o2: Shift): Int {
        // Mode 0 lowercases pattern names before comparing, while associate names compare as
        // stored, so case affects that order.
        return when (sortMode) {
            0 -> compareValues(o1.shiftPatternName.lowercase(), o2.shiftPatternName.lowercase())
            else -> compareValues(o1.associateName, o2.associateName)
        }
    }
}
