/*
 * Collecting just calls load on the fragment's realmSource; the CoroutineScope receiver is not
 * used.
 */
package signup

import com.lordazo.features.auth.presentation.signup.staff.SignUpFragment
import kotlinx.coroutines.CoroutineScope

internal class SignUpStateCollector(private val fragment: SignUpFragment) {
    suspend fun CoroutineScope.collect() {
        fragment.realmSource.load()
    }
}
