/*
 * Handles clicks for the what's-new dialog. Type 0 runs the host's dismiss callback, and every
 * other type opens this app's store listing.
 */
package app.features.whatsnew;

import app.roster.options.RosterFormOptions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ViewClickListener implements View.OnClickListener{

    public final WhatsNewDialogFragment host;
    /**
     * Fixed at construction; 0 dismisses, and any other value, negative ones included, opens the
     * listing.
     */
    public final int type;

    public ViewClickListener(WhatsNewDialogFragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:
                host.onDismissCallback.invoke();
                break;

            default:
                // Which package is listed depends on RosterFormOptions.isProduction (the "prod" flavor).
                String appPackageName = RosterFormOptions.INSTANCE.isProduction() ? "com.lordazo" : "com.lordazo.jobs";

                // Tries the market: scheme first. If no installed app handles it, startActivity
                // throws ActivityNotFoundException and the https store page is opened instead.
                try {
                    host.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException ignored) {
                    host.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                }
                break;
        }
    }
}
