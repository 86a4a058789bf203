/*
 * Builds channels by delegating to a TransportChannelBuilder and wrapping each result in a
 * NetworkAwareChannel together with applicationContext. build passes whatever applicationContext
 * holds at that moment, which is null if it was never assigned.
 */
package app.network;

import android.content.Context;

import com.google.common.base.Preconditions;

import io.grpc.okhttp.internal.c_2;

import channels.Channel;
import channels.ChannelBuilder;
import channels.ChannelBuilderBase;

import transport.TransportChannelBuilder;

public final class DelegatingChannelBuilder extends ChannelBuilderBase {

    public Context applicationContext;
    public final ChannelBuilder delegateBuilder;

    // Forces the transport builder class to load.
    static {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            c_2 defaultSpec = TransportChannelBuilder.defaultSpec;
        } catch (ClassNotFoundException unused) {
        }
    }

    public DelegatingChannelBuilder(TransportChannelBuilder build) {
        // Guava's checkNotNull throws NullPointerException with message "delegateBuilder" for a
        // null argument.
        this.delegateBuilder = Preconditions.checkNotNull(build, "delegateBuilder");
    }

    @Override
    public final Channel build() {
        return new NetworkAwareChannel(this.delegateBuilder.build(), this.applicationContext);
    }
}
