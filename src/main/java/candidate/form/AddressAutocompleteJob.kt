package candidate.form

import androidx.compose.runtime.MutableState
import com.google.common.util.concurrent.KindedValue
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import app.roster.ui2.GeocodeResultHandler
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarAddress as b_2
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
        // The suggestions go to the list and open it (GeocodeResultHandler kind 1 takes the list's
        // state first).
        val radarCallback = KindedValue(8, GeocodeResultHandler(addrItems, isExpanded, 1))
        // Radar's autocomplete (the SDK's own call, which the first commit held inlined): at most 50
        // suggestions, restricted to country SG; without the SDK's publishable key the callback gets
        // its error and no request is made.
        Radar.autocomplete(mailingAddress, null, null, limit, "SG") { status, addresses -> radarCallback.deliverGeocode(status, addresses) }
    }
}
