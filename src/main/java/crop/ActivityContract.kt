/*
 * Implements one activity-result contract whose behaviour is picked by kind: crop-image launch,
 * intent-sender request, content pick, document open, multiple or single permission request, raw
 * intent pass-through, and image capture. createIntent builds the launch Intent,
 * getSynchronousResult lets the permission kinds answer without launching, and parseResult turns
 * the returned code and Intent into the caller's value. Input and output are untyped, so each
 * branch casts input to the type it expects, and a wrong input throws ClassCastException. The
 * three methods switch on kind independently, so a launcher must keep one kind for all of them.
 */
package crop

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView.CropResult

// kind selects which activity-result contract this instance implements
class ActivityContract(val kind: Int) : ActivityResultContract<Any, Any?>() {
    override fun createIntent(context: Context, input: Any): Intent {
        when (kind) {
            0 -> {
                // The source uri and crop options go into a nested Bundle under
                // CROP_IMAGE_EXTRA_BUNDLE, the key CropImageActivity reads.
                val options = input as CropImageContractOptions
                val intent = Intent(context, CropImageActivity::class.java)
                val bundle = Bundle(2)
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", options.uri)
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options.cropImageOptions)
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                return intent
            }

            1 -> {
                var request = input as IntentSenderRequest
                // The launcher handles this action with startIntentSenderForResult rather than
                // startActivity.
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                val fillInIntent = request.fillInIntent
                if (fillInIntent != null) {
                    // Activity options carried in the fill-in intent are moved onto the outer
                    // intent and removed from the fill-in, so they are applied to the launch
                    // instead of being delivered as an extra.
                    val bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    if (bundleExtra != null) {
                        intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra)
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            val intentSender = request.intentSender
                            val flagsValues = request.flagsValues
                            val flagsMask = request.flagsMask
                            // The rebuilt request keeps only the sender and flags, so the fill-in
                            // intent is dropped when the fragment flag is set.
                            request = IntentSenderRequest.Builder(intentSender).setFlags(flagsValues, flagsMask).build()
                        }
                    }
                }
                intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
                // Level 2 is Log.VERBOSE.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: $intent")
                }
                return intent
            }

            2 -> {
                val mimeType = input as String
                // The OPENABLE category limits results to content that can be opened as a stream.
                return Intent("android.intent.action.GET_CONTENT")
                    .addCategory("android.intent.category.OPENABLE").setType(mimeType)
            }

            3 -> {
                val mimeTypes = input as Array<String>
                // The type is the wildcard and the real filter goes in EXTRA_MIME_TYPES, so
                // several types can be allowed at once.
                return Intent("android.intent.action.OPEN_DOCUMENT")
                    .putExtra("android.intent.extra.MIME_TYPES", mimeTypes).setType("*/*")
            }

            4 -> {
                val permissions = input as Array<String>
                return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
            }

            5 -> {
                // One permission is wrapped in a one-element array so it can use the same request
                // action as kind 4.
                val permissions = arrayOf<String>(input as String)
                return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
            }

            6 -> return input as Intent
            else -> {
                val uri = input as Uri
                // "output" is the capture extra: the camera writes the photo to this uri, and
                // parseResult only reports whether it succeeded.
                return Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri)
            }
        }
    }

    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Any?>? {
        when (kind) {
            // Kinds 2, 3 and 7 only cast the input and fall through to return null, so they always
            // launch.
            2 -> {
                val mimeType = input as String
            }

            3 -> {
                val mimeTypes = input as Array<String>
            }

            4 -> {
                val permissions = input as Array<String>
                if (permissions.isNotEmpty()) {
                    for (permission in permissions) {
                        // 0 is PERMISSION_GRANTED; one missing grant returns null so the whole
                        // array is requested.
                        if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                            return null
                        }
                    }
                    // every permission is already granted
                    val map = permissions.associateWith { true }
                    return SynchronousResult(map)
                }
                // An empty permission array resolves to an empty map without launching anything.
                return SynchronousResult(emptyMap<String, Boolean>())
            }

            5 -> {
                val permission = input as String
                // A single permission that is already granted returns true at once; otherwise null
                // starts the request.
                return if (ContextCompat.checkSelfPermission(context, permission) == 0) SynchronousResult(
                    true
                ) else null
            }

            7 -> {
                val uri = input as Uri
            }
            else -> return super.getSynchronousResult(context, input)
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        when (kind) {
            0 -> {
                var result: CropResult? = null
                if (intent != null) {
                    val parcelableExtra: Parcelable? =
                        intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
                    if (parcelableExtra is CropResult) {
                        result = parcelableExtra
                    }
                }
                // 0 is RESULT_CANCELED; a missing CropResult extra is also reported as
                // CancelledResult.
                return if (result == null || resultCode == 0) CropImage.CancelledResult else result
            }

            1 -> return ActivityResult(resultCode, intent)
            2 -> {
                // -1 is RESULT_OK; any other code gives null instead of the picked uri.
                val intent1 = if (resultCode != -1) null else intent
                return intent1?.data
            }

            3 -> {
                val intent1 = if (resultCode != -1) null else intent
                return intent1?.data
            }

            4 -> {
                if (resultCode == -1 && intent != null) {
                    val stringArrayExtra =
                        intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                    val intArrayExtra =
                        intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    if (intArrayExtra != null && stringArrayExtra != null) {
                        // Names and grant results are paired by position, so ["CAMERA","LOCATION"]
                        // with [0,-1] gives {CAMERA=true, LOCATION=false}; zip stops at the
                        // shorter array, and a repeated name keeps its last result.
                        val list = ArrayList<Boolean>(intArrayExtra.size)
                        for (grantResult in intArrayExtra) {
                            list.add(grantResult == 0)
                        }
                        return stringArrayExtra.asList().zip(list).toMap()
                    }
                }
                return emptyMap<String, Boolean>()
            }

            5 -> {
                // Granted only on RESULT_OK with at least one grant result equal to 0; a missing
                // result array counts as empty, so it gives false.
                return intent != null && resultCode == -1 && ((intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    ?: IntArray(0)).any { it == 0 })
            }

            6 -> return ActivityResult(resultCode, intent)
            else -> {
                // Image capture reports success only on RESULT_OK; the photo itself is at the uri
                // passed in.
                return resultCode == -1
            }
        }
    }
}
