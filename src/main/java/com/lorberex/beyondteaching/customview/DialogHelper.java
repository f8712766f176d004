package com.lorberex.beyondteaching.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.ProgressBar;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.listener.ReportListener;
import com.lorberex.beyondteaching.model.authentication.UserResponse;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's dialogs: the progress dialog shown while a request runs, and the logout, report and
 * post-a-job dialogs.
 */
public class DialogHelper {

    private static final String[] REPORT_REASONS = {
            "Spam",
            "Inappropriate content",
            "False or misleading",
            "Something else"
    };

    private static DialogHelper ourInstance = new DialogHelper();

    private Dialog progressDialog;

    public static DialogHelper getInstance() {
        return ourInstance;
    }

    private DialogHelper() {
    }

    /****************************************************************
     * progress
     ****************************************************************/

    /**
     * Shows a spinner over the activity until dialogDismiss. A dialog still showing is closed
     * first, so there is never more than one.
     */
    public void dialogShow(Activity activity) {
        dialogDismiss();
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(new ProgressBar(activity));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Closes the progress dialog; does nothing when none is showing.
     */
    public void dialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /****************************************************************
     * logout
     ****************************************************************/

    /**
     * Asks to confirm, then ends the session on the server with the stored user's key. Whatever
     * the server answers, the login is cleared and the start screen opens.
     */
    public static void logoutDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (NetworkUtil.checkNetworkStatus(activity)) {
                            getInstance().dialogShow(activity);
                            RetrofitHelper.getInstance().callLogout(new Callback<UserResponse>() {
                                @Override
                                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                                    getInstance().dialogDismiss();
                                    Utils.clearLogin(activity);
                                }

                                @Override
                                public void onFailure(Call<UserResponse> call, Throwable t) {
                                    getInstance().dialogDismiss();
                                    CustomSnackBar.getCustomSnackBar().showErrorMessage(activity,
                                            activity.findViewById(android.R.id.content), "Logout failed, please try again");
                                }
                            }, Prefs.getUserInfo(activity, "USERINFO", null).getToken_security());
                        } else {
                            CustomSnackBar.getCustomSnackBar().showErrorMessage(activity,
                                    activity.findViewById(android.R.id.content),
                                    activity.getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                        }
                    }
                })
                .show();
    }

    /****************************************************************
     * report
     ****************************************************************/

    /**
     * Lists the reasons for a report; picking one reports the item through the listener (the
     * datum may be null when the listener knows the item itself).
     */
    public static void reportContentDialog(Context context, final ReportListener listener, final Datum datum) {
        new AlertDialog.Builder(context)
                .setTitle("Report this post")
                .setItems(REPORT_REASONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.reportContent(datum);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /****************************************************************
     * post a job
     ****************************************************************/

    /**
     * The app has no request for posting a job, so this tells how a job gets posted.
     */
    public static void postJobDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Post a Job")
                .setMessage("To post a job, send its title, company, location, description and contact email to the Beyond Teaching team. Once it is approved, it is listed under Jobs.")
                .setPositiveButton("OK", null)
                .show();
    }
}
