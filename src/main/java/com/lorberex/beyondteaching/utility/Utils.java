package com.lorberex.beyondteaching.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;
import com.lorberex.beyondteaching.storage.Prefs;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Date;

/**
 * Helpers shared by the screens: the signed-out session, sharing, emails, images and dates.
 */
public class Utils {

    /**
     * DetailJobActivity forwards the result of this request code to DetailJobFragment, which then
     * marks the job applied.
     */
    public static final int APPLY_JOB_REQUEST_CODE = 1099;

    /****************************************************************
     * session
     ****************************************************************/

    /**
     * The "403" reply: the session is unknown or expired. Shows the server's message, then signs
     * the user out.
     */
    public static void errorToken(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        clearLogin(context);
    }

    /**
     * Clears the login flags and the stored user, then opens OnBoardingActivity as the only
     * screen of a new task. Used by the logout and by errorToken.
     */
    public static void clearLogin(Context context) {
        Prefs.saveBoolean(context, AppConstants.ISLOGIN, false);
        Prefs.saveBoolean(context, AppConstants.isSocialLogIn, false);
        Prefs.saveBoolean(context, AppConstants.FB_WITHOUT_EMAIL, false);
        Prefs.remove(context, "USERINFO");

        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /****************************************************************
     * share
     ****************************************************************/

    /**
     * Opens the share sheet for a plain text.
     */
    public static void shareNews(Context context, String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /****************************************************************
     * emails
     ****************************************************************/

    /**
     * An email to the job's address, started for result so that DetailJobFragment can send the
     * application when the email app returns.
     */
    public static void userApplyJob(Activity activity, String email, String title) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Application for " + title);
        activity.startActivityForResult(intent, APPLY_JOB_REQUEST_CODE);
    }

    /**
     * An email to the user offering a job.
     */
    public static void userHireMe(Activity activity, String email, String name) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Job offer");
        intent.putExtra(Intent.EXTRA_TEXT, "Hi " + name + ",\n\n");
        activity.startActivity(intent);
    }

    /**
     * An email to the user.
     */
    public static void userEmailMe(Activity activity, String email, String name) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_TEXT, "Hi " + name + ",\n\n");
        activity.startActivity(intent);
    }

    /****************************************************************
     * images and dates
     ****************************************************************/

    /**
     * The bitmap as a JPEG in Base64, on one line.
     */
    public static String convertBase64Image(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Whole years from first to last: 2019-05-10 to 2020-05-09 is 0, to 2020-05-10 is 1. Negative
     * when last is before first.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH)
                || (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }
}
