/*
 * Computes the final receipt amount from a request through the use case and returns it by writing
 * objectRef's element, which the caller reads afterwards.
 */
package app.jaldelio.viewmodel

import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmountRequest
import kotlin.jvm.internal.Ref

suspend fun JaldeLioViewModel.receiptAmountCoroutine(objectRef: Ref.ObjectRef<ClaimFinalReceiptAmount>, request: ClaimFinalReceiptAmountRequest) {
    objectRef.element = calculateFinalReceiptAmountUseCase.invoke(request)
}
