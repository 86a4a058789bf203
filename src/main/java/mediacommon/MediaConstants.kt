package mediacommon

import java.util.UUID

object MediaConstants {
    /** The nil UUID, for a scheme that isn't known. */
    @JvmField
    val UUID_DEFAULT = UUID(0L, 0L)
}
