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

        String about_search=getString(R.string.search_desc);
        String about_play=getString(R.string.play_desc);
        String about_download=getString(R.string.download_desc);

        d_2 step_search=new d_2(getString(R.string.search),about_search,R.drawable.tuto1);
        d_2 step_play=new d_2(getString(R.string.play),about_play,R.drawable.tuto2);
        d_2 step_download=new d_2(getString(R.string.download),about_download,R.drawable.tuto3);

        String about_yt=getString(R.string.yt_desc);
        d_2 Youtube_not_permitted=new d_2(getString(R.string.yt_not_permitted),about_yt,R.drawable.tuto4);

        ArrayList list = new ArrayList<>();
        list.add(step_search);
        list.add(step_play);
        list.add(step_download);
        list.add(Youtube_not_permitted);

        for (d_2 s : (ArrayList<d_2>) list) {
            s.f = R.color.tutorial_bg;
            s.d = R.color.colorAccent;
            s.e = R.color.white;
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
        int dpsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics());
        F.getLayoutParams().height = dpsize;

        c.g.a.b_2 sliderPagerAdapter = B = new c.g.a.b_2(list, z());
        A.setAdapter(sliderPagerAdapter);

        ArrayList<Integer> colorList = new ArrayList<>();
        for (d_2 s : (ArrayList<d_2>) list) {
            // Resolve the color value from the color resource
            int bgColor = b.i.f.a_2.c(this, s.f);
            colorList.add(bgColor);
        }
        y = colorList.toArray(new Integer[list.size()]);
        z.setPageIndicators(list.size());

    }

    @Override

    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
