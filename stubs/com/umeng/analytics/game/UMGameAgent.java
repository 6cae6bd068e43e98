/*
 * Stand-in for UMeng's game agent, which no registry serves: init(Context) only, handing on to the
 * real UMeng analytics SDK (com.umeng.umsdk:analytics and common).
 */
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMGameAgent {
    public static void init(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_GAME);
    }
}
