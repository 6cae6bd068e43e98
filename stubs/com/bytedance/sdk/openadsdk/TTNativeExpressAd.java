/* Ad SDK stand-in (no registry serves it): an express ad (banner or interstitial): render() hands its view over at the accepted size; its close mark
 * raises the dislike, the app's own dialog when one was set, else the callback. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final AdSlot adSlot;
    private final View view;
    private final DislikeInfo dislikeInfo = new DislikeInfo();
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog shownDialog;

    TTNativeExpressAd(Context context, AdSlot adSlot, int color) {
        this.adSlot = adSlot;
        view = StandInAdView.create(context, color, adSlot.getExpressViewAcceptedWidth(),
                adSlot.getExpressViewAcceptedHeight(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dislike();
                    }
                });
    }

    private void dislike() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeCallback != null) {
            dislikeCallback.onShow();
            // No dislike dialog is shown: the first filter word is reported as chosen at once,
            // whereas the real SDK waits for the user's choice in its own dialog.
            dislikeCallback.onSelected(0, dislikeInfo.getFilterWords().get(0).getName(), false);
        }
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }

    /** The stand-in shows one slide. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        listener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
    }

    public void showInteractionExpressAd(Activity activity) {
        shownDialog = new Dialog(activity);
        shownDialog.setContentView(view);
        shownDialog.show();
        listener.onAdShow(view, getInteractionType());
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /** Not called for the stand-in's landing-page ads. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity is ignored in this stub; the real SDK uses it to show its dislike dialog.
        dislikeCallback = callback;
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
