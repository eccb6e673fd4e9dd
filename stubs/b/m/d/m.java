// Stand-in for the support library's Fragment (shrunk name b.m.d.m), on the platform Fragment.
package b.m.d;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.k.j;

public class m extends Fragment {
    public boolean O;
    /**
     * C is never assigned in this stub, whereas the library's fragment gets its manager set when
     * it is added.
     */
    public c0 C;

    public View e0(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return null;
    }

    public void w0(View view, Bundle state) {
    }

    public void s0() {
        O = true;
    }

    public void g0() {
        O = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return e0(inflater, container, state);
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        w0(view, state);
    }

    @Override
    public void onResume() {
        super.onResume();
        s0();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        g0();
    }

    public final j r() {
        return (j) getActivity();
    }

    public Context v() {
        return getContext();
    }

    public final String O(int id) {
        return getString(id);
    }

    public Resources K() {
        return getResources();
    }

    public LayoutInflater C() {
        return getActivity().getLayoutInflater();
    }

    public void R0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public void T0(Intent intent) {
        startActivity(intent);
    }
}
