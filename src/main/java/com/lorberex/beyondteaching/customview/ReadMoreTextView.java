package com.lorberex.beyondteaching.customview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text view for long texts such as a job's description: a text longer than TRIM_LENGTH shows
 * its beginning and a "Read more" link, which shows the whole text and a "Read less" link.
 * The spans of the text (e.g. from Html.fromHtml) are kept.
 */
public class ReadMoreTextView extends CustomTextView {

    private static final int TRIM_LENGTH = 240;
    private static final String ELLIPSIS = "...";
    private static final String READ_MORE = " Read more";
    private static final String READ_LESS = " Read less";

    private CharSequence fullText;
    private boolean expanded;

    public ReadMoreTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A new text starts trimmed.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        expanded = false;
        super.setText(getDisplayText(), type);
    }

    private void showDisplayText() {
        super.setText(getDisplayText(), BufferType.SPANNABLE);
    }

    private CharSequence getDisplayText() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            return fullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String link;
        if (expanded) {
            builder.append(fullText);
            link = READ_LESS;
        } else {
            builder.append(fullText.subSequence(0, TRIM_LENGTH)).append(ELLIPSIS);
            link = READ_MORE;
        }
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                showDisplayText();
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
