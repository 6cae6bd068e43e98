/*
 * Central static scheduler for the game's ads. sendAds records the type and index and posts a
 * message to JniAdsHandler, whose handleMessage maps the message code back to an ADS_TYPE and
 * calls the matching oppen* method. Those methods show a banner, interstitial, reward video or
 * full-screen video through the provider classes, alternating by shared counters and flags.
 * Several of them re-post themselves on the main looper every 70 or 80 seconds. adsInit has to run
 * first, since it sets context and handler.
 */
package sdk.maneger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.cocos2dx.javascript.AppActivity;

public class AdsManager {
    /**
     * Set by adsInit to AppActivity.Activity; used to start view intents.
     */
    public static Context context;
    /**
     * Null until adsInit runs; sendAds needs it set.
     */
    public static Handler handler;
    public static final int MSG_TYPE_ADS = 0;
    /**
     * Last type passed to sendAds; handleMessage reads the type from the message instead.
     */
    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    public static int AdsIndex = -1;
    public static int bannerCount =0;
    public static int showFullVieo =0;
    public static int plaqueCount =0;
    /**
     * Shared toggle flipped by oppenjsBanner, oppenADS_JSfullVideo and oppenADS_NATIVEsmall, so
     * calls to any of them shift the alternation of the others.
     */
    public static boolean isShowBanner =true;
    public static boolean isShowVideo =true;
    public static boolean IsShowReaVideo =false;
    public static int SendTime=100000;
    public static boolean newchap =true;
    /**
     * True while a banner repeat is pending, so only one 70-second loop runs at a time.
     */
    public static boolean isBannerLoop =false;
    /**
     * 广告类型
     */
    public enum ADS_TYPE
    {
        /**
         * Ordinals are the message codes: sendAds(0, …) opens a banner and 7 plays the full-screen
         * video, so reordering the constants changes what callers' codes mean.
         */
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,
        ADS_CLOSE_NATIVE,
        ADS_FULL_VIDEO,
    }

    /**
     * Sets up context, the handler and each ad provider; after 80 seconds it starts the repeating
     * interstitial/full-video cycle.
     */
    public static void adsInit() {
        context = AppActivity.Activity;
        handler = new JniAdsHandler((AppActivity) context);
        InteractionExpressActivity.initTTSDKConfig();
        FullScreenVideoActivity.initTTSDKConfig();
        BannerExpressActivity.initTTSDKConfig();
        RewardVideo_AD.init();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenADS_JSfullVideo();
            }
        },80000);
    }

    // 发送广告事件给处理器
    public static void sendAds(int type, int index){
        Message msg = new Message();
        msg.what = type;
        // values()[type] throws for a code outside 0–7 before any message is sent.
        AdsType = ADS_TYPE.values()[type];
        AdsIndex = index;
        // JniAdsHandler is built without an explicit looper, so it handles messages on the thread
        // that ran adsInit.
        handler.sendMessage(msg);
    }
    public static  void playAds() {

    }

    public static void getGameDataFromNetService(){

    }

    public static void oppenCLOSE_BANNER(){
        Log.e("oppenCLOSE_BANNER","1");
        BannerExpressActivity.closeBanner();
    }



    public static void oppenBanner(){
        Log.e("oppenBanner","1");

        // Every third call plays a reward video instead of a banner: counts 1 and 2 show banners,
        // count 3 loads the video.
        bannerCount++;
        if(bannerCount%3==0){
            oppenADS_VIDEO();
        }else{
            BannerExpressActivity.showBanner();
        }
        // Calls made while a repeat is pending still show an ad but do not start a second loop.
        if(isBannerLoop){
            return;
        }
        isBannerLoop =true;
        // After 70 seconds the flag is cleared and oppenBanner runs again, which restarts the
        // timer, so banners keep cycling.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isBannerLoop =false;
                oppenBanner();
            }
        },70000);
    }


    public static void oppenjsBanner(){
        Log.e("oppenBanner","1");
        // After 100 ms, alternately shows a banner and an interstitial, flipping isShowBanner each
        // time.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isShowBanner){
                    isShowBanner = false;
                    BannerExpressActivity.showBanner();
                }else{
                    isShowBanner = true;
                    InteractionExpressActivity.showintera();
                }


            }
        },100);



    }
    public static void oppenADS_233banner(){


    }
public static void oppenADS_233chap(){


}
    public static void oppenADS_VIDEO(){
        Log.e("oppenADS_VIDEO","1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Loads the reward video for the configured reward position on the main thread.
                RewardVideo_AD.load(Constans.CSJ_REWARDVIDEO_POSITION_ID);
            }
        },100);
    }

    public static void oppenADS_233Video(){

    }

public static void oppenADS_PLAQUE(){
        Log.e("oppenADS_PLAQUE","1");

    // The counter goes up at call time, but the choice below is made in the delayed task, which
    // reads the value current at run time.
    plaqueCount++;
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {

            // Every third plaque request shows a full-screen video; the others show an
            // interstitial.
            if(plaqueCount%3==0){
                FullScreenVideoActivity.showFullVoide();
            }else{
                InteractionExpressActivity.showintera();
            }
        }
    },100);

}

public static void oppenADS_Full_VIDEO(){
        Log.e("oppenADS_Full_VIDEO","1");

    showFullVieo++;

    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
            FullScreenVideoActivity.showFullVoide();
        }
    },100);


}
    public static void oppenADS_JSfullVideo(){
        Log.e("oppenADS_JSfullVideo","1");

        // Alternates between interstitial and full-screen video on each run, sharing isShowBanner
        // with the other alternating methods.
        if(isShowBanner){
            isShowBanner  = false;
            InteractionExpressActivity.showintera();

        }else{
            isShowBanner=true;
            FullScreenVideoActivity.showFullVoide();
        }

        // Re-posts itself every 70 seconds, so each outside call adds another loop next to any
        // already running.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                oppenADS_JSfullVideo();
            }
        },70000);
    }

    public static void oppenADS_NATIVE() {
    }
    /**
     * With all flags at their start values, successive runs show nothing, an interstitial, a
     * banner, then a banner, and then the cycle repeats; this holds only while no other method
     * flips isShowBanner.
     */
    public static void oppenADS_NATIVEsmall() {
        if(isShowBanner){
            isShowBanner  = false;
            if(isShowVideo){
                isShowVideo = false;
            }else{
                isShowVideo=true;
                BannerExpressActivity.showBanner();
            }
        }else{
            isShowBanner = true;
            if(newchap)
            {
                newchap = false;
                InteractionExpressActivity.showintera();
            }else{
                newchap=true;
                BannerExpressActivity.showBanner();
            }

        }
        // Repeats every 80 seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                oppenADS_NATIVEsmall();
            }
        },80000);
    }

    /**
     * Opens a fixed deep-link URI in whichever app handles it; if none does, the exception is
     * printed and nothing else happens.
     */
    public static void oppenADS_CLOSE_NATIVE() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("tbopen://m.taobao.com/tbopen/index.html?source=auto&action=ali.open.nav&module=h5&bootImage=0&spm=2014.ugdhh.2200606446343.219402-10614-32768&bc_fl_src=growth_dhh_2200606446343_219402-10614-32768&materialid=219402&h5Url=https%3A%2F%2Fh5.m.taobao.com%2Fbcec%2Fdahanghai-jump.html%3Fspm%3D2014.ugdhh.2200606446343.219402-10614-32768%26bc_fl_src%3Dgrowth_dhh_2200606446343_219402-10614-32768");
        intent.setData(content_url);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    public static void oppenADS_233Fullvideo(){

    }


    /**
     * Returns true only when the package manager finds the name; a NameNotFoundException leaves
     * packageInfo null, which gives false.
     */
    public static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm= context.getPackageManager();
            packageInfo = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(packageInfo==null) {
            return false;
        } else {
            return true;
        }
    }

    public static class JniAdsHandler extends Handler
    {

        /**
         * 当前activity
         */
        WeakReference<AppActivity> mActivity;

        /**
         * JniAdsHandler 构造方法
         * @param activity 当前activity
         */
        JniAdsHandler(AppActivity activity)
        {
            // A weak reference, so a pending message does not keep the activity alive.
            mActivity = new WeakReference<AppActivity>(activity);
        }

        /**
         * 重写handleMessage方法
         * @param msg 消息
         */
        @Override
        public void handleMessage(Message msg)
        {
            // Each of the eight ADS_TYPE values has a case here.
            switch (ADS_TYPE.values()[msg.what]){
                case ADS_OPEN_BANNER:
                    oppenBanner();
                    break;

                case ADS_CLOSE_BANNER:
                    oppenCLOSE_BANNER();
                    break;

                case ADS_PLAQUE:
                    oppenADS_PLAQUE();
                    break;
                case ADS_VIDEO:
                    oppenADS_VIDEO();
                    break;
                case ADS_FULL_VIDEO:
                    oppenADS_Full_VIDEO();
                    break;

                case ADS_FIVESTAR:
                    Intent intent= new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url=Uri.parse(
                            "market://details?id="+context.getPackageName());
                    intent.setData(content_url);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case ADS_CLOSE_NATIVE:
                    oppenADS_CLOSE_NATIVE();
                    break;
                case ADS_NATIVE:
                    oppenADS_NATIVE();
                    break;
            }
        }
    }
}
