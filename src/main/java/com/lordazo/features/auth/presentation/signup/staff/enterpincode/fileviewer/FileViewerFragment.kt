/*
 * Shows attachment content in Compose inside a view-binding fragment, with an attachment view
 * model supplied through Koin. Only setupObservers does any work: it passes this fragment and the
 * value 1 to FileViewerContent.
 */
package com.lordazo.features.auth.presentation.signup.staff.enterpincode.fileviewer

import app.ui.binding.ViewBindingScreenFragment
import com.lordazo.databinding.FragmentFileViewerBinding
import app.dialog2.MessageDialogFragment
import app.attachment2.AttachmentViewModel as FileViewerViewModel
import managermenu.fileviewer.FileViewerContent
import org.koin.androidx.viewmodel.ext.android.viewModel

class FileViewerFragment : ViewBindingScreenFragment<FragmentFileViewerBinding>() {

    var messageDialog: MessageDialogFragment? = null

    /**
     * Resolved lazily on first access and scoped to this fragment's ViewModelStore.
     */
    val viewModel: FileViewerViewModel by viewModel()

    override fun createBinding(): FragmentFileViewerBinding {
        return FragmentFileViewerBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        binding.composeView.setContent {

            FileViewerContent(this, 1)
        }
    }

}
