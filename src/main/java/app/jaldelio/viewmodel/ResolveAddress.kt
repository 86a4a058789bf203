package app.jaldelio.viewmodel

import kotlin.jvm.internal.Ref

internal suspend fun JaldeLioViewModel.resolveAddress(
    lat: String,
    lng: String,
    address: Ref.ObjectRef<Any?>
) {
    address.element = getLocationAddressUseCase(
        "$lat $lng"
    )
}
