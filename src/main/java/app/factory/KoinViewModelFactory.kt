/*
 * Supplies ViewModels by fetching an instance from scope for the KClass held in
 * classSource.target, ignoring the requested modelClass. Both overloads that take extras funnel
 * into the single-argument create, so every path performs the same lookup.
 */
package app.factory

import app.media.TaggedAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import di.KoinScope
import kotlin.reflect.KClass

/**
 * Factory that resolves ViewModels from [scope], always using the class held by [classSource].
 */
class KoinViewModelFactory(
    val scope: KoinScope,
    val classSource: TaggedAdapter
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast throws ClassCastException when target is not a KClass.
        val kClass = (classSource.target as KClass<*>)
        val instance = scope.get<Any>(kClass, null, null)
        return instance as T
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Converts to the Java class and forwards; the next overload then drops extras.
        return create(modelClass.java, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
