/*
 * Clickable span for a link tag. It draws its text in the link colour. On click it first notifies
 * the tag handler, then opens the marker's href through a view intent.
 */
package do2.if2.if2.if2.int2.if2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * <ajump>标签的链接:以LINK_COLOR绘制,点击时打开href
 */
public class LinkSpan extends ClickableSpan {
    private final SpanTagHandler handler;
    private final SpanTagHandler.LinkMarker linkMarker;

    public LinkSpan(SpanTagHandler handler, SpanTagHandler.LinkMarker linkMarker) {
        this.handler = handler;
        this.linkMarker = linkMarker;
    }

    @Override
    public void onClick(View widget) {
        // The handler is notified before the intent starts, so it records the click even if
        // startActivity throws because nothing can open the link.
        SpanTagHandler.onLinkClick(handler);
        widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkMarker.href)));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link colour and underline. Only the colour is then replaced,
        // so the underline stays.
        super.updateDrawState(ds);
        ds.setColor(SpanTagHandler.LinkMarker.LINK_COLOR);
    }
}
