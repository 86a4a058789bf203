/*
 * Checks which ProfileField MissingFieldHandler passes to its callback for each number it is
 * given, with an empty map or an unrelated empty entry.
 */
package staffprofile.ui

import androidx.compose.ui.layout.LayoutCoordinates
import app.types.ProfileField
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class MissingFieldHandlerTest {
    /**
     * Every method of this proxy returns null.
     */
    private val coordinates = Proxy.newProxyInstance(
        LayoutCoordinates::class.java.classLoader, arrayOf(LayoutCoordinates::class.java)
    ) { _, _, _ -> null } as LayoutCoordinates

    @Test
    fun reportsOnlyTheChosenFieldWhenItHasNoEntry() {
        val reported = mutableListOf<ProfileField>()
        val onMissing: (LayoutCoordinates, ProfileField) -> Unit = { _, field -> reported += field }
        MissingFieldHandler(emptyMap(), onMissing, 2)(coordinates)
        MissingFieldHandler(mapOf(ProfileField.NPWP to ""), onMissing, 5)(coordinates)
        MissingFieldHandler(emptyMap(), onMissing, 42)(coordinates)
        // 42 reports nothing; the other two report one field each, in call order.
        assertEquals(listOf(ProfileField.NUMBER_OF_CHILDREN, ProfileField.WORK_PERMIT), reported)
    }
}
