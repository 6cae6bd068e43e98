/*
 * Static ad configuration. ConfigureKey names the string keys for app and ad settings, and
 * DefaultConfigValue gives a value under each of those names. The CSJ_* fields hold the app and ad
 * position ids that the ad classes read, such as CSJ_BANNER_ID for banners and
 * CSJ_REWARDVIDEO_POSITION_ID for reward videos.
 */
package sdk.maneger;

public class Constans {
    /**
     * Each key matches the same-named entry in DefaultConfigValue.
     */
    public interface ConfigureKey {
        // app 名称
        String APP_TITLE = "app_title";
        // 一句话介绍
        String APP_DESC = "app_desc";
        // serverUrl
        String SERVER_URL = "server_url";
        // mediaId
        String MEDIA_ID = "media_id";

        // splash 广告位ID
        String SPLASH_POSITION_ID = "splash_position_id";
        // splash 广告超时时间
        String SPLASH_AD_TIME = "splash_ad_time";

        // video 广告位ID
        String VIDEO_POSITION_ID = "video_position_id";
        // interstitial 广告位ID
        String INTERSTITIAL_POSITION_ID = "interstitial_position_id";

        // 信息流广告位ID
        String NATIVE_POSITION_ID = "native_position_id";

        // 横幅广告位ID
        String BANNER_POSITION_ID = "banner_position_id";
        // 横幅广告超时时间
        String BANNER_AD_TIME = "banner_ad_time";
    }

    /**
     * The splash and banner time settings are ints; all the others are strings.
     */
    public interface DefaultConfigValue {
        // app 名称
        String APP_TITLE = "王者联盟";
        // 一句话介绍
        String APP_DESC = "娱乐休闲首选游戏";
        // serverUrl
        String SERVER_URL = "";
        // mediaId
        String MEDIA_ID = "";

        // splash 广告位ID
        String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
        // splash 广告超时时间
        int SPLASH_AD_TIME = 3;

        // video 广告位ID
        String VIDEO_POSITION_ID = "";
        // interstitial 广告位ID
        String INTERSTITIAL_POSITION_ID = "";

        // 信息流广告位ID
        String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";

        // 横幅广告位ID
        String BANNER_POSITION_ID = "";
        // 横幅广告超时时间
        int BANNER_AD_TIME = 15;
    }

    /**
     * Public and not final, so they can be reassigned at runtime before the ad classes read them.
     */
    public static String CSJ_APPID = "YOUR_CSJ_APP_ID";
    /**
     * Read by BannerExpressActivity.showBanner on every banner load.
     */
    public static String CSJ_BANNER_ID = "YOUR_CSJ_BANNER_ID";

    public static String CSJ_INTERACTION_ID = "YOUR_CSJ_INTERACTION_ID";//插页
    public static String CSJ_NEW_INTERACTION_ID = "YOUR_CSJ_NEW_INTERACTION_ID";
    public static String CSJ_NEW_VIDEO_POSITION_ID = "YOUR_CSJ_NEW_VIDEO_POSITION_ID";


    /**
     * Read by AdsManager.oppenADS_VIDEO on each reward video load.
     */
    public static String CSJ_REWARDVIDEO_POSITION_ID = "YOUR_CSJ_REWARDVIDEO_POSITION_ID";//激励视频
    public static String CSJ_VIDEO_POSITION_ID = "YOUR_CSJ_VIDEO_POSITION_ID";
    public static String CSJ_SPLASH_POSITION_ID = "YOUR_CSJ_SPLASH_POSITION_ID";//开屏广告


}
