/*
 * Provides the body of a lazy list item, chosen by kind. Kind 0 draws a
 * LeaveEntitlementRowPlaceholder followed by a StaffUi call, with an extra StaffUi above it at
 * index 0. Any other kind draws the footer and then a StaffUi call.
 */
package app.selection

import androidx.compose.runtime.Composer
import app.ui.support.AppHelpers
import app.roster.ui5.AppUtils2
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui5.StaffUi

class LazyItemContent(@JvmField val kind: Int) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    companion object {
        @JvmField
        val headerItem = LazyItemContent(0)

        @JvmField
        val footerItem = LazyItemContent(1)
    }

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        when (kind) {
            0 -> {
                val impl = p3 as Composer
                var dirty = p4
                // Bits 0x70 describe the index; when they are clear, the index is compared here
                // and recorded as 32 if it changed or 16 if not.
                if ((dirty and 0x70) == 0) {
                    dirty = dirty or if (impl.changed(p2)) 32 else 16
                }
                // Skips only when the masked flags equal 144 (128 plus the unchanged-index 16) and
                // the composer allows skipping.
                if ((dirty and 0x2d1) == 144 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    impl.startReplaceGroup(547814)
                    // Only the first item gets a leading separator
                    if (p2 == 0) {
                        StaffUi(null, 0.0f, 0L, impl, 0, 7)
                    }
                    impl.endReplaceGroup()
                    AppHelpers.LeaveEntitlementRowPlaceholder(impl, 0)
                    StaffUi(null, 0.0f, 0L, impl, 0, 7)
                }
            }

            else -> {
                if ((p4 and 0x281) == 128 && (p3 as Composer).skipping) {
                    p3.skipToGroupEnd()
                } else {
                    AppUtils2.footer(null, p3, 3504)
                    StaffUi(null, 0.0f, 0L, p3, 0, 7)
                }
            }
        }
    }
}
