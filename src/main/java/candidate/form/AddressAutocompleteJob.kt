package candidate.form

import T0.l_2
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.common.collect.l6_2
import com.google.common.util.concurrent.A_2
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import app.roster.ui2.GeocodeResultHandler
import location.b_2
import kotlinx.coroutines.delay

/**
 * Every address keystroke launches one of these. After the delay, only a call whose value still
 * equals the profile's address goes on, so earlier calls end quietly without being cancelled.
 */
suspend fun AddressAutocompleteJob(
    profile: CandidateProfile,
    mailingAddress: String,
    isExpanded: MutableState<Boolean>,
    addrItems: MutableState<List<b_2>>
) {
    // Only search once the typed address has stayed unchanged for a second
    delay(1000L)
    val mailingAddress1 = profile.mailingAddress1
    // This works because onValueChange stores the value in profile before launching, so the latest
    // call matches and older ones see a newer address.
    if (mailingAddress1 == mailingAddress) {
        val limit = 50
        val radarCallback = A_2(8, GeocodeResultHandler(isExpanded, addrItems, 1))
        if (!Lg.a_2.a) {
            // When this flag is off, the callback gets the publishable-key error and no request is
            // made.
            radarCallback.z(fg.i_2.ERROR_PUBLISHABLE_KEY, null)
        } else {
            val logger = Lg.a_2.d
            H2.o_2.e(logger, "autocomplete()", fg.g.SDK_CALL, 4)
            val apiClient = Lg.a_2.e
            val apiCallback = l6_2(9, radarCallback)
            val context = apiClient.c as Context
            val sharedPreferences = context.getSharedPreferences("RadarSDK", Context.MODE_PRIVATE)
            val publishableKey = sharedPreferences.getString("publishable_key", null)
            // With no stored key, the error goes to apiCallback and no request is sent.
            if (publishableKey == null) {
                apiCallback.x(fg.i_2.ERROR_PUBLISHABLE_KEY, null)
            } else {
                val build = StringBuilder()
                // Asks for at most 50 suggestions, restricted to country SG.
                build.append("query=$mailingAddress")
                build.append("&limit=$limit")
                build.append("&country=" + "SG")
                val path = "v1/search/autocomplete?$build"
                val headers = l_2.L(publishableKey)
                l_2.S(
                    apiClient.d as l_2,
                    apiClient.c as Context,
                    "GET",
                    path,
                    headers,
                    null,
                    l6_2(13, apiCallback),
                    1920
                )
            }
        }
    }
}
