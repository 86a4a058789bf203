package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffprofile.domain.model.StaffProfile

/**
 * Two callbacks of the profile's pages, chosen by kind: 0 (over the view model and a context)
 * opens an attachment's file at its URL in the app that views it; 1 (over the shown profile)
 * puts the number of children typed on the personal details page in the edited profile.
 */
class ProfileCallback private constructor(
    val kind: Int,
    val viewModel: StaffProfileViewModel,
    val profile: StaffProfile?,
    val context: Context?,
) : Function1<Any?, Unit> {

    constructor(viewModel: StaffProfileViewModel, context: Context) : this(0, viewModel, null, context)

    constructor(kind: Int, profile: StaffProfile, viewModel: StaffProfileViewModel, @Suppress("UNUSED_PARAMETER") readOnly: Boolean) :
        this(kind, viewModel, profile, null)

    constructor(kind: Int, viewModel: StaffProfileViewModel, context: Context) : this(kind, viewModel, null, context)

    override fun invoke(value: Any?) {
        if (kind == 0) {
            val url = (value as Attachment).url
            if (url.isNotEmpty()) {
                context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } else {
            val current = viewModel.staffProfileState.value.data ?: profile!!
            viewModel.onFieldChanged(current.copy(numberOfChildren = value as String))
        }
    }
}
