package app.jaldelio.viewmodel

import kotlin.jvm.internal.Ref

internal suspend fun JaldeLioViewModel.fetchUnreadItems(items: Ref.ObjectRef<Any?>) {
    items.element = getUnreadItemsUseCase()
}
