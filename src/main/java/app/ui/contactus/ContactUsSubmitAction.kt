/*
 * Adapts an eight-argument, untyped callback to ContactUsViewModel.validateForm and returns its
 * Boolean result. Both kinds call validateForm on the ContactUsViewModel type with the same
 * arguments. The kind only changes what owner is cast to: the fragment for 0, a Lazy otherwise.
 */
package app.ui.contactus

import app.ui.compose3.ContactUsViewModel
import com.lordazo.features.auth.presentation.signup.staff.enterpincode.contactus.ContactUsFragment
import com.lordazo.features.core.domain.model.Attachment

internal class ContactUsSubmitAction(
    private val kind: Int,
    private val owner: Any,
) : Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Boolean> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
    ): Boolean =
        when (kind) {
            0 -> {
                val fragment = owner as ContactUsFragment
                val value = ContactUsViewModel
                // Arguments are cast by position: p3 and p6 may be null, p5 must be an Int, p7 a
                // no-argument function, and the rest non-null Strings, or the cast throws.
                value.validateForm(
                    p0 as String,
                    p1 as String,
                    p2 as String,
                    p3 as String?,
                    p4 as String,
                    p5 as Int,
                    p6 as Attachment?,
                    p7 as () -> Unit,
                )
            }
            else -> {
                val state = owner as Lazy<*>
                // Reading the Lazy's value runs its initializer if it has not run yet.
                val viewModel = state.value as ContactUsViewModel
                ContactUsViewModel.validateForm(
                    p0 as String,
                    p1 as String,
                    p2 as String,
                    p3 as String?,
                    p4 as String,
                    p5 as Int,
                    p6 as Attachment?,
                    p7 as () -> Unit,
                )
            }
        }
}
