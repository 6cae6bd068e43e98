/*
 * Dialog that lists the ad's dislike reasons, one tappable text row per reason. When the dislike
 * info carries a personalization prompt, it adds a "why this ad" row. Tapping a reason reports it
 * to the item listener, if one is set, and then dismisses the dialog. Tapping the prompt only
 * reports it and leaves the dialog open. Both click handlers read the listener fields at click
 * time, so listeners may be set at any point before a tap.
 */
package sdk.maneger;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * 自定义不喜欢原因弹窗
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Fixed at construction. onCreate builds every row from it, so it must not be null.
     */
    private final DislikeInfo mDislikeInfo;
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // One row per filter word, in list order. An empty list leaves only the prompt row, or an
        // empty layout.
        for (final FilterWord filterWord : mDislikeInfo.getFilterWords()) {
            TextView item = new TextView(getContext());
            item.setText(filterWord.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(filterWord);
                    }
                    // Dismisses even when no listener is set, so a tap on a reason always closes
                    // the dialog.
                    dismiss();
                }
            });
            layout.addView(item);
        }
        final PersonalizationPrompt personalizationPrompt = mDislikeInfo.getPersonalizationPrompt();
        // Without a prompt, no extra row is added and only the reasons appear.
        if (personalizationPrompt != null) {
            TextView prompt = new TextView(getContext());
            prompt.setText("为什么看到此广告");
            prompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPersonalizationPromptClick != null) {
                        mOnPersonalizationPromptClick.onClick(personalizationPrompt);
                    }
                }
            });
            layout.addView(prompt);
        }
        setContentView(layout);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
