/* Ad SDK stand-in (no registry serves it): an ad's view: a solid colour, the word "AD" and a close mark; video ads show it in a dialog. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class StandInAdView {
    static final int WRAP = FrameLayout.LayoutParams.WRAP_CONTENT;

    static View create(Context context, int color, float widthDp, float heightDp, View.OnClickListener onClose) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        view.setMinimumWidth((int) (widthDp * density));
        view.setMinimumHeight((int) (heightDp * density));
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        view.addView(word, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setContentDescription("close");
        close.setOnClickListener(onClose);
        view.addView(close, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        return view;
    }

    static void showVideo(Activity activity, int color) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(create(activity, color, 320, 480, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.show();
    }
}
