/*
 * Collects loader setup by key: each registerConfigure call wraps its block together with the
 * block already stored for that key, and the first call per key also adds an initializer that
 * later installs the loader.
 */
package app.ui

import plugins.ClaimLoader
import app.http2.PlatformFlags

class ConfigBuilder {

    val initializers: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val configures: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val overrides: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val mode: ByteUtils = ByteUtils.instance
    var enabled: Boolean = true
    var visible: Boolean = true
    val strict: Boolean = PlatformFlags.isDevelopment

    fun <T : Any> registerConfigure(loader: ClaimLoader<T>, configure: Function1<T, Unit>) {
        this.configures[loader.getKey()] =
            ChatBotAndFormUseCaseFactory(
                this.configures.get(loader.getKey()), configure, 0)
        // Later calls for the same key only replace the wrapped block, so each key keeps its first
        // initializer.
        if (!this.initializers.containsKey(loader.getKey())) {
            this.initializers[loader.getKey()] = DispatchLambda(0, loader)
        }
    }
}
