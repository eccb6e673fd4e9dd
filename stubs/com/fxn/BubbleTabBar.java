// Stand-in for the BubbleTabBar bottom tab bar: a row whose child views are the tabs.
package com.fxn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Child views act as tabs: a click selects one, dims the rest to half alpha and passes its id to
 * b.
 */
public class BubbleTabBar extends LinearLayout {
    public c.i.b_2 b;

    public BubbleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    a(index, true);
                }
            });
        }
        a(0, false);
    }

    public void a(int index, boolean notify) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setAlpha(i == index ? 1f : 0.5f);
        }
        if (notify && b != null) {
            b.a(getChildAt(index).getId());
        }
    }
}
