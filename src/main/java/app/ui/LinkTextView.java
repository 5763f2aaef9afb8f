/*
 * Shows text in which regex matches become clickable, highlightable spans that pass the matched
 * text to a LinkClickListener. setTextWithLinks builds the spans through findLinks.
 * LinkTouchMethod, a shared LinkMovementMethod, maps touches to spans, draws the pressed state,
 * fires clicks and sets linkTouched, and this view's onTouchEvent then reports whether a link was
 * hit. Pressed spans are tracked in a static list shared by every view that uses the method.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkTextView extends TextView {

    /**
     * Private and never reassigned, so onTouchEvent always returns linkTouched.
     */
    private boolean consumeLinkTouch = true;
    private ArrayList<LinkInfo> links;

    /**
     * Written by LinkTouchMethod and reset at the start of each onTouchEvent.
     */
    boolean linkTouched;
    LinkClickListener linkClickListener;

    public LinkTextView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    /**
     * Each non-overlapping match of the pattern becomes one LinkInfo holding the matched text, its
     * start and end offsets, and a LinkSpan whose url is that text; entries are added in order of
     * position.
     */
    private void findLinks(ArrayList paramArrayList, SpannableString paramSpannableString, Pattern paramPattern, boolean paramBoolean)
    {
        Matcher localMatcher = paramPattern.matcher(paramSpannableString);
        while (localMatcher.find())
        {
            int i = localMatcher.start();
            int j = localMatcher.end();
            LinkInfo linkInfo = new LinkInfo();
            linkInfo.text = paramSpannableString.subSequence(i, j);
            linkInfo.span = new LinkSpan(linkInfo.text.toString(), paramBoolean);
            linkInfo.start = i;
            linkInfo.end = j;
            paramArrayList.add(linkInfo);
        }
    }

    /**
     * Replaces the displayed text with a SpannableString in which every match of the given pattern
     * is a LinkSpan without underline; the links list is rebuilt on each call.
     */
    public final void setTextWithLinks(String paramString, ProximityPattern paramProximityPattery, boolean paramBoolean)
    {
        paramString.replace("\n", " \r\n");
        links = new ArrayList();
        SpannableString localSpannableString = new SpannableString(paramString);
        findLinks(links, localSpannableString, paramProximityPattery.getPattern(), false);

        for (int i = 0; i < links.size(); i++)
        {
            LinkInfo linkInfo = (LinkInfo)links.get(i);

            new StringBuilder("listOfLinks :: ").append(linkInfo.text);
            new StringBuilder("listOfLinks :: ").append(linkInfo.text);
            localSpannableString.setSpan(linkInfo.span, linkInfo.start, linkInfo.end, 33);
        }
        setText(localSpannableString);
    }

    public void setOnTextLinkClickListener(LinkClickListener linkClickListener)
    {
        this.linkClickListener = linkClickListener;
    }

    public class LinkSpan extends ClickableSpan
    {
        /**
         * Public so LinkTouchMethod can toggle it; it selects the background drawn by
         * updateDrawState.
         */
        public boolean pressed;
        private String url;
        private boolean underlined;
        /**
         * The last paint passed to updateDrawState, kept so LinkTouchMethod can restyle the span
         * outside a draw pass.
         */
        TextPaint paint;
        private LinkTextView owner = LinkTextView.this;

        public LinkSpan(String p, boolean u) {
            super();
            this.pressed = false;
            this.url = p;
            this.underlined = u;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            this.paint = paint;
            // Draws the link colour, a light gray background while pressed and a transparent one
            // otherwise, with underline only when requested.
            paint.setColor(paint.linkColor);
            if (pressed) {
                paint.bgColor = Color.rgb(218, 218, 218);
            } else {
                paint.bgColor = 0x00000000;
            }
            paint.setUnderlineText(underlined);
        }

        /**
         * Needs setOnTextLinkClickListener to have been called first; with no listener this call
         * dereferences null.
         */
        public void onClick(View view) {
            owner.linkClickListener.onLinkClick(url);
        }
    }

    public static final class LinkTouchMethod extends LinkMovementMethod
    {
        /**
         * Created on the first getInstance call and reused afterwards.
         */
        private static LinkTouchMethod instance;
        /**
         * Static and shared by every TextView that uses this method; a span leaves it when it is
         * released on ACTION_UP, and it is cleared on ACTION_CANCEL.
         */
        private static ArrayList pressedSpans = new ArrayList();

        public static LinkTouchMethod getInstance()
        {
            if (instance == null)
                instance = new LinkTouchMethod();
            return instance;
        }

        public final boolean onTouchEvent(TextView paramTextView, Spannable paramSpannable, MotionEvent paramMotionEvent)
        {
            int i = paramMotionEvent.getAction();
            if ((i == MotionEvent.ACTION_UP) || (i == MotionEvent.ACTION_DOWN))
            {
                // Turns view coordinates into layout coordinates: a touch at x 120 with left
                // padding 20 and no scroll gives j = 100.
                int j = (int)paramMotionEvent.getX() - paramTextView.getTotalPaddingLeft() + paramTextView.getScrollX();
                int k = (int)paramMotionEvent.getY() - paramTextView.getTotalPaddingTop() + paramTextView.getScrollY();
                Layout localLayout = paramTextView.getLayout();
                // Looks up spans covering the single character offset under the touch, on the line
                // found from k.
                LinkSpan[] arrayOfLinkSpan = (LinkSpan[])paramSpannable.getSpans(localLayout.getOffsetForHorizontal(localLayout.getLineForVertical(k), j), localLayout.getOffsetForHorizontal(localLayout.getLineForVertical(k), j), LinkSpan.class);

                if (arrayOfLinkSpan.length != 0)
                {
                    // On UP the span is unpressed and removed from the shared list before its
                    // click runs, so the highlight clears first.
                    if (i == MotionEvent.ACTION_UP)
                    {
                        LinkSpan linkSpan = arrayOfLinkSpan[0];
                        linkSpan.pressed = false;
                        linkSpan.updateDrawState(linkSpan.paint);
                        paramTextView.invalidate();
                        pressedSpans.remove(linkSpan);
                        arrayOfLinkSpan[0].onClick(paramTextView);
                    } else if (i == MotionEvent.ACTION_DOWN) {
                        LinkSpan linkSpan = arrayOfLinkSpan[0];
                        linkSpan.pressed = true;
                        linkSpan.updateDrawState(linkSpan.paint);
                        paramTextView.invalidate();
                        pressedSpans.add(arrayOfLinkSpan[0]);
                    }
                    // Only a LinkTextView records the hit; any other TextView just gets true
                    // returned.
                    if ((paramTextView instanceof LinkTextView)) {
                        ((LinkTextView)paramTextView).linkTouched = true;
                    }
                    return true;
                }
            } else {
                // A cancelled gesture unpresses every tracked span and empties the list; every
                // action other than UP and DOWN goes straight to Touch.
                if (i == MotionEvent.ACTION_CANCEL) {
                    for (LinkSpan linkSpan : (ArrayList<LinkSpan>) pressedSpans) {
                        linkSpan.pressed = false;
                        linkSpan.updateDrawState(linkSpan.paint);
                        paramTextView.invalidate();
                    }
                    pressedSpans.clear();
                }
                return Touch.onTouchEvent(paramTextView, paramSpannable, paramMotionEvent);
            }
            // DOWN or UP outside any link still lets Touch handle scrolling, but returns false.
            Touch.onTouchEvent(paramTextView, paramSpannable, paramMotionEvent);
            return false;
        }
    }

    final class LinkInfo {
        private LinkTextView owner = LinkTextView.this;
        int end;
        LinkSpan span;
        int start;
        CharSequence text;
    }

    public interface LinkClickListener
    {
        public void onLinkClick(String s);
    }

    /**
     * Always reports that neither this view nor its children can take focus.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }

    /**
     * Returns linkTouched instead of the superclass result, so touches outside links are reported
     * as not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
        linkTouched = false;
        boolean bool = super.onTouchEvent(paramMotionEvent);
        if (consumeLinkTouch)
            return linkTouched;
        return bool;
    }
}
