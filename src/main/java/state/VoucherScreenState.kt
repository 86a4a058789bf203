package state

import com.lordazo.features.core.domain.model.UIState

/**
 * The two requests that the voucher details screen shows the state of: [mainState] loads the voucher,
 * [secondaryState] claims it.
 */
class VoucherScreenState(
    val mainState: UIState<*>,
    val secondaryState: UIState<*>,
)
