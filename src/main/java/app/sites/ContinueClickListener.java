/*
 * Click handler for a dialog button: it calls setupSiteList on the activity reached through the
 * holder's adapter, then dismisses the dialog it was given.
 */
package app.sites;

import android.app.Dialog;
import android.view.View;

public class ContinueClickListener implements View.OnClickListener {
    public final SiteListAdapter.SiteHolder holder;
    public final Dialog dialog;

    public ContinueClickListener(SiteListAdapter.SiteHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        holder.getAdapter().activity.setupSiteList();
        dialog.dismiss();
    }
}
