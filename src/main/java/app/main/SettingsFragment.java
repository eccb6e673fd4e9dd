/*
 * Shows a settings screen whose three switches read and write boolean flags in the private
 * "settings" preferences file, and whose buttons lead to back navigation, a store page or a share
 * sheet. e0 builds the layout once, caches it in settingsView and attaches every listener at that
 * point. On that first build the fragment also registers itself with the activity through
 * setBackListener. Its onBack restores the home fragment's view and then removes this fragment,
 * the same steps closeScreen in MainActivityFragment takes.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import b.m.d.l0;

import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

public class SettingsFragment extends MainActivityFragment implements VideoDownloaderMainActivity.BackPressListener, View.OnClickListener {
    public View settingsView;

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        R0(true);

        // Later calls return the cached view unchanged, so listeners are not attached twice and
        // setBackListener runs once per fragment instance.
        if (settingsView == null) {
            settingsView = inflater.inflate(R.layout.settings, container, false);

            getMainActivity().setBackListener(this);

            final SharedPreferences preferences = r().getSharedPreferences("settings", Context.MODE_PRIVATE);

            settingsView.findViewById(R.id.btn_settings_back).setOnClickListener(this);

            Switch vibrateSwitch = settingsView.findViewById(R.id.vibrateSwitch);
            // Each switch shows checked until its key is first written, because getBoolean falls
            // back to true for a missing key.
            vibrateSwitch.setChecked(preferences.getBoolean(O(R.string.vibrateON), true));

            vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // commit writes synchronously on each toggle, so the stored flag matches the
                    // switch by the time the listener returns.
                    preferences.edit().putBoolean(O(R.string.vibrateON), isChecked).commit();
                }
            });

            Switch soundSwitch = settingsView.findViewById(R.id.soundSwitch);
            soundSwitch.setChecked(preferences.getBoolean(O(R.string.soundON), true));

            soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    preferences.edit().putBoolean(O(R.string.soundON), isChecked).commit();
                }
            });

            Switch adsSwitch = settingsView.findViewById(R.id.adBlockerSwitch);
            adsSwitch.setChecked(preferences.getBoolean(O(R.string.adBlockON), true));
            adsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    preferences.edit().putBoolean(O(R.string.adBlockON), isChecked).commit();
                }
            });

            settingsView.findViewById(R.id.rateApp).setOnClickListener(this);

            settingsView.findViewById(R.id.shareApp).setOnClickListener(this);

            settingsView.findViewById(R.id.moreApp).setOnClickListener(this);

            settingsView.findViewById(R.id.privacyPolicy).setOnClickListener(this);
        }
        return settingsView;
    }

    @Override
    public void onBack() {
        getMainActivity().homeFragment.restoreView();

        // The home view is restored before this fragment is removed, in the same order closeScreen
        // uses.
        l0 fragmentTransaction = new b.m.d.a_2(C);
        fragmentTransaction.g(this);
        fragmentTransaction.c();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_settings_back) {
            r().onBackPressed();
        } else if (v.getId() == R.id.rateApp || v.getId() == R.id.moreApp) {
            try {
                // Rate and more open the same target, the store page for this app's package, tried
                // first as a market: URI; on ActivityNotFoundException the same query is sent to
                // the https store page instead.
                T0(buildMarketIntent("market://details"));
            } catch (ActivityNotFoundException e) {
                //Doesnt have google play activity
                T0(buildMarketIntent("https://play.google.com/store/apps/details"));
            }
        } else if (v.getId() == R.id.shareApp) {
            String shareWith = O(R.string.share_msg);
            // The package name is read at runtime, so the shared link follows the app id; message
            // and link are joined by a newline into EXTRA_TEXT.
            String shareBody = "https://play.google.com/store/apps/details?id=" + r().getPackageName();

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareWith + "\n" + shareBody);
            sharingIntent.setType("text/plain");
            T0(sharingIntent);
        }
    }

    public final Intent buildMarketIntent(String baseAddress) {
        // Example: base B and package P give the URI B?id=P.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseAddress, r().getPackageName())));
        // NO_HISTORY keeps the store activity off the back stack once it is left, and NEW_DOCUMENT
        // with MULTIPLE_TASK opens it as a separate task instead of inside this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        return intent;
    }
}
