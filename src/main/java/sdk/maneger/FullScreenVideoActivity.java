/*
 * Static helpers for a full-screen video ad. initTTSDKConfig creates the ad loader from the shared
 * manager. showFullVoide then requests one ad and shows it on the host activity as soon as it
 * loads. initTTSDKConfig must run first, because showFullVoide calls mTTAdNative without a null
 * check.
 */
package sdk.maneger;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.cocos2dx.javascript.AppActivity;

public class FullScreenVideoActivity extends Activity {
    /**
     * Holds the most recently loaded ad. It stays null until a load succeeds.
     */
    public static TTFullScreenVideoAd mttFullVideoAd;
    public static TTAdNative mTTAdNative;

    public static void initTTSDKConfig(){
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(AppActivity.Activity);
    }

    /**
     * 加载全屏视频广告,加载成功后展示
     */
    public static void showFullVoide(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constans.CSJ_VIDEO_POSITION_ID)
                .setAdCount(1)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged: nothing is shown and the previous ad reference is
                // kept.
                Log.e("ContentValues", "fullVideo --> onError: " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.showFullScreenVideoAd(AppActivity.Activity);
            }
        });
    }
}
