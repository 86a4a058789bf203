package ik

/** Static helpers shared across the app. */
object AppCalls {
    /** What the app tells about itself once it has started: [packageName] is its package name. */
    class AppInfo {
        @JvmField
        var packageName: String? = null
    }

    private val appInfo = AppInfo()

    @JvmStatic
    fun appInfo(): AppInfo = appInfo

    /**
     * [SectionHeader] as the compiled callers call it; bit 1 of [defaults] leaves the modifier at
     * its default.
     */
    @JvmStatic
    fun sectionHeader(
        modifier: androidx.compose.ui.Modifier?,
        title: String,
        iconRes: Int,
        showViewAll: Boolean,
        enabled: Boolean,
        onViewAll: Function0<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val header: @androidx.compose.runtime.Composable () -> Unit = {
            SectionHeader(
                if ((defaults and 1) != 0) null else modifier, title, iconRes, showViewAll, enabled,
                { onViewAll.invoke() },
            )
        }
        (header as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * [app.ui3.ComposeHelpers.UiStateContent] as the compiled callers call it: [state]'s error flag,
     * its message on an error, and its loading flag and data, each handed to its composable slot.
     */
    @JvmStatic
    fun uiStateContent(state: com.lordazo.features.core.domain.model.UIState<*>, onError: Any, onMessage: Any, onResult: Any,
          composer: androidx.compose.runtime.Composer, changed: Int) {
        UiStateCalls.uiStateContent(state, onError, onMessage, onResult, composer, changed)
    }
}
