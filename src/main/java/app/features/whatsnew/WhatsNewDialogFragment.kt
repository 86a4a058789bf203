package app.features.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lordazo.R
import com.lordazo.databinding.DialogWhatsNewBinding

/**
 * Tells of a newer release of the app: its version and build number and the list of what is new,
 * from the arguments "version", "buildNumber", "backwardCompatibility" and "newFeatures".
 * "Update" opens the app's store listing. Where the release keeps this version working
 * (backwardCompatibility), "Later" runs [onDismissCallback], which goes on with the app; else
 * the update is required, and the dialog can be neither put off nor cancelled.
 */
class WhatsNewDialogFragment : DialogFragment() {

    /** Run by "Later"; the splash screen moves on to its next screen and closes the dialog. */
    @JvmField
    var onDismissCallback: () -> Any? = {}

    private var binding: DialogWhatsNewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = DialogWhatsNewBinding.inflate(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val binding = binding ?: return
        binding.versionText.text = getString(
            R.string.whats_new_version,
            args.getString("version").orEmpty(),
            args.getLong("buildNumber")
        )
        // One feature a line, each after a bullet.
        binding.featuresText.text = args.getStringArrayList("newFeatures").orEmpty()
            .joinToString("\n") { "\u2022 $it" }

        val canWait = args.getBoolean("backwardCompatibility")
        binding.laterButton.visibility = if (canWait) View.VISIBLE else View.GONE
        isCancelable = canWait
        binding.laterButton.setOnClickListener(ViewClickListener(this, 0))
        binding.updateButton.setOnClickListener(ViewClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
