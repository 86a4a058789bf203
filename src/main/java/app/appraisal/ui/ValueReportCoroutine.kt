/*
 * Submits the entry through onSubmit once, but only when text is empty; otherwise it does nothing.
 */
package app.appraisal.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ValueReportCoroutine(
    val text: String,
    val onSubmit: (String, String, String?, Int?) -> kotlin.Unit,
    val key: String,
    val month: Ref.ObjectRef<String>,
    val year: Ref.ObjectRef<String>,
    val value: String,
    val extra: Int?
) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (text.isEmpty()) {
            // The refs are read when the block runs, so a month of "May" and a year of "2021" give
            // "May - 2021".
            onSubmit(key, "${month.element} - ${year.element}", value, extra)
        }
    }
}
