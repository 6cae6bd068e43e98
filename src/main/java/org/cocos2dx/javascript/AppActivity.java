/*
 * Host activity. It stores itself in a static field that the ad classes use as their context, then
 * starts analytics and the ads. It forwards resume and pause to the analytics wrapper.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import sdk.maneger.AdsManager;

public class AppActivity extends Activity {
    public static AppActivity Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before the init calls, because the ad helpers read AppActivity.Activity
        // when they create their ad objects.
        Activity = this;
        UMengSDK.init();
        AdsManager.adsInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMengSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMengSDK.onPause();
    }
}
