/*
 * Builds a native ad loader for the unit in R.string.admob_native_ad, attaches an empty native
 * listener and a failure listener, stores the loader statically and sends one request. When
 * loading fails, the failure listener adds a banner-unit view to adLayout and loads a plain
 * request into it. The view's size depends on whether adType equals "banner".
 */
package app.ads.helper;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import c.j.b.d.a.c_2;
import c.j.b.d.a.d_2;
import c.j.b.d.a.e_2;
import c.j.b.d.a.f_2;
import c.j.b.d.a.h;
import c.j.b.d.a.j;
import c.j.b.d.a.l;
import c.j.b.d.h.a.co;
import c.j.b.d.h.a.f20;
import c.j.b.d.h.a.gm;
import c.j.b.d.h.a.gn;
import c.j.b.d.h.a.j50;
import c.j.b.d.h.a.jn;
import c.j.b.d.h.a.ln;
import c.j.b.d.h.a.lq;
import c.j.b.d.h.a.mq;
import c.j.b.d.h.a.nm;
import c.j.b.d.h.a.o90;
import c.j.b.d.h.a.yp;
import c.j.b.d.h.a.zp;

import com.mitevex.socialmediavideodownloader.R;

public class NativeAdLoader {

    /**
     * Replaced on every call to loadNativeAd, so only the latest loader is kept.
     */
    public static d_2 adLoader;

    public static void loadNativeAd(final Context adContext, final FrameLayout adLayout, final String adType) {

        String adUnitId = adContext.getString(R.string.admob_native_ad);
        c.j.b.b.j.s.i.m.k(adContext, "context cannot be null");
        jn client = ln.f.b;
        f20 adapterCreator = new f20();
        // throw null raises a NullPointerException when ln.f.b holds no client.
        if (client == null) {
            throw null;
        }
        co builder = new gn(client, adContext, adUnitId, adapterCreator).d(adContext, false);

        c.j.b.d.a.a0.b_2.c_2 nativeAdListener = new c.j.b.d.a.a0.b_2.c_2() {};
        try {
            builder.O3(new j50(nativeAdListener));
        } catch (RemoteException e) {
            o90.W3("Failed to add google native ad listener", e);
        }

        // When the native ad fails to load, a banner is shown in its place
        c_2 adListener = new c_2() {
            @Override
            public void c(l error) {
                j adView = new h(adContext);
                // Any adType other than exactly "banner", including a different letter case, picks
                // f_2.m; a null adType throws here.
                adView.setAdSize(adType.equals("banner") ? f_2.j : f_2.m);
                adView.setAdUnitId(adContext.getString(R.string.admob_banner_ad));
                // The view is added before its request is sent, and each failure adds one more
                // view to adLayout.
                adLayout.addView(adView);

                e_2.a_2 bannerRequestBuilder = new e_2.a_2();
                e_2 adRequest = new e_2(bannerRequestBuilder);
                adView.b(adRequest);
            }
        };
        try {
            builder.Q1(new gm(adListener));
        } catch (RemoteException e) {
            o90.W3("Failed to set AdListener.", e);
        }

        d_2 adLoader;
        try {
            // If building throws, a loader over an lq wrapping a new mq is used instead, so
            // adLoader is never null below.
            adLoader = new d_2(adContext, builder.a(), nm.a);
        } catch (RemoteException e) {
            o90.C3("Failed to build AdLoader.", e);
            mq fallback = new mq();
            adLoader = new d_2(adContext, new lq(fallback), nm.a);
        }
        NativeAdLoader.adLoader = adLoader;

        yp requestBuilder = new yp();
        // Adds this string to the builder's d list before the request is built from it.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        zp request = new zp(requestBuilder);
        try {
            // A RemoteException here is only logged, so the caller gets no signal that the load
            // failed.
            adLoader.c_4.f0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            o90.C3("Failed to load ad.", e);
        }

    }

}
