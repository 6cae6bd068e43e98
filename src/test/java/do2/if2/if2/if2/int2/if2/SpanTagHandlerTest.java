/*
 * Checks the HTML tag handler by parsing markup with it. Link tags must become link spans that
 * cover their text, draw in the link colour and open their own href when clicked. Span tags with a
 * style colour must get a foreground colour span. Colours are tried as rgb(), as rgba() with a
 * fractional alpha, and as hex inside a longer style. An empty style must add no colour.
 */
package do2.if2.if2.if2.int2.if2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class SpanTagHandlerTest {
    @Test
    public void ajumpBecomesALinkThatOpensItsHref() {
        Spanned text = Html.fromHtml("<p><ajump href=\"https://a.test/one\">one</ajump> and "
                + "<ajump href=\"https://b.test/two\">two</ajump></p>", Html.FROM_HTML_MODE_LEGACY, null, new SpanTagHandler());
        // One link span per tag. The test expects them in document order, matching the hrefs and
        // words arrays below.
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(2, links.length);
        TextPaint paint = new TextPaint();
        links[0].updateDrawState(paint);
        assertEquals(SpanTagHandler.LinkMarker.LINK_COLOR, paint.getColor());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] hrefs = {"https://a.test/one", "https://b.test/two"};
        String[] words = {"one", "two"};
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // A click through any view in the activity starts the view intent, and the recorded
            // intent's data must equal that link's href.
            links[i].onClick(new TextView(activity));
            assertEquals(hrefs[i], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void spanStyleColours() {
        final SpanTagHandler handler = new SpanTagHandler();
        // Android 7+ colours <span> itself, so hand the handler a span tag of another name from inside a parse;
        // TagSoup closes tags it doesn't know only below the top level, hence the <p>
        Html.TagHandler asSpan = new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                // Every tag the parser passes, known or not, reaches the handler renamed to span.
                handler.handleTag(opening, "span", output, xmlReader);
            }
        };
        Spanned text = Html.fromHtml("<p><x style=\"color: rgb(255, 0, 0)\">a</x><x style=\"color:rgba(0,0,255,0.5)\">b</x>"
                + "<x style=\"font-size:12px;color:#00FF00\">c</x><x style=\"\">d</x></p>", Html.FROM_HTML_MODE_LEGACY, null, asSpan);
        // For alpha 0.5 the test expects 128, since 0.5 × 255 = 127.5. Hex #00FF00 is expected as
        // opaque green.
        int[] colours = {Color.RED, Color.argb(128, 0, 0, 255), Color.GREEN};
        for (int i = 0; i < 3; i++) {
            // Character i is the single letter of the i-th tag, so the range from i to i+1 finds
            // only that tag's colour span.
            ForegroundColorSpan[] spans = text.getSpans(i, i + 1, ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals(colours[i], spans[0].getForegroundColor());
        }
        // The fourth tag has an empty style and must leave its letter uncoloured.
        assertEquals(0, text.getSpans(3, 4, ForegroundColorSpan.class).length);
    }
}
