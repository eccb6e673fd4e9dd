/*
 * Intro slider screen. onCreate builds four titled slides with images and gives each the same
 * three color resources. It then configures the inherited slider views and attaches an adapter
 * over the slides. Last, it records one background color per slide and the page-indicator count.
 */
package com.mitevex.socialmediavideodownloader;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import c.g.a.d_2;

import java.util.ArrayList;

public class TutorialActivity extends c.g.a.a_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String searchDescription = getString(R.string.search_desc);
        String playDescription = getString(R.string.play_desc);
        String downloadDescription = getString(R.string.download_desc);

        d_2 searchSlide = new d_2(getString(R.string.search), searchDescription, R.drawable.tuto1);
        d_2 playSlide = new d_2(getString(R.string.play), playDescription, R.drawable.tuto2);
        d_2 downloadSlide = new d_2(getString(R.string.download), downloadDescription, R.drawable.tuto3);

        String youtubeDescription = getString(R.string.yt_desc);
        d_2 youtubeSlide = new d_2(getString(R.string.yt_not_permitted), youtubeDescription, R.drawable.tuto4);

        ArrayList<d_2> list = new ArrayList<>();
        list.add(searchSlide);
        list.add(playSlide);
        list.add(downloadSlide);
        list.add(youtubeSlide);

        // Every slide gets identical f, d and e color resource ids.
        for (d_2 slide : list) {
            slide.f = R.color.tutorial_bg;
            slide.d = R.color.colorAccent;
            slide.e = R.color.white;
        }



        // Configure the slider's indicators and buttons
        K=true;

        G.setVisibility(View.VISIBLE);
        H.setVisibility(View.GONE);


        J=false;
        E.setVisibility(View.GONE);
        D.setVisibility(View.GONE);
        C.setVisibility(View.GONE);
        C.setFocusable(false);
        // 96 dp converted to pixels for the current screen, for example 192 px at density 2.0,
        // becomes F's height.
        int bottomBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics());
        F.getLayoutParams().height = bottomBarHeight;

        B = new c.g.a.b_2(list, z());
        A.setAdapter(B);

        ArrayList<Integer> colorList = new ArrayList<>();
        // Resolves each slide's f resource to a color int in slide order, so y[i] matches slide i.
        for (d_2 slide : list) {
            // Resolve the color value from the color resource
            int bgColor = b.i.f.a_2.c(this, slide.f);
            colorList.add(bgColor);
        }
        y = colorList.toArray(new Integer[list.size()]);
        // With four slides, four page indicators are requested.
        z.setPageIndicators(list.size());

    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
