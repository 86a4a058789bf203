/*
 * Routes clicks on the upload-picture screen to a behaviour picked by caseIndex. Case 0 queues
 * navigation to the payment screen. Case 1 and any unlisted value open the source picker. Case 2
 * starts LogoutLaunchCoroutine on the view model, with an UploadPictureActions case 4 as its
 * follow-up.
 */
package app.profile;

import com.lordazo.R;

import android.view.View;

import androidx.lifecycle.U_2;

import app.ui.util.ScreenHelpers;
import app.util5.StringHelpers;

import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment;

import kotlinx.coroutines.BuildersKt;

public final class UploadPictureClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final UploadPictureFragment fragment;

    public UploadPictureClickListener(UploadPictureFragment uploadPictureFragment, int i) {
        this.caseIndex = i;
        this.fragment = uploadPictureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                StringHelpers.enqueuePageAction(R.id.payment_fragment, ScreenHelpers.findNavController(this.fragment));
                break;
            case 1:
                this.fragment.showPickSourceDialog();
                break;
            case 2:
                UploadPictureFragment uploadPictureFragment = this.fragment;
                ProfileViewModel viewModel = uploadPictureFragment.getViewModel();
                // Case 4 of UploadPictureActions launches UploadPictureLoadCoroutine, so it is
                // handed to the coroutine rather than run here.
                UploadPictureActions onClick = new UploadPictureActions(uploadPictureFragment, 4);
                // Throws NullPointerException here, before anything is launched, if getViewModel
                // returned null.
                viewModel.getClass();
                kotlinx.coroutines.BuildersKt.launch(U_2.j(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogoutLaunchCoroutine(viewModel, onClick, null));
                break;
            default:
                this.fragment.showPickSourceDialog();
                break;
        }
    }
}
