/*
 * Shows a fixed terms page in a web view inside a fragment, with the shared toolbar hidden.
 * onCreate logs a screen event, onCreateView binds the views, sets the web view options and starts
 * the page load, and onDestroyView releases the bindings.
 */
package com.lorberex.beyondteaching.fragment.terms_condition;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.fragment.BaseFragment;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

public class TermsConditionFragment extends BaseFragment {
    @BindView(R.id.wv_about_us)
    WebView wv_about_us;

    @BindView(R.id.tool_common)
    Toolbar tool_common;

    private Unbinder unbinder;
    private float fontSize;

    public static TermsConditionFragment getInstance() {
        return new TermsConditionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per fragment creation, not again when only the view is recreated.
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "TermsConditionFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        unbinder = ButterKnife.bind(this, view);

        WebSettings webSettings = wv_about_us.getSettings();
        // The dimension comes back in pixels and is truncated to an int for the default font size,
        // so for example 31.5 becomes 31.
        fontSize = getResources().getDimension(R.dimen._12sdp);
        webSettings.setDefaultFontSize((int) fontSize);
        wv_about_us.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport zooms the page out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        tool_common.setVisibility(View.GONE);

        wv_about_us.loadUrl("https://www.termspage.example/PrivacyPolicy/mobile-term-condition");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on that method having run for this
        // view.
        unbinder.unbind();
    }
}
