/*
 * Initialises the ad SDK on first use with Constans.CSJ_APPID and the host activity, then returns
 * the SDK's manager. Later calls skip initialisation.
 */
package sdk.maneger;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.AppActivity;

public class TTAdManagerHolder {
    private static boolean sInit;

    /**
     * 获取TTAdManager,第一次调用时用Constans.CSJ_APPID初始化SDK
     */
    public static TTAdManager get() {
        if (!sInit) {
            TTAdSdk.init(AppActivity.Activity, new TTAdConfig.Builder()
                    .appId(Constans.CSJ_APPID)
                    .build());
            // Set only after init returns, so if init throws, the next call tries again.
            sInit = true;
        }
        return TTAdSdk.getAdManager();
    }
}
