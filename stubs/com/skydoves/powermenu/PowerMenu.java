// Stand-in for the PowerMenu popup menu library: a PopupWindow listing title+icon rows at an anchor.
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import c.m.a.f_2;
import c.m.a.k;
import c.m.a.l;

import java.util.ArrayList;
import java.util.List;

public class PowerMenu {
    public boolean p_3;
    public boolean u;
    public final PopupWindow a;

    public PowerMenu(Context context, b_2 builder, Object unused) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.C);
        background.setCornerRadius(builder.j);
        list.setBackground(background);
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);
        for (int i = 0; i < builder.K.size(); i++) {
            final int position = i;
            final l item = builder.K.get(i);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad * 2, pad);
            StateListDrawable pressed = new StateListDrawable();
            pressed.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(builder.G));
            row.setBackground(pressed);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.b);
            icon.setColorFilter(builder.F);
            row.addView(icon, new LinearLayout.LayoutParams((int) (24 * dp), (int) (24 * dp)));
            // The item's selected flag is ignored here, whereas PowerMenu can draw the selected
            // item in its selected text and menu colours.
            TextView title = new TextView(context);
            title.setText(item.a);
            title.setTextColor(builder.D);
            title.setPadding(pad, 0, 0, 0);
            row.addView(title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.B != null) builder.B.a(position, item);
                }
            });
            list.addView(row);
        }
        a = new PopupWindow(list, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        a.setElevation(builder.I * dp);
        a.setAnimationStyle(builder.f.a);
        a.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                u = false;
            }
        });
    }

    public void show(View anchor) {
        u = true;
        a.showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public void i() {
        a.dismiss();
        u = false;
    }

    public static class b_2 {
        public final Context a;
        public final List<l> K = new ArrayList<>();
        public k<l> B;
        public f_2 f = f_2.SHOWUP_TOP_RIGHT;
        public float j;
        public int C = -1;
        public int D = 0xFF212121;
        public int F = 0xFF212121;
        public int G = 0x22000000;
        public int I;

        public b_2(Context context) {
            a = context;
        }
    }
}
