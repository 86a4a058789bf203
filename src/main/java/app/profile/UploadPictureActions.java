/*
 * Bundles the upload-picture screen's no-argument actions into one Function0, with caseIndex
 * choosing the action. Cases 0 to 2 store the picture source in pickSource and then pass the
 * needed permission to handlePermissionResult. Case 3 opens the app's system details settings
 * page. Case 4 launches UploadPictureLoadCoroutine on the scope returned by U_2.h for the
 * fragment. Any other value returns the active request's nav controller, or null.
 */
package app.profile;

import app.camera.support.BaseActivity;
import app.request.ActiveRequest;
import app.types.AppPermission;
import app.ui.support.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.U_2;

import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadPictureActions implements Function0 {
    public final int caseIndex;
    public final UploadPictureFragment fragment;

    public UploadPictureActions(UploadPictureFragment uploadPictureFragment, int i) {
        this.caseIndex = i;
        this.fragment = uploadPictureFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                UploadPictureFragment uploadPictureFragment = this.fragment;
                // Assigned before handlePermissionResult runs, so that call already sees the new
                // source.
                uploadPictureFragment.pickSource = "document";
                // On API 33 and above READ_MEDIA_IMAGES is requested, and below that
                // READ_EXTERNAL_STORAGE; case 2 repeats the same choice.
                uploadPictureFragment.handlePermissionResult(new String[]{Build.VERSION.SDK_INT >= 33 ? AppPermission.READ_MEDIA_IMAGES.getValue() : AppPermission.READ_EXTERNAL_STORAGE_PERMISSION.getValue()});
                return Unit.INSTANCE;
            case 1:
                UploadPictureFragment uploadPictureFragment2 = this.fragment;
                uploadPictureFragment2.pickSource = "camera";
                uploadPictureFragment2.handlePermissionResult(new String[]{AppPermission.CAMERA_PERMISSION.getValue()});
                return Unit.INSTANCE;
            case 2:
                UploadPictureFragment uploadPictureFragment3 = this.fragment;
                uploadPictureFragment3.pickSource = "gallery";
                uploadPictureFragment3.handlePermissionResult(new String[]{Build.VERSION.SDK_INT >= 33 ? AppPermission.READ_MEDIA_IMAGES.getValue() : AppPermission.READ_EXTERNAL_STORAGE_PERMISSION.getValue()});
                return Unit.INSTANCE;
            case 3:
                BaseActivity baseActivity = this.fragment;
                Context context = baseActivity.getContext();
                // If the fragment has no context, the package part of the URI is null, and the
                // intent is still started.
                Uri parse = Uri.fromParts("package", context != null ? context.getPackageName() : null, null);
                baseActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse));
                return Unit.INSTANCE;
            case 4:
                UploadPictureFragment uploadPictureFragment4 = this.fragment;
                kotlinx.coroutines.BuildersKt.launch(U_2.h(uploadPictureFragment4), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadPictureLoadCoroutine(uploadPictureFragment4, null));
                return Unit.INSTANCE;
            default:
                // Returns the result of requireNavController rather than Unit, and null when there
                // is no active request.
                ActiveRequest activeRequest = this.fragment.getActiveRequest();
                if (activeRequest != null) {
                    return AppHelpers.requireNavController(activeRequest);
                }
                return null;
        }
    }
}
