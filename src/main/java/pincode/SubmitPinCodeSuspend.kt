/*
 * Runs validatePinCode on Dispatchers.IO and suspends the caller until it returns.
 */
package pincode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitPinCode(vm: EnterPinCodeViewModel, pin: String) {
    withContext(Dispatchers.IO) {
        validatePinCode(vm, pin)
    }
}
