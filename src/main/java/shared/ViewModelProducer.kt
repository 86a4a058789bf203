package shared

import androidx.fragment.app.Fragment
import app.auth.signup.SignUpViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * The lazy initializer of a screen's view model: the view model comes from Koin, kept in the store
 * of the owner that ownerProducer gives. Kind 3 is the staff sign-up form's SignUpViewModel.
 */
@OptIn(KoinInternalApi::class)
class ViewModelProducer(
    private val kind: Int,
    private val fragment: Fragment,
    private val ownerProducer: () -> Any?,
) : () -> SignUpViewModel {

    override fun invoke(): SignUpViewModel {
        val owner = ownerProducer() as ViewModelOwner
        return resolveViewModel(
            SignUpViewModel::class,
            owner.storeOwner.viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null,
        )
    }
}
