/*
 * Records a successful face comparison: the highest similarity becomes the score, a success
 * message is set, and the done flag is raised last.
 */
package app.camera

import com.lordazo.R

import android.content.Context
import androidx.compose.runtime.MutableState
import app.form.FormNavigator
import com.amazonaws.services.rekognition.model.CompareFacesResult

fun BestMatchJob(
    result: CompareFacesResult,
    context: Context,
    viewState: FormNavigator,
    scoreState: MutableState<Int?>,
    messageState: MutableState<String?>,
    doneState: MutableState<Boolean>
) {
    // Similarities are truncated, so 97.8 becomes 97; maxOfOrNull would give null on an empty
    // list, but FaceCompareJob only calls this when matches exist.
    val bestMatch = result.faceMatches.maxOfOrNull { it.similarity.toInt() }
    scoreState.value = bestMatch
    messageState.value = context.getString(R.string.verified_successfully)
    viewState.u()
    doneState.value = true
}
