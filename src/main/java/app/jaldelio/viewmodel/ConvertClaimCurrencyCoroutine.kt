/*
 * Converts a claim amount into another currency through the conversion use case and stores the
 * result in objectRef.
 */
package app.jaldelio.viewmodel

import kotlin.jvm.internal.Ref

suspend fun JaldeLioViewModel.convertClaimCurrencyCoroutine(objectRef: Ref.ObjectRef<Any?>, payDate: String, amount: String, currency: String) {
    objectRef.element = getClaimCurrencyConversionUseCase.invoke(payDate, amount, currency)
}
