package app.assignment.ui

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The permission result handler (kind 20): the waiting action runs only when every permission was granted, and is cleared either way. */
class StateSetterActionTest {
    @Test
    fun aPendingActionRunsOnlyWhenEveryPermissionIsGranted() {
        var runs = 0
        val pending = mutableStateOf<(() -> Unit)?>({ runs++ })
        StateSetterAction(pending, 20)(mapOf("CAMERA" to true, "LOCATION" to false))
        assertEquals(0, runs)
        assertNull(pending.value)

        pending.value = { runs++ }
        StateSetterAction(pending, 20)(mapOf("CAMERA" to true, "LOCATION" to true))
        assertEquals(1, runs)
        assertNull(pending.value)
    }
}
