/*
 * Thin static bridge to the analytics SDK for the game activity. init starts the game agent on
 * AppActivity.Activity, and onResume and onPause forward the matching activity lifecycle events.
 * Channels lists numeric payment channel codes; UMSucc and onExit have empty bodies.
 */
package org.cocos2dx.javascript;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class UMengSDK {
    public interface Channels {
        int APPSTORE = 1;
        int ZHI_FU_BAO = 2;
        int WANG_YIN = 3;
        int CAI_FU_TONG = 4;
        int YI_DONG = 5;
        int LIAN_TONG = 6;
        int DIAN_XIN = 7;
        int PAYPAL = 8;
        int QIPA = 21;
        int QIPASDK = 22;
    }

    public static void init() {
        UMGameAgent.init(AppActivity.Activity);
    }

    public static void UMSucc(int channelId) {

    }

    public static void onExit() {
    }

    public static void onResume() {
        MobclickAgent.onResume(AppActivity.Activity);
    }

    public static void onPause() {
        MobclickAgent.onPause(AppActivity.Activity);
    }
}
