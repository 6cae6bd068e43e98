/* Ad SDK stand-in (no registry serves it): loads ads: an empty app or code id fails through onError, otherwise one ad is handed over. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdNative {
    public static final int ERROR_CODE_ID = 40006;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private final Context context;
    private final String appId;

    TTAdNative(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** An empty app or code id fails through onError. */
    private boolean failed(AdSlot adSlot, BiConsumer<Integer, String> onError) {
        String error = TextUtils.isEmpty(appId) ? "empty app id"
                : TextUtils.isEmpty(adSlot.getCodeId()) ? "empty code id" : null;
        if (error != null) {
            onError.accept(ERROR_CODE_ID, error);
        }
        return error != null;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, Color.rgb(0x1e, 0x88, 0xe5));
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, Color.rgb(0x8e, 0x24, 0xaa));
    }

    private void loadExpressAd(AdSlot adSlot, NativeExpressAdListener listener, int color) {
        // The listener is called before this load method returns, unlike the real SDK, which
        // fetches ads over the network and calls back later.
        if (!failed(adSlot, listener::onError)) {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot, color)));
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (!failed(adSlot, listener::onError)) {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        }
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!failed(adSlot, listener::onError)) {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        }
    }
}
