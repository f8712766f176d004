package com.lorberex.beyondteaching.utility;

/**
 * Keys and values shared by the screens: Prefs keys, Intent extra keys, the values sent with
 * every request, and the two mutable flags that carry the profile editing state between screens.
 */
public class AppConstants {

    /****************************************************************
     * Prefs keys
     ****************************************************************/
    public static final String ISLOGIN = "ISLOGIN";
    public static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    public static final String isSocialLogIn = "isSocialLogIn";
    public static final String FB_WITHOUT_EMAIL = "FB_WITHOUT_EMAIL";

    /****************************************************************
     * Intent extra keys
     ****************************************************************/
    public static final String TYPE = "TYPE";
    public static final String BT_TYPE = "BT_TYPE";
    public static final String EDIT_VIEW_TYPE = "EDIT_VIEW_TYPE";

    /****************************************************************
     * Values sent with the requests
     ****************************************************************/
    public static final String DEVICE_ID = "android_device";
    public static final String DEVICE_TYPE = "android";
    public static final String SOURCE_MEDIA = "social";
    public static final String OAUTH_PROVIDER_FB = "facebook";
    public static final String OAUTH_PROVIDER_GOOGLE = "google";

    /**
     * The paging cursor of a list's first page. Later pages send the create_at of the last item
     * shown; "0" asks for the newest items.
     */
    public static final String CREATE_AT = "0";

    /****************************************************************
     * Profile editing state
     ****************************************************************/
    /**
     * True while EditProfileActivity is opened from MyProfileFragment's add buttons (the whole
     * profile travels and comes back on MainBus), false when a single entry is edited.
     */
    public static boolean IS_PROFILE = false;

    /**
     * Which of MyProfileFragment's lists a profile posted on MainBus refreshes: "myprofile" (both),
     * "experience" or "education".
     */
    public static String PROFILE_TYPE = "myprofile";
}
