/*
 * Drives the ad manager through its request entry point and checks what each ad type puts on
 * screen. Before each test, the static ad fields and counters are reset and a fresh host activity
 * is launched, so counts and ads from one test cannot carry into the next. Requests take effect
 * only once the main looper runs, so every check follows at least one idle step. Some checks idle
 * twice before asserting.
 */
package sdk.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private AppActivity activity;

    @Before
    public void launch() {
        // Resetting the counters before launch makes every-third rules count from zero in each
        // test.
        BannerExpressActivity.mBannerContainerLayout = null;
        InteractionExpressActivity.mTTAd = null;
        FullScreenVideoActivity.mttFullVideoAd = null;
        RewardVideo_AD.mttRewardVideoAd = null;
        AdsManager.bannerCount = 0;
        AdsManager.plaqueCount = 0;
        AdsManager.isBannerLoop = false;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private void send(AdsManager.ADS_TYPE type) {
        // Requests are identified by the enum's ordinal. The second argument is 0 in every test.
        AdsManager.sendAds(type.ordinal(), 0);
    }

    private void idle() {
        // Runs main-looper tasks due within 100 ms, which processes queued requests without
        // reaching the 70- or 80-second timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View root, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flags);
        // Clicks the first match. If nothing matches, get(0) throws and the test fails.
        found.get(0).performClick();
    }

    private int bannerCount() {
        return BannerExpressActivity.mBannerContainerLayout.getChildCount();
    }

    @Test
    public void bannerShowsAtTheBottomClosesAndShowsAgain() {
        send(AdsManager.ADS_TYPE.ADS_OPEN_BANNER);
        idle();
        assertEquals(1, bannerCount());
        // The banner container must sit directly in the activity's content frame, centred at the
        // bottom.
        assertSame(activity.findViewById(android.R.id.content), BannerExpressActivity.mBannerContainerLayout.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) BannerExpressActivity.mBannerContainerLayout.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        // Showing again while a banner is up must not add a second banner.
        BannerExpressActivity.onClickShowBanner();
        assertEquals(1, bannerCount());

        send(AdsManager.ADS_TYPE.ADS_CLOSE_BANNER);
        idle();
        assertEquals(0, bannerCount());
        // After a close, a show call brings the banner back.
        BannerExpressActivity.onClickShowBanner();
        assertEquals(1, bannerCount());
    }

    @Test
    public void everyThirdBannerRequestPlaysARewardVideo() {
        send(AdsManager.ADS_TYPE.ADS_OPEN_BANNER);
        send(AdsManager.ADS_TYPE.ADS_OPEN_BANNER);
        idle();
        // Two requests give one banner and no reward video yet.
        assertEquals(1, bannerCount());
        assertNull(RewardVideo_AD.mttRewardVideoAd);
        // The third request keeps the single banner and also plays a reward video.
        send(AdsManager.ADS_TYPE.ADS_OPEN_BANNER);
        idle();
        idle();
        assertEquals(1, bannerCount());
        assertNotNull(RewardVideo_AD.mttRewardVideoAd);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the banner comes again after 70 s, once however often it was asked for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        // Three requests plus the one timed re-show make a count of 4. The container still holds a
        // single banner.
        assertEquals(4, AdsManager.bannerCount);
        assertEquals(1, bannerCount());
    }

    @Test
    public void interstitialAndEveryThirdAFullScreenVideo() {
        send(AdsManager.ADS_TYPE.ADS_PLAQUE);
        idle();
        idle();
        assertNotNull(InteractionExpressActivity.mTTAd);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        send(AdsManager.ADS_TYPE.ADS_PLAQUE);
        idle();
        idle();
        assertNull(FullScreenVideoActivity.mttFullVideoAd);
        // After the third request a full-screen video must have loaded, with three dialogs shown
        // in total.
        send(AdsManager.ADS_TYPE.ADS_PLAQUE);
        idle();
        idle();
        assertNotNull(FullScreenVideoActivity.mttFullVideoAd);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fullScreenVideoShows() {
        send(AdsManager.ADS_TYPE.ADS_FULL_VIDEO);
        idle();
        idle();
        assertNotNull(FullScreenVideoActivity.mttFullVideoAd);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void twoRequestsInOneFrameEachReachTheirOwnAd() {
        // Two requests queued before the looper runs must each reach their own ad, giving two
        // dialogs.
        send(AdsManager.ADS_TYPE.ADS_PLAQUE);
        send(AdsManager.ADS_TYPE.ADS_VIDEO);
        idle();
        idle();
        assertNotNull(InteractionExpressActivity.mTTAd);
        assertNotNull(RewardVideo_AD.mttRewardVideoAd);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fiveStarAndCloseNativeOpenTheirLinks() {
        send(AdsManager.ADS_TYPE.ADS_FIVESTAR);
        idle();
        // Five-star must open the app's store page by package name. Close-native must open a link
        // in another app's URL scheme.
        Intent fiveStar = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fiveStar.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), fiveStar.getDataString());
        send(AdsManager.ADS_TYPE.ADS_CLOSE_NATIVE);
        idle();
        Intent closeNative = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, closeNative.getAction());
        assertTrue(closeNative.getDataString().startsWith("tbopen://"));
        // with no store or shopping app to open them, the links do nothing
        shadowOf(activity.getApplication()).checkActivities(true);
        send(AdsManager.ADS_TYPE.ADS_FIVESTAR);
        send(AdsManager.ADS_TYPE.ADS_CLOSE_NATIVE);
        idle();
    }

    @Test
    public void timedRotationsAlternateTheirAds() {
        AdsManager.isShowBanner = true;
        // With isShowBanner true, successive calls alternate: the first shows a banner, the second
        // an interstitial.
        AdsManager.oppenjsBanner();
        idle();
        assertEquals(1, bannerCount());
        AdsManager.oppenjsBanner();
        idle();
        assertNotNull(InteractionExpressActivity.mTTAd);

        // Clearing the ad fields lets each later assertNotNull prove that a fresh load happened.
        InteractionExpressActivity.mTTAd = null;
        BannerExpressActivity.mTTAd = null;
        AdsManager.isShowVideo = false;
        // With isShowVideo false, the small-native rotation loads a banner ad. Once newchap is
        // set, it loads an interstitial instead.
        AdsManager.oppenADS_NATIVEsmall();
        assertNotNull(BannerExpressActivity.mTTAd);
        AdsManager.newchap = true;
        AdsManager.oppenADS_NATIVEsmall();
        assertNotNull(InteractionExpressActivity.mTTAd);
    }

    @Test
    public void dislikeRemovesTheBanner() {
        send(AdsManager.ADS_TYPE.ADS_OPEN_BANNER);
        idle();
        // Tapping the close control, found by its content description, must remove the banner and
        // show a toast.
        click(BannerExpressActivity.mBannerContainerLayout, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(0, bannerCount());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        BannerExpressActivity.onClickShowBanner();
        // Rebinding with true makes the close control open the custom dislike dialog. Choosing a
        // reason must remove the banner, toast "点击 " plus the reason, and dismiss the dialog.
        BannerExpressActivity.bindDislike(BannerExpressActivity.mTTAd, true);
        click(BannerExpressActivity.mBannerContainerLayout, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        String reason = BannerExpressActivity.mTTAd.getDislikeInfo().getFilterWords().get(0).getName();
        click(dialog.getWindow().getDecorView(), reason, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, bannerCount());
        assertEquals("点击 " + reason, ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyCodeIdShowsNothing() {
        String bannerId = Constans.CSJ_BANNER_ID;
        // An empty code ID must stop the banner before its container is even created. The finally
        // block restores the shared constant for the other tests.
        Constans.CSJ_BANNER_ID = "";
        try {
            send(AdsManager.ADS_TYPE.ADS_OPEN_BANNER);
            idle();
            assertNull(BannerExpressActivity.mBannerContainerLayout);
        } finally {
            Constans.CSJ_BANNER_ID = bannerId;
        }
    }

    @Test
    public void isPkgInstalledFindsOnlyInstalledPackages() {
        // The app's own package counts as installed. An unknown name must give false rather than
        // throw.
        assertTrue(AdsManager.isPkgInstalled(activity, activity.getPackageName()));
        assertFalse(AdsManager.isPkgInstalled(activity, "no.such.pkg"));
    }
}
