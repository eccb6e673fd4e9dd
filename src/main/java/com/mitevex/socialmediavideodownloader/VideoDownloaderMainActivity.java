/*
 * Runs the main screen of a video-downloading browser: a search bar, a site grid, a bottom tab bar
 * and a HomeFragment that holds web tabs. Text from the search bar becomes either a web address or
 * a search query and goes to HomeFragment.loadUrl, and a URI the activity was launched with is
 * loaded the same way in onStart. Tab taps and back presses add or remove overlay screens keyed
 * "Downloads", "History" and "Settings" in the main_content container, and they hide or restore
 * the home fragment's content. The opener helpers remove other overlay keys, including "Whatsapp"
 * and "Profile", before adding their own. A back listener stored on GlobalApplication lets other
 * screens take the back key before the default handling runs.
 */
package com.mitevex.socialmediavideodownloader;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.j;
import b.m.d.c0;
import b.m.d.l0;
import b.m.d.m;
import b.z.t;

import app.main.DismissClickListener;
import app.main.SearchTextWatcher;
import app.main.SetTextClickListener;
import app.main.SettingsFragment;
import app.downloader.main.browser.HomeFragment;
import app.downloader.main.browser.WebTabFragment;
import app.downloads.progress.DownloadsFragment;
import app.ads.helper.AppUtils;
import app.ads.helper.NativeAdLoader;
import app.downloader.main.history.HistoryFragment;
import app.sites.SiteListAdapter;
import c.e.r;
import c.m.a.k;
import c.m.a.l;

import com.fxn.BubbleTabBar;
import com.skydoves.powermenu.PowerMenu;

import java.util.Iterator;

/**
 * Handles clicks for the search, cancel, home and settings buttons and Go actions from the search
 * bar; onCreate registers all of them.
 */
public class VideoDownloaderMainActivity extends j implements View.OnClickListener, TextView.OnEditorActionListener {

    public c0 fragmentManager;
    /**
     * Data URI of the launching intent, read in onCreate and consumed in onStart.
     */
    public Uri launchUri;
    /**
     * Rebuilt on each settings-button click, so powerMenuListener's calls to i() always act on the
     * most recently built menu.
     */
    public PowerMenu powerMenu;

    public LinearLayout toolbarLayout;
    public EditText searchBar;
    /**
     * Receives every permission result that onRequestPermissionsResult forwards.
     */
    public b.i.e.a_2.c_2 permissionHelper;
    public ImageView btnSearch, cancelButton;
    public RelativeLayout adContainer, homeHeaderLayout;
    public LinearLayout howToDownloadLayout;

    /**
     * Whatever z().I returns for "BM" in onCreate, or a new instance added under that key. Search,
     * the home button, the tab listener and onStart all send page loads and tab visibility through
     * it.
     */
    public HomeFragment homeFragment;
    public BubbleTabBar bubbleTabBar;

    /**
     * Maps a tab id to a screen. Downloads, history and settings open their overlays, while the
     * home tab shows web tabs and home content and removes the overlays. An unknown id returns
     * before anything is logged.
     */
    public c.i.b_2 bubbleClickListener = new c.i.b_2() {
        public void a(int tabId) {
            String str;
            if (tabId == R.id.navigation_downloads) {
                openDownloads(VideoDownloaderMainActivity.this);
                str = "DOWNLOAD";
            } else if (tabId == R.id.navigation_history) {
                openHistory(VideoDownloaderMainActivity.this);
                str = "HIS";
            } else if (tabId == R.id.navigation_home) {
                homeFragment.showWebTabs();
                homeFragment.showHomeContent();
                removeDownloadsFragment();
                removeHistoryFragment();
                removeWhatsappFragment();
                removeSettingsFragment();
                str = "HOME";
            } else if (tabId == R.id.navigation_settings) {
                openSettings(VideoDownloaderMainActivity.this);
                str = "SETT";
            } else {
                return;
            }
            Log.d("CLICK", str);
        }
    };
    /**
     * Positions follow the order items are added in onClick: 0 refresh, 1 back, 2 forward, 3
     * share, 4 rate. Cases 1 and 2 return directly, so i() on powerMenu is not called after back
     * or forward. The other cases reach i() after the switch. Any exception is logged and i() is
     * still called.
     */
    public k<l> powerMenuListener = new k<l>() {

        @Override
        public void a(int position, l item) {
            try {
                switch (position) {
                    case 0:
                        // Reload is skipped when no web view is active.
                        WebView webView = WebTabFragment.activeWebView;
                        if (webView != null) {
                            webView.reload();
                        }
                        break;
                    case 1:
                        if (WebTabFragment.activeWebView.canGoBack()) {
                            WebTabFragment.activeWebView.goBack();
                        }
                        return;
                    case 2:
                        if (WebTabFragment.activeWebView.canGoForward()) {
                            WebTabFragment.activeWebView.goForward();
                        }
                        return;
                    case 3:
                        String shareMessage = getString(R.string.share_msg);
                        // The shared text is the share_msg string, then a newline, then the store
                        // page address with this app's package name appended.
                        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + "\n" + storeLink);
                        shareIntent.setType("text/plain");
                        startActivity(shareIntent);
                        break;
                    case 4:
                        try {
                            // Tries the market scheme first. If no activity can handle it, falls
                            // back to the web address of the same store page.
                            startActivity(buildMarketIntent(VideoDownloaderMainActivity.this, "market://details"));
                        } catch (ActivityNotFoundException e) {
                            startActivity(buildMarketIntent(VideoDownloaderMainActivity.this, "https://play.google.com/store/apps/details"));
                        }

                }
                powerMenu.i();
            } catch (Exception e) {
                Log.e("ERROR", "ERROR: " + e.toString());
                powerMenu.i();
            }
        }
    };

    /**
     * Implemented by screens that want the back key. It is stored through setBackListener, and
     * onBackPressed consults it.
     */
    public interface BackPressListener {
        void onBack();
    }

    public static void openDownloads(VideoDownloaderMainActivity videoDownloaderMainActivity) {
        videoDownloaderMainActivity.removeHistoryFragment();
        videoDownloaderMainActivity.removeWhatsappFragment();
        videoDownloaderMainActivity.removeProfileFragment();
        videoDownloaderMainActivity.removeSettingsFragment();
        if (videoDownloaderMainActivity.fragmentManager.I("Downloads") == null) {
            videoDownloaderMainActivity.homeFragment.hideHomeContent();
            videoDownloaderMainActivity.homeFragment.hideWebTabs();
            l0 transaction = new b.m.d.a_2(videoDownloaderMainActivity.fragmentManager);
            transaction.f(R.id.main_content, new DownloadsFragment(), "Downloads", 1);
            transaction.c();
        }
    }

    /**
     * Same pattern as openDownloads for the "History" key. It removes the Downloads, Whatsapp,
     * Profile and Settings overlays before the check.
     */
    public static void openHistory(VideoDownloaderMainActivity videoDownloaderMainActivity) {
        videoDownloaderMainActivity.removeDownloadsFragment();
        videoDownloaderMainActivity.removeWhatsappFragment();
        videoDownloaderMainActivity.removeProfileFragment();
        videoDownloaderMainActivity.removeSettingsFragment();

        if (videoDownloaderMainActivity.fragmentManager.I("History") == null) {
            videoDownloaderMainActivity.homeFragment.hideHomeContent();
            videoDownloaderMainActivity.homeFragment.hideWebTabs();
            l0 transaction = new b.m.d.a_2(videoDownloaderMainActivity.fragmentManager);
            transaction.f(R.id.main_content, new HistoryFragment(), "History", 1);
            transaction.c();
        }
    }

    /**
     * Same pattern for the "Settings" key. It removes the Downloads, History and Whatsapp overlays
     * before the check.
     */
    public static void openSettings(VideoDownloaderMainActivity videoDownloaderMainActivity) {
        videoDownloaderMainActivity.removeDownloadsFragment();
        videoDownloaderMainActivity.removeHistoryFragment();
        videoDownloaderMainActivity.removeWhatsappFragment();
        if (videoDownloaderMainActivity.fragmentManager.I("Settings") == null) {
            videoDownloaderMainActivity.homeFragment.hideHomeContent();
            videoDownloaderMainActivity.homeFragment.hideWebTabs();
            l0 transaction = new b.m.d.a_2(videoDownloaderMainActivity.fragmentManager);
            transaction.f(R.id.main_content, new SettingsFragment(), "Settings", 1);
            transaction.c();
        }
    }

    public static Intent buildMarketIntent(VideoDownloaderMainActivity videoDownloaderMainActivity, String baseAddress) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseAddress, videoDownloaderMainActivity.getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /**
     * Reads the first item of the primary clip as text. When URLUtil accepts it as a URL, shows a
     * full-screen dialog in which the close image dismisses the dialog and the paste button gets
     * the URL through SetTextClickListener. A clipboard with no primary clip only logs.
     */
    public final void checkClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return;
        }
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            // coerceToText gives a text form even for clip items that are not plain text, so any
            // kind of clip can be tested as a URL.
            final String url = item.coerceToText(this).toString();
            if (URLUtil.isValidUrl(url)) {
                final Dialog dialog = new Dialog(this, R.style.FullDialog);
                dialog.dismiss();
                View view = getLayoutInflater().inflate(R.layout.dialog_clipboard_detected, null);
                dialog.setContentView(view);
                ImageView imgClose = view.findViewById(R.id.dialog_img_close);
                imgClose.setOnClickListener(new DismissClickListener(this, dialog));
                Button btnPaste = view.findViewById(R.id.btn_paste_clipboard);
                btnPaste.setOnClickListener(new SetTextClickListener(this, url, dialog));
                dialog.show();
            }
        } else {
            Log.e("checClipboard", "checClipboard No primary");
        }
    }

    /**
     * Removes the fragment found under "Downloads" in one committed transaction; a null lookup
     * does nothing. The four other remove helpers repeat this pattern with their own keys.
     */
    public final void removeDownloadsFragment() {
        m fragment = fragmentManager.I("Downloads");
        if (fragment != null) {
            l0 transaction = new b.m.d.a_2(this.fragmentManager);
            transaction.g(fragment);
            transaction.c();
        }
    }

    public final void removeHistoryFragment() {
        m fragment = fragmentManager.I("History");
        if (fragment != null) {
            l0 transaction = new b.m.d.a_2(this.fragmentManager);
            transaction.g(fragment);
            transaction.c();
        }
    }

    /**
     * No method here adds anything under "Whatsapp" or "Profile"; these keys are only removed by
     * the helpers and checked in onBackPressed.
     */
    public final void removeWhatsappFragment() {
        m fragment = fragmentManager.I("Whatsapp");
        if (fragment != null) {
            l0 transaction = new b.m.d.a_2(this.fragmentManager);
            transaction.g(fragment);
            transaction.c();
        }
    }

    public final void removeProfileFragment() {
        m fragment = fragmentManager.I("Profile");
        if (fragment != null) {
            l0 transaction = new b.m.d.a_2(this.fragmentManager);
            transaction.g(fragment);
            transaction.c();
        }
    }

    public final void removeSettingsFragment() {
        m fragment = fragmentManager.I("Settings");
        if (fragment != null) {
            l0 transaction = new b.m.d.a_2(this.fragmentManager);
            transaction.g(fragment);
            transaction.c();
        }
    }

    /**
     * Stores the listener on the application singleton rather than on this activity. Passing null,
     * as the home button does, brings back the banner-then-exit behaviour of onBackPressed.
     */
    public void setBackListener(BackPressListener backPressListener) {
        GlobalApplication.getInstance().backPressListener = backPressListener;
    }

    /**
     * With no overlay screen present, back goes to the registered listener if one is set.
     * Otherwise it first hides a visible banner and shows the tab bar, and only exits when the
     * banner is already gone. With any overlay present, it calls the listener if one is set,
     * restores home content and selects tab 0.
     */
    @Override
    public void onBackPressed() {
        GlobalApplication application;
        if (fragmentManager.I("Downloads") == null && fragmentManager.I("History") == null && fragmentManager.I("Whatsapp") == null && fragmentManager.I("Profile") == null) {
            if (fragmentManager.I("Settings") == null) {
                if (GlobalApplication.getInstance().backPressListener != null) {
                    GlobalApplication.getInstance().backPressListener.onBack();
                    return;
                } else {
                    RelativeLayout bannerLayout = findViewById(R.id.main_banner_container);
                    // The first back press hides a visible banner and shows the tab bar. Only a
                    // press with the banner already gone reaches ExitHelper.
                    if (bannerLayout.getVisibility() == View.VISIBLE) {
                        bannerLayout.setVisibility(View.GONE);
                        bubbleTabBar.setVisibility(View.VISIBLE);
                    } else {
                        ExitHelper.handleExit();
                    }
                    return;
                }
            }
            // Here only "Settings" is present; both paths share the tail below.
            application = GlobalApplication.getInstance();
        } else {
            application = GlobalApplication.getInstance();
        }
        if (application.backPressListener != null) {
            application.backPressListener.onBack();
        }
        // Runs whether or not a listener was called, so an overlay back press always restores home
        // content and selects tab 0.
        this.homeFragment.showHomeContent();
        bubbleTabBar.a(0, false);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_search:
                String url = searchBar.getText().toString();
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    if (!URLUtil.isNetworkUrl(url)) {
                        url = "http://" + url;
                    }
                } else if (AppUtils.searchUrl == null || AppUtils.searchUrl.equals("")) {
                    url = "https://google.com/search?q=" + Uri.encode(url);
                } else {
                    url = AppUtils.searchUrl + Uri.encode(url);
                }
                this.homeFragment.loadUrl(url);
                // Runs after loadUrl on both branches, so the search toolbar closes whether the
                // text was an address or a query.
                hideToolbar();
                return;

            case R.id.btn_search_cancel:
                searchBar.getText().clear();
                return;
            case R.id.btn_settings:
                // A new menu is built on each click. Items are added in the order
                // powerMenuListener's positions expect, so reordering them changes which action
                // each position runs.
                PowerMenu.b_2 builder = new PowerMenu.b_2(this);
                l refreshItem = new l("Refresh", R.drawable.ic_refresh_black_24dp, false);
                builder.K.add(refreshItem);
                l backwardItem = new l("Backward", R.drawable.ic_arrow_back_black_24dp, false);
                builder.K.add(backwardItem);
                l forwardItem = new l("Forward", R.drawable.ic_arrow_forward_black_24dp, false);
                builder.K.add(forwardItem);
                l shareItem = new l("Share", R.drawable.ic_share_black_24dp, false);
                builder.K.add(shareItem);
                l rateItem = new l("Rate App", R.drawable.ic_star_black_24dp, false);
                builder.K.add(rateItem);
                builder.f = c.m.a.f_2.SHOWUP_TOP_RIGHT;
                builder.j = getResources().getDimension(R.dimen._5sdp);
                builder.C = getResources().getColor(R.color.colorPrimary);
                builder.I = 3;
                builder.F = Color.WHITE;
                builder.D = Color.WHITE;
                builder.G = getResources().getColor(R.color.colorAccent);
                builder.B = this.powerMenuListener;
                PowerMenu menu = new PowerMenu(builder.a, builder, null);
                powerMenu = menu;
                // show the menu once the anchor view has been laid out, or dismiss it if already showing
                c.m.a.d_2 showAction = new c.m.a.d_2(menu, view);
                if (!menu.p_3) {
                    menu.p_3 = true;
                    view.post(new c.m.a.c_2(menu, view, showAction));
                    return;
                }
                if (menu.u) {
                    menu.i();
                }
                return;

            case R.id.btn_home:
                searchBar.getText().clear();
                // Each web tab is removed in its own transaction on homeFragment.C and dropped
                // from tabs through the iterator. Removing through the iterator avoids a
                // concurrent modification error while looping. Afterwards the back listener is
                // cleared and AppUtils.sdkInitialized is reset to false.
                if (this.homeFragment.tabs.size() > 0) {
                    Iterator<WebTabFragment> iterator = this.homeFragment.tabs.iterator();
                    while (iterator.hasNext()) {
                        WebTabFragment tab = iterator.next();
                        l0 transaction = new b.m.d.a_2(this.homeFragment.C);
                        transaction.g(tab);
                        transaction.c();
                        iterator.remove();
                    }
                }
                this.homeFragment.getMainActivity().setBackListener(null);
                AppUtils.sdkInitialized = false;
                return;

            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_downloader_main);

        launchUri = getIntent().getData();
        fragmentManager = z();
        // Reuses whatever z().I returns for "BM" and creates a new HomeFragment only when that is
        // null, so a second home fragment is not added.
        this.homeFragment = (HomeFragment) z().I("BM");
        if (this.homeFragment == null) {
            l0 transaction = new b.m.d.a_2(this.fragmentManager);
            this.homeFragment = new HomeFragment();
            transaction.f(0, this.homeFragment, "BM", 1);
            transaction.c();
        }

        bubbleTabBar = findViewById(R.id.bubbleTabBar);
        bubbleTabBar.b = this.bubbleClickListener;

        toolbarLayout = findViewById(R.id.toolbar);
        homeHeaderLayout = findViewById(R.id.rl_home_header);
        adContainer = findViewById(R.id.adcolony_container);

        // The search toolbar starts hidden, and each search hides it again after loading.
        hideToolbar();

        cancelButton = findViewById(R.id.btn_search_cancel);
        cancelButton.setOnClickListener(this);
        btnSearch = findViewById(R.id.btn_search);
        searchBar = findViewById(R.id.et_search_bar);
        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this);
        searchBar.addTextChangedListener(searchTextWatcher);
        searchBar.setOnEditorActionListener(this);
        btnSearch.setOnClickListener(this);

        ImageView home = findViewById(R.id.btn_home);
        home.setOnClickListener(this);
        ImageView settings = findViewById(R.id.btn_settings);
        settings.setOnClickListener(this);
        setupSiteList();

        // "none" and "facebook" skip every branch. Other values of adType choose which banner
        // container is filled and shown.
        if (!AppUtils.adType.equals("none") && !AppUtils.adType.equals("facebook")) {
            if (AppUtils.adType.equals("appbrain")) {
                LinearLayout appBrainContainer = findViewById(R.id.ln_app_brain);
                r appBrainBanner = new r(this);
                appBrainBanner.setAdId(c.e.m.b("APPBRAIN_BANNER_AD_ID"));
                appBrainContainer.addView(appBrainBanner);
                appBrainContainer.setVisibility(View.VISIBLE);
            } else if (AppUtils.adType.equals("adcolony")) {
                t.A0(this, adContainer, false);
                adContainer.setVisibility(View.VISIBLE);
            } else if (AppUtils.adType.equals("google")) {
                NativeAdLoader.loadNativeAd(this, findViewById(R.id.fl_adplaceholder),
                        "banner");
            }
        }

        howToDownloadLayout = findViewById(R.id.ln_how_to_download);
        howToDownloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDownloaderMainActivity.this, TutorialActivity.class);
                startActivity(intent);
            }
        });

        try {
            // Wrapped in try so a clipboard failure only logs and does not stop creation.
            checkClipboard();
        } catch (Exception e) {
            Log.e("checClipboard", e.toString());
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Go action loads a page. Other actions return false so default handling runs.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }

        // Uses the same address-or-search rules as the search button in onClick.
        String url = searchBar.getText().toString();
        if (Patterns.WEB_URL.matcher(url).matches()) {
            if (!URLUtil.isNetworkUrl(url)) {
                url = "http://" + url;
            }
        } else if (AppUtils.searchUrl == null || AppUtils.searchUrl.equals("")) {
            url = "https://google.com/search?q=" + Uri.encode(url);
        } else {
            url = AppUtils.searchUrl + Uri.encode(url);
        }
        this.homeFragment.loadUrl(url);
        hideToolbar();

        // Returns false even after loading a page, so the editor still runs its default handling
        // for Go.
        return false;
    }

    public void hideToolbar() {
        toolbarLayout.setVisibility(View.GONE);
    }

    public void showBrowser() {
        homeFragment.showWebTabs();
    }

    public void setupSiteList() {
        RecyclerView videoSiteList = findViewById(R.id.rvVideoSitesList);
        // Four columns per row; for example, ten sites fill three rows, the last holding two.
        videoSiteList.setLayoutManager(new GridLayoutManager(this, 4));
        SiteListAdapter adapter = new SiteListAdapter(this, 0, null);
        videoSiteList.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to permissionHelper after the superclass handling.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();


        // launchUri is cleared once loaded, so a return to this screen keeps the current page.
        if (launchUri != null) {
            homeFragment.loadUrl(launchUri.toString());
            launchUri = null;

        }
        // resumeTabs runs on every start, and its exceptions are ignored so that onStart always
        // completes.
        try {
            homeFragment.resumeTabs();
        } catch (Exception e) {

        }
    }
}
