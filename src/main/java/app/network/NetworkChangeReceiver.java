/*
 * Broadcast receiver that tracks whether the active network is connected and reacts to changes,
 * with kind choosing both the target type and the reaction. connected starts false, so the first
 * broadcast that finds a connection counts as a change.
 */
package app.network;

import app.tagged.FieldElement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    public final Object target;

    public boolean connected;

    public final int kind;

    public NetworkChangeReceiver(int kind, Object target) {
        super();

        this.connected = false;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Kind 0 expects a NetworkAwareChannel target and reconnects its channel only on a change
        // from not connected to connected. Any other kind expects a FieldElement and reports
        // changes in both directions.
        switch (this.kind) {
            case 0:
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                boolean wasConnected = this.connected;
                this.connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (this.connected && !wasConnected) {
                    ((NetworkAwareChannel) this.target).channel.reconnect();
                    break;
                }
                break;
            default:
                FieldElement fieldElement = (FieldElement) this.target;
                NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if (isConnected && !this.connected) {
                    fieldElement.setConnected(true);
                }
                else if (!isConnected && this.connected) {
                    fieldElement.setConnected(false);
                }

                // The new state is stored only after the comparison, so repeated broadcasts with
                // the same state call nothing.
                this.connected = isConnected;
                break;
        }
    }
}
