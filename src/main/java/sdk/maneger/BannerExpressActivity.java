/*
 * Keeps the banner ad state in static fields and drives a banner from request to display.
 * showBanner calls loadExpressAd, which empties the current container and asks the shared
 * TTAdNative for one express banner. On success the previous ad is destroyed and the new one is
 * bound to listeners and rendered. When rendering succeeds, the callback adds a bottom-centered
 * RelativeLayout to AppActivity if none exists yet and puts the ad view in it. closeBanner and the
 * dislike callbacks empty that container; initTTSDKConfig must run before any load, since it
 * creates mTTAdNative.
 */
package sdk.maneger;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class BannerExpressActivity extends Activity {
    /**
     * Current banner ad; replaced, and the old one destroyed, on each successful load.
     */
    public static TTNativeExpressAd mTTAd;
    /** 是否已经展示了下载提示 */
    public static boolean mHasShowDownloadActive = false;

    public static FrameLayout mExpressContainer;

    public static TTAdNative mTTAdNative;
    /**
     * Set just before render so the render callbacks can log the elapsed milliseconds.
     */
    public static long startTime = 0;
    /**
     * Created on the first successful render and reused for later banners; null until then.
     */
    public static RelativeLayout mBannerContainerLayout = null;
    public static TTAdDislike mTTAdDislike;
    public static List<AdSizeModel> mBannerAdSizeModelList;

    /**
     * Name, size and code id of a banner slot.
     */
    public static class AdSizeModel{
        public String adSizeName;
        public int width;
        public int height;
        public String codeId;

        public AdSizeModel(String adSizeName, int width, int height, String codeId) {
            this.adSizeName = adSizeName;
            this.width = width;
            this.height = height;
            this.codeId = codeId;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance's creation also sets up the shared static ad state.
        initTTSDKConfig();
    }

    /**
     * Needs AppActivity.Activity to be set; also lets the ad manager request any permissions it
     * needs.
     */
    public static void initTTSDKConfig(){
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(AppActivity.Activity);

        //请求权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(AppActivity.Activity);
    }

    /**
     * 加载banner广告
     */
    public static void showBanner(){
        Log.e("ContentValues", "banner --> showBanner: ");
            //加载广告，设置banner广告宽度
            loadExpressAd(Constans.CSJ_BANNER_ID, 600, 60);
    }

    /**
     * @param codeId 广告位ID
     * @param width  宽度
     * @param height 高度
     */
    public static void loadExpressAd(String codeId, int width, int height) {
        // Old banner views are removed as soon as a new request starts, so nothing shows until the
        // new ad renders.
        if (mBannerContainerLayout != null) {
            mBannerContainerLayout.removeAllViews();
        }
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("ContentValues", "banner --> onError: " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result stops here; the previous ad is kept in mTTAd even though its
                // view was already removed.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // The banner rotates its creatives every 30 seconds.
                mTTAd.setSlideIntervalTime(30*1000);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // The view is shown in onRenderSuccess, not here.
                mTTAd.render();
            }
        });
    }

    /**
     * 关闭Banner广告
     */
    public static void closeBanner(){
        if(mBannerContainerLayout != null)
        {
            mBannerContainerLayout.removeAllViews();
        }
    }
    /**
     * Re-renders the current ad, which goes through onRenderSuccess again and puts its view back.
     */
    public static void onClickShowBanner() {
        if (mTTAd != null) {
            mTTAd.render();
        }
    }
    public static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Milliseconds since the load callback started rendering.
                Log.e("ExpressView","render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView","render suc:" + (System.currentTimeMillis() - startTime));
                // The first success creates the container at wrap-content size and adds it on top
                // of the activity content.
                if(mBannerContainerLayout == null)
                {
                    mBannerContainerLayout = new RelativeLayout(AppActivity.Activity);
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    //底部居中显示
                    param.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
                    AppActivity.Activity.addContentView(mBannerContainerLayout, param);
                }
                // addView throws if the view already has a parent, so the view is first detached
                // from this container, as happens when the same ad renders again.
                mBannerContainerLayout.removeView(view);
                mBannerContainerLayout.addView(view);
            }
        });
        // Uses the SDK's own dislike dialog rather than the custom one.
        bindDislike(ad, false);
        // Download tracking is attached only to ads whose interaction is an app download.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Set on the first active-download callback; nothing in this class resets it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }
    /**
     * With customStyle, a DislikeDialog built from the ad's filter words is attached, and nothing
     * is attached if there are none; otherwise the SDK's own callback is used. Picking a reason
     * empties the banner container in both cases.
     */
    public static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(AppActivity.Activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    TToast.show(AppActivity.Activity, "点击 " + filterWord.getName());
                    mBannerContainerLayout.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    TToast.show(AppActivity.Activity, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(AppActivity.Activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                TToast.show(AppActivity.Activity, "点击 " + value);
                // Removes the views; the ad object stays in mTTAd.
                mBannerContainerLayout.removeAllViews();

                if (enforce) {
                    TToast.show(AppActivity.Activity, "模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                TToast.show(AppActivity.Activity, "点击取消 ");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the current banner when this activity is destroyed; the static reference itself is
        // kept.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

}
