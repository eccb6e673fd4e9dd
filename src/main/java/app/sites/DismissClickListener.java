/*
 * Handles the dialog's close icon the same way as the continue button: setupSiteList on the
 * holder's adapter activity runs first, then the dialog is dismissed.
 */
package app.sites;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final SiteListAdapter.SiteHolder holder;
    public final Dialog dialog;

    public DismissClickListener(SiteListAdapter.SiteHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        holder.getAdapter().activity.setupSiteList();
        dialog.dismiss();
    }
}
