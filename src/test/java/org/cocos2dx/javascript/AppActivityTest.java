/*
 * Launches the host activity and checks several things. The activity must publish itself
 * statically and hand itself to the ad manager. The analytics session must start. The first timed
 * ad dialog must appear at 80 seconds and not before.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdk.maneger.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchStartsAnalyticsAndTheTimedAds() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.Activity);
        assertSame(activity, AdsManager.context);
        assertNotNull(AdsManager.handler);

        // UMeng's session starts on resume, written by its own worker thread
        SharedPreferences umeng = activity.getSharedPreferences("umeng_general_config", 0);
        // Polls up to 500 times at 20 ms each, ten seconds in all, before failing.
        for (int i = 0; i < 500 && !umeng.contains("session_id"); i++) {
            Thread.sleep(20);
        }
        assertTrue(umeng.contains("session_id"));

        // Advances the main looper 79 seconds and then one more, pinning the first dialog to the
        // 80-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(79));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
