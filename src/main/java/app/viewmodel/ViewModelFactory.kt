/*
 * Creates view models only through the extras-aware methods. The Kotlin-class variant forwards to
 * the Java-class variant, which checks for an initializer registered for the class, and the plain
 * create(Class) always throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import holder.ViewModelHolder
import kotlin.reflect.KClass

/**
 * Factory for ViewModel creation with custom initializers.
 */
class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.",
        )
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // If no initializer's clazz equals this class, the IllegalArgumentException is thrown with
        // the class's qualified name.
        val kClass = modelClass.kotlin
        // Any registered initializer for the class yields the same view model type.
        return initializers.firstOrNull { it.clazz == kClass }?.let {
            // The found initializer is only tested for existence and is not invoked, and the
            // extras are not read.
            ViewModelHolder.HolderViewModel() as T
        } ?: throw IllegalArgumentException(
            "No initializer set for given class ${kClass.qualifiedName}",
        )
    }
}
