/*
 * Builds a SpannableString from a fixed sentence, puts a ClickableSpan on its "Privacy Policy"
 * words, and enables link handling on the given CustomTextView, so a tap on those words starts
 * PrivacyPolicyActivity from the given activity.
 */
package com.lorberex.beyondteaching.utility;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorberex.beyondteaching.activity.authentication.PrivacyPolicyActivity;
import com.lorberex.beyondteaching.customview.CustomTextView;

/**
 * Texts with clickable parts.
 */
public class SpannableUtils {

    private static final String SIGNUP_PRIVACY_TEXT = "By signing up, you agree to our Privacy Policy";
    private static final String PRIVACY_WORDS = "Privacy Policy";

    /**
     * Sets the sign-up screen's privacy line, whose "Privacy Policy" words open
     * PrivacyPolicyActivity.
     */
    public void signupPrivacyClick(final Activity activity, CustomTextView textView) {
        SpannableString spannableString = new SpannableString(SIGNUP_PRIVACY_TEXT);
        // indexOf gives 32, so the span covers 32 to 46, the last 14 characters; PRIVACY_WORDS
        // must stay inside SIGNUP_PRIVACY_TEXT, because a -1 start would make setSpan reject the
        // range.
        int start = SIGNUP_PRIVACY_TEXT.indexOf(PRIVACY_WORDS);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
            }
        }, start, start + PRIVACY_WORDS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the span and onClick never
        // runs.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
