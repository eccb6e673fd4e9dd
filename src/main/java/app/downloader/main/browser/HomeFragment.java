package app.downloader.main.browser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import b.m.d.l0;

import app.downloader.main.history.HistoryFragment;
import app.main.MainActivityFragment;

import com.mitevex.socialmediavideodownloader.ExitHelper;
import com.mitevex.socialmediavideodownloader.R;
import com.mitevex.socialmediavideodownloader.VideoDownloaderMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless part of the main screen: it opens web tabs in main_content and switches between them
 * and the home content (header, site grid, how-to, ad places).
 */
public class HomeFragment extends MainActivityFragment {
    public List<WebTabFragment> tabs = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ExitHelper.activity = activity;
    }

    /**
     * Opens the url in the open tab, or in a new one when none is open.
     */
    public void loadUrl(String url) {
        HistoryFragment.record(r(), url);
        if (tabs.isEmpty()) {
            WebTabFragment tab = new WebTabFragment();
            tab.url = url;
            tabs.add(tab);
            l0 transaction = new b.m.d.a_2(C);
            transaction.f(R.id.main_content, tab, null, 1);
            transaction.c();
        } else {
            tabs.get(tabs.size() - 1).webView.loadUrl(url);
        }
        hideHomeContent();
        showWebTabs();
    }

    /**
     * Shows the header (search bar, home and menu buttons) with the tabs. The last tab is the one
     * on screen: it gets the menu's actions and the back presses.
     */
    public void showWebTabs() {
        getMainActivity().homeHeaderLayout.setVisibility(View.VISIBLE);
        for (WebTabFragment tab : tabs) {
            tab.getView().setVisibility(View.VISIBLE);
            WebTabFragment.activeWebView = tab.webView;
            getMainActivity().setBackListener(tab);
        }
    }

    public void hideWebTabs() {
        for (WebTabFragment tab : tabs) {
            tab.getView().setVisibility(View.GONE);
        }
        WebTabFragment.activeWebView = null;
    }

    public void showHomeContent() {
        setHomeVisibility(View.VISIBLE);
    }

    public void hideHomeContent() {
        setHomeVisibility(View.GONE);
    }

    public void hideContent() {
        hideHomeContent();
        hideWebTabs();
    }

    public void resetBrowser() {
        for (WebTabFragment tab : new ArrayList<>(tabs)) {
            closeTab(tab);
        }
    }

    public void closeTab(WebTabFragment tab) {
        tabs.remove(tab);
        l0 transaction = new b.m.d.a_2(C);
        transaction.g(tab);
        transaction.c();
        restoreView();
    }

    /**
     * Brings back the open tab, or the home screen with no back listener when no tab is open.
     */
    public void restoreView() {
        if (tabs.isEmpty()) {
            showHomeContent();
            getMainActivity().setBackListener(null);
        } else {
            showWebTabs();
        }
    }

    public void resumeTabs() {
        for (WebTabFragment tab : tabs) {
            tab.webView.onResume();
        }
    }

    // Ad places come back only when an ad was put in them.
    void setHomeVisibility(int visibility) {
        VideoDownloaderMainActivity activity = getMainActivity();
        activity.homeHeaderLayout.setVisibility(visibility);
        activity.findViewById(R.id.rvVideoSitesList).setVisibility(visibility);
        activity.howToDownloadLayout.setVisibility(visibility);
        for (int id : new int[]{R.id.adcolony_container, R.id.ln_app_brain, R.id.fl_adplaceholder}) {
            ViewGroup ad = activity.findViewById(id);
            ad.setVisibility(ad.getChildCount() == 0 ? View.GONE : visibility);
        }
    }
}
