/* Ad SDK stand-in (no registry serves it): base of an app's own dislike dialog, which an ad shows in place of the SDK's callback. */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
