/*
 * When Firebase reports a new instance-ID token, reads the current token and saves it in Prefs
 * under AppConstants.DEVICE_TOKEN, the key that request code such as DetailJobFragment's reads
 * back as the device token.
 */
package com.lorberex.beyondteaching.fcm;

import android.util.Log;

import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String tocken = FirebaseInstanceId.getInstance().getToken();
        Prefs.saveString(getApplicationContext(),AppConstants.DEVICE_TOKEN,tocken);
        Log.d(TAG, "onTokenRefresh");
    }
}
