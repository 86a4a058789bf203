package app.logging

import com.lordazo.features.staffcore.domain.model.Assignment

/**
 * Orders assignments by id (kind 12, the staff home's clock-in list): the clock button's job sorts
 * its clock-in entries by id and hands their index on to this list, so both keep one order.
 */
class Settings2(private val kind: Int) : Comparator<Assignment> {
    override fun compare(first: Assignment, second: Assignment): Int = first.id.compareTo(second.id)
}
