/* Ad SDK stand-in (no registry serves it): a reward video: shown as a dialog over the activity. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTRewardVideoAd {
    public void showRewardVideoAd(Activity activity) {
        StandInAdView.showVideo(activity, Color.rgb(0x2e, 0x7d, 0x32));
    }
}
