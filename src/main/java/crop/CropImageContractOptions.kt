/*
 * Carries the source uri, which may be null, and the crop settings that ActivityContract kind 0
 * packs into its launch bundle.
 */
package crop

import android.net.Uri
import com.canhub.cropper.CropImageOptions

data class CropImageContractOptions(val uri: Uri?, val cropImageOptions: CropImageOptions)
