/*
 * Static helpers for an interstitial express ad. After initTTSDKConfig creates the loader,
 * showintera requests one ad at a 300 by 300 size, keeps the first ad returned, attaches an
 * interaction listener and renders it. The ad is shown only from the render-success callback, so
 * it appears once rendering completes. Load errors and render failures are only logged.
 */
package sdk.maneger;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class InteractionExpressActivity extends Activity {
    /**
     * Set to the first ad of each non-empty load, before that ad is rendered.
     */
    public static TTNativeExpressAd mTTAd;
    public static TTAdNative mTTAdNative;

    public static void initTTSDKConfig(){
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(AppActivity.Activity);
    }

    /**
     * 加载插屏广告,渲染成功后展示
     */
    public static void showintera(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constans.CSJ_INTERACTION_ID)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ContentValues", "interaction --> onError: " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the load without effect, and mTTAd keeps its old
                // value.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // The listener is attached before render() is called, so the render outcome cannot
                // arrive before a listener exists.
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ExpressView", "render fail:" + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Showing waits for a successful render. A failed render only logs and
                        // shows nothing.
                        mTTAd.showInteractionExpressAd(AppActivity.Activity);
                    }
                });
                mTTAd.render();
            }
        });
    }
}
