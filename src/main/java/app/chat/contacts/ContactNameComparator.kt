/*
 * Orders chat contacts by name, ignoring case through Locale.ROOT lowercasing, so "bob" sorts
 * before "Carl"; any argument that is not a Detail throws ClassCastException.
 */
package app.chat.contacts

import com.lordazo.features.chat.domain.model.ChatContact
import java.util.Comparator
import java.util.Locale

class ContactNameComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o1 as ChatContact.Detail).chatContactName.lowercase(Locale.ROOT),
            (o2 as ChatContact.Detail).chatContactName.lowercase(Locale.ROOT)
        )
    }
}
