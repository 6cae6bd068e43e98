/*
 * Static helpers for a rewarded video ad. init creates the loader from the shared manager. load
 * requests one ad for the given code ID and shows it on the host activity once it loads. init must
 * run before load.
 */
package sdk.maneger;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;

public class RewardVideo_AD {
    /**
     * Set only by a successful load. After an error it keeps its previous value.
     */
    public static TTRewardVideoAd mttRewardVideoAd;
    public static TTAdNative mTTAdNative;

    public static void init(){
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(AppActivity.Activity);
    }

    /**
     * 加载激励视频广告,加载成功后展示
     * @param codeId 广告位ID
     */
    public static void load(String codeId){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ContentValues", "rewardVideo --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                mttRewardVideoAd.showRewardVideoAd(AppActivity.Activity);
            }
        });
    }
}
