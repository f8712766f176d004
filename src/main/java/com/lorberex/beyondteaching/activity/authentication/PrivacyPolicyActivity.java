/*
 * Shows the privacy policy page in a WebView under the common toolbar. onCreate sets the layout,
 * binds views with ButterKnife and logs a screen event. It then sets the WebView's text size and
 * viewport, loads the page, and makes the back icon close the screen.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.wv_about_us)
    WebView wv_about_us;

    @BindView(R.id.txt_title)
    CustomTextView txt_title;

    @BindView(R.id.ib_back_icon)
    ImageButton ib_back_icon;

    @BindView(R.id.tool_common)
    Toolbar tool_common;

    /**
     * Default text size read from a dimension resource, kept as the float pixel value that
     * getDimension returns.
     */
    private float fontSize;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about_us);
        // Must follow setContentView, because binding looks up the annotated views in the content
        // already set.
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "PrivacyPolicyActivity");

        WebSettings webSettings = wv_about_us.getSettings();
        fontSize = getResources().getDimension(R.dimen._12sdp);
        // The cast drops the fractional part, so 12.75 becomes 12.
        webSettings.setDefaultFontSize((int)fontSize);
        wv_about_us.getSettings().setJavaScriptEnabled(true);
        // With a wide viewport and overview mode together, the page is laid out at its own width
        // and zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        tool_common.setVisibility(View.VISIBLE);
        wv_about_us.loadUrl("https://www.learningportal.example/mobile-privacy");
        txt_title.setText("Privacy Policy");
        // The back icon finishes this activity instead of opening another screen.
        ib_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
