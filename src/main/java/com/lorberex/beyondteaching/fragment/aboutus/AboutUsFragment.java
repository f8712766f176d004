/*
 * Shows a remote about-us web page inside a WebView, with the shared toolbar hidden. onCreate logs
 * a screen event to Google Analytics. onCreateView inflates the layout, binds the views, sets the
 * WebView's font size and scaling, and starts loading the page. onDestroyView releases the
 * bindings made in onCreateView.
 */
package com.lorberex.beyondteaching.fragment.aboutus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class AboutUsFragment extends BaseFragment
{
    @BindView(R.id.wv_about_us)
    WebView wv_about_us;
    @BindView(R.id.tool_common)
    Toolbar tool_common;
    private Unbinder unbinder;
    /**
     * The dimension _12sdp in pixels, kept as a float until it is cast for the WebView.
     */
    private float fontSize;

    public AboutUsFragment() {
    }

    public static AboutUsFragment getInstance() {
        return new AboutUsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reaches the Activity in onCreate, so the fragment must already be attached when this
        // runs.
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), AboutUsFragment.class.getSimpleName());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Must run before any use of wv_about_us or tool_common, which stay null until bound.
        unbinder = ButterKnife.bind(this, v);

        WebSettings webSettings = wv_about_us.getSettings();
        fontSize = getResources().getDimension(R.dimen._12sdp);
        // getDimension returns pixels as a float, and the cast truncates it; for example, 15.75
        // becomes a default font size of 15.
        webSettings.setDefaultFontSize((int)(fontSize));

        wv_about_us.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport makes the page zoom out so that its full
        // width fits the WebView.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        tool_common.setVisibility(View.GONE);
        wv_about_us.loadUrl("https://www.site.example/PrivacyPolicy/mobile-aboutus");
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView. This needs onCreateView to have run,
        // because unbinder is set only there.
        unbinder.unbind();
    }


}
