package com.lorberex.beyondteaching.utility;

import android.util.Patterns;

/**
 * Checks of the email and phone fields on the account screens.
 */
public class Validation {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 10 to 13 digits, with an optional leading +.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile.matches("\\+?[0-9]{10,13}");
    }
}
