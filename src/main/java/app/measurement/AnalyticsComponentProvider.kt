/*
 * Builds a ComponentGraph from the stored context by wrapping it in a ValueFactory and layering
 * cached providers on top, where each later provider reads the builder fields assigned before it.
 * The same object also forwards location events to RadarCore and ChildrenListContent. It also
 * answers package and instant-app questions through the context's PackageManager. The context must
 * be assigned, by constructor or field, before any of these are used.
 */
package app.measurement

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import assembly.AssemblyFactory
import children.ChildrenListContent
import com.google.common.collect.l6_2
import common.CombinedFactory
import app.radar.RadarCore
import events.LocationEvent
import inject.Cached
import inject.ValueFactory
import instant.InstantApps
import links.LinkFactory
import location.LocationEventHandler
import platform.SdkLevels
import providers.ProviderNode
import runtime.ComponentGraph
import runtime.RootFactory
import wiring.WiringFactory

/**
 * Builds the component graph from a context and answers instant-app checks for callers.
 */
public class AnalyticsComponentProvider : LocationEventHandler {
    public var context: Context? = null

    /**
     * The Boolean argument is ignored; only the context is stored.
     */
    constructor(context: Context?, z: Boolean) {
        this.context = context
    }

    /**
     * Leaves context null, so it must be assigned before buildComponent or the package checks run.
     */
    public constructor()

    /**
     * Builds in dependency order: root and context factory first, then the context-bound and
     * combined providers, then the node, assembly, wiring and link factories that consume them,
     * and mainProvider last.
     */
    public fun buildComponent(): ComponentGraph {
        // Copying the field into a local keeps the null check valid for the whole build; a null
        // context fails at once with an IllegalStateException naming Context.
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")

        val builder = ComponentGraph()
        builder.rootProvider = Cached.of(RootFactory.INSTANCE)
        val contextFactory = ValueFactory(context)
        builder.contextFactory = contextFactory
        // The context factory is handed to the context-bound provider both directly and through
        // this ContextBinding.
        val contextBinding = ContextBinding(contextFactory)

        builder.contextBoundProvider = Cached.of(
            com.google.android.gms.internal.measurement.b1_2(
                29,
                contextFactory,
                contextBinding
            )
        )

        val sharedFactory = builder.contextFactory
        val listFactory = l6_2(2, sharedFactory)

        val futureFactory = com.google.common.util.concurrent.KindedValue(2, sharedFactory)
        // This one cached combined provider is passed in several argument positions below, so the
        // node, assembly, wiring and link factories all share the same instance.
        val combined = Cached.of(CombinedFactory(8, listFactory, futureFactory, false))
        builder.combinedProvider = combined

        val policy = com.google.common.base.P_2(29)

        val nodeContextFactory = builder.contextFactory
        val node = ProviderNode(nodeContextFactory, combined, policy, 16)

        // These are read back from the builder, so they must have been assigned above before this
        // point.
        val root = builder.rootProvider
        val contextBound = builder.contextBoundProvider
        val assembly = AssemblyFactory(root, contextBound, node, combined, combined, 19)

        val wiring = WiringFactory(nodeContextFactory, contextBound, combined, node, root, combined, combined, 6)

        val links = LinkFactory(root, combined, node, combined, 19)

        // Assigned last because it takes the assembly, wiring and link factories, which depend on
        // every earlier provider.
        builder.mainProvider = Cached.of(
            ProviderNode(
                assembly, wiring, links, 5
            )
        )

        return builder
    }

    /**
     * Updates the radar location first, then passes the current context, which may be null, and
     * the event data to the children list.
     */
    override fun onEvent(event: LocationEvent) {
        RadarCore.locationManager.update(event.location)
        ChildrenListContent.handleUpdate(context, event.data)
    }

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(i: Int, str: String): PackageInfo {
        return context!!.packageManager.getPackageInfo(str, i)
    }

    fun isInstantAppCaller(): Boolean {
        val context = this.context

        // When the calling uid is this process's own uid, which is also what getCallingUid returns
        // outside a binder call, the answer is whether this app itself is an instant app.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(context)
        }

        // Ask the package manager about the calling package
        if (SdkLevels.isAtLeastO()) {
            // getNameForUid returns null for a uid it cannot resolve, which also ends in false.
            val packagesForUid = context!!.packageManager.getNameForUid(Binder.getCallingUid())
            if (packagesForUid != null) {
                return context.packageManager.isInstantApp(packagesForUid)
            }
        }

        return false
    }
}
