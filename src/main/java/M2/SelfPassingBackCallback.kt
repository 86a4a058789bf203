package M2

import androidx.activity.OnBackPressedCallback

/**
 * An enabled back-press callback that hands itself to [onBackPressed] on each back press, so the
 * handler can disable or remove it.
 */
class SelfPassingBackCallback(private val onBackPressed: Function1<*, *>) : OnBackPressedCallback(true) {

    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        (onBackPressed as (OnBackPressedCallback) -> Unit).invoke(this)
    }
}
