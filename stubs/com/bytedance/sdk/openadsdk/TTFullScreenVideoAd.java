/* Ad SDK stand-in (no registry serves it): a full-screen video: shown as a dialog over the activity. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTFullScreenVideoAd {
    public void showFullScreenVideoAd(Activity activity) {
        StandInAdView.showVideo(activity, Color.rgb(0xe5, 0x39, 0x35));
    }
}
