package com.lorberex.beyondteaching.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorberex.beyondteaching.api_helper.RetrofitHelper;

/**
 * Base of the app's screens. Each screen re-initialises RetrofitHelper with its own context, as
 * RetrofitHelper's comments expect.
 */
public class BaseActivity extends AppCompatActivity {

    /****************************************************************
     * onCreate
     ****************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RetrofitHelper.getInstance().init(this);
    }

    /****************************************************************
     * launchActivity
     ****************************************************************/
    public void launchActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /****************************************************************
     * launchActivityWithFinishAffinity: starts the screen and finishes the ones below
     ****************************************************************/
    public void launchActivityWithFinishAffinity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
        finishAffinity();
    }
}
