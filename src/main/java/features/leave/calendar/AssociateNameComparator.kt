/*
 * Orders leaves by associate name, ignoring case by lowercasing both names.
 */
package features.leave.calendar

import com.lordazo.features.core.domain.model.Leave
import java.util.Comparator

val associateNameComparator = Comparator<Leave> { first, second ->
    compareValues(first.associateName.lowercase(), second.associateName.lowercase())
}
