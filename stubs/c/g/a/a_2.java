// Stand-in for the intro slider activity (shrunk name c.g.a.a): a pager showing one slide at a
// time, a page indicator, and a bottom bar with skip/back buttons and next/done.
package c.g.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.j;

public class a_2 extends j {
    public Pager A;
    public b_2 B;
    public Indicator z;
    public Integer[] y;
    public Button C, D, E, G, H;
    public LinearLayout F;
    public boolean J, K;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        A = new Pager(this);
        root.addView(A, new LinearLayout.LayoutParams(-1, 0, 1f));
        F = new LinearLayout(this);
        F.setBackgroundColor(Color.DKGRAY);
        root.addView(F, new LinearLayout.LayoutParams(-1, -2));
        C = button("SKIP");
        D = button("BACK");
        E = button("PREV");
        z = new Indicator(this);
        F.addView(z, new LinearLayout.LayoutParams(0, -1, 1f));
        G = button("NEXT");
        H = button("DONE");
        G.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                A.show(A.current + 1);
            }
        });
        H.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(root);
    }

    private Button button(String text) {
        Button button = new Button(this);
        button.setText(text);
        F.addView(button, new LinearLayout.LayoutParams(-2, -1));
        return button;
    }

    /**
     * A plain FrameLayout holding one slide view at a time, with no drag handling, unlike a
     * ViewPager, which also pages by swiping.
     */
    public class Pager extends FrameLayout {
        public int current;

        Pager(Context context) {
            super(context);
        }

        public void setAdapter(b_2 adapter) {
            B = adapter;
            show(0);
        }

        void show(int position) {
            if (position >= B.a.size()) return;
            current = position;
            removeAllViews();
            addView(B.a(getContext(), position));
            boolean last = position == B.a.size() - 1;
            G.setVisibility(last ? View.GONE : View.VISIBLE);
            H.setVisibility(last ? View.VISIBLE : View.GONE);
            z.select(position);
        }
    }

    public class Indicator extends LinearLayout {
        Indicator(Context context) {
            super(context);
            setGravity(android.view.Gravity.CENTER);
        }

        public void setPageIndicators(int count) {
            removeAllViews();
            for (int i = 0; i < count; i++) {
                TextView dot = new TextView(getContext());
                dot.setText("\u25CF");
                dot.setTextColor(Color.WHITE);
                dot.setPadding(6, 0, 6, 0);
                addView(dot);
            }
            select(A.current);
        }

        void select(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
            }
        }
    }
}
