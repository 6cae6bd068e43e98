/*
 * Tag handler for Html.fromHtml that turns span tags with a CSS color, and ajump tags with an
 * href, into styled ranges of the output text. On an opening tag it places a zero-length marker
 * span at the current end of the output. On the closing tag it fetches the latest marker of that
 * class through Utils.getLastSpan and reads where that marker starts. It then removes the marker
 * and sets the real span over the text written in between.
 */
package do2.if2.if2.if2.int2.if2;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

import do2.if2.do2.do2.do2.if2.Utils;

public class SpanTagHandler implements Html.TagHandler {
    /**
     * Holds the output length at each opening tag; a closing tag pops it only if the stack is not
     * empty.
     */
    public Stack<Integer> tagStack = new Stack<>();

    @Override
    public void handleTag(boolean isOpen, String tag, Editable output, XMLReader xmlReader) {
        if (isOpen) {
            // 处理开始标签
            switch (tag.toLowerCase()) {
                case "span":
                    String style = Utils.getAttribute(xmlReader, "style");
                    if (!TextUtils.isEmpty(style)) {
                        int len = output.length();
                        // Declarations are split on ";" and each one on ":" into name and value;
                        // only the "color" property is acted on, and empty pieces are skipped.
                        String[] spans = style.split(";");
                        for (String span : spans) {
                            if (TextUtils.isEmpty(span)) {
                                continue;
                            }
                            String[] styleStr = span.trim().split(":");
                            String styleKey = styleStr[0].trim();
                            if ("color".equals(styleKey)) {
                                // Spaces are stripped and the value is lowercased, so "RGB(255, 0,
                                // 0)" becomes "rgb(255,0,0)".
                                String color = styleStr[1].trim().replaceAll(" ", "").toLowerCase();
                                int colorInt = 0;
                                // 解析color值
                                if (color.startsWith("rgb") || color.startsWith("rgba")) {
                                    // Takes the text between the parentheses: "rgba(255,0,0,0.5)"
                                    // gives "255,0,0,0.5", which splits into four parts.
                                    String rgb = color.substring(color.indexOf("("), color.indexOf(")"))
                                            .replaceAll(" ", "").replaceAll("\\(", "");
                                    String[] rgbArray = rgb.split(",");
                                    if (rgbArray.length == 3) {
                                        // Three parts mean an opaque color, so alpha is fixed at
                                        // 255.
                                        colorInt = Color.argb(255, Integer.parseInt(rgbArray[0]),
                                                Integer.parseInt(rgbArray[1]),
                                                Integer.parseInt(rgbArray[2]));
                                    } else {
                                        // The fourth part is a 0–1 alpha scaled to 0–255, so 0.5
                                        // becomes round(127.5) = 128.
                                        colorInt = Color.argb(Math.round(Float.parseFloat(rgbArray[3]) * 255),
                                                Integer.parseInt(rgbArray[0]),
                                                Integer.parseInt(rgbArray[1]),
                                                Integer.parseInt(rgbArray[2]));
                                    }
                                } else if (color.length() == 7) {
                                    // Only a seven-character value such as "#ff8800" reaches
                                    // Color.parseColor; other forms leave colorInt at 0.
                                    colorInt = Color.parseColor(color);
                                }
                                // 记录颜色起始位置
                                output.setSpan(new ColorMarker(0, colorInt), len, len, Spanned.SPAN_MARK_MARK);
                            }
                        }
                    }
                    break;
                case "ajump":
                    // 处理<AJUMP>标签
                    String href = Utils.getAttribute(xmlReader, "href");
                    int start = output.length();
                    // The same marker technique as for colors, carrying the href through to the
                    // closing tag.
                    output.setSpan(new LinkMarker(href), start, start, Spanned.SPAN_MARK_MARK);
                    break;
            }
            tagStack.push(output.length());
        } else {
            // 处理结束标签
            if (!tagStack.isEmpty()) {
                tagStack.pop();
            }
            // The current output length is where the element's text ends.
            int start = output.length();
            switch (tag.toLowerCase()) {
                case "span":
                    // 处理span标签
                    ColorMarker colorMarker = Utils.getLastSpan(output, ColorMarker.class);
                    // A color of 0 gives no span, and in that case the marker is not removed.
                    if (colorMarker != null && colorMarker.color != 0) {
                        int spanBegin = output.getSpanStart(colorMarker);
                        output.removeSpan(colorMarker);
                        // EXCLUSIVE_EXCLUSIVE stops text inserted later at either edge from taking
                        // the color.
                        output.setSpan(new ForegroundColorSpan(colorMarker.color),
                                spanBegin, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "ajump":
                    // 处理<AJUMP>标签
                    LinkMarker linkMarker = Utils.getLastSpan(output, LinkMarker.class);
                    if (linkMarker != null) {
                        int spanBegin = output.getSpanStart(linkMarker);
                        output.removeSpan(linkMarker);
                        // The link span gets this handler and the marker, so the href is available
                        // when it is clicked.
                        output.setSpan(new LinkSpan(this, linkMarker), spanBegin, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
            }
        }
    }

    /**
     * Has no body; calling it has no effect.
     */
    public static void onLinkClick(SpanTagHandler handler) {}

    private static class ColorMarker {
        public int color;
        /**
         * Only the second argument is stored as the color.
         */
        public ColorMarker(int color1, int color2) {
            this.color = color2;
        }
    }

    /**
     * 链接标记
     */
    static class LinkMarker {
        /**
         * Parsed once, when the class loads.
         */
        public static final int LINK_COLOR = Color.parseColor("#00ff00");
        public String href;
        public LinkMarker(String href) {
            this.href = href;
        }
    }

}
