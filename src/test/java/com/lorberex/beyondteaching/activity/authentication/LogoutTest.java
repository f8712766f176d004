/*
 * Covers the two ways a session ends. One test signs in and declines the drawer's logout prompt,
 * which must start nothing. It then confirms the prompt, expecting the launcher in a cleared task,
 * the login flag and stored user cleared, and the old token refused. The other test restarts the
 * server mid-session so a change-password request is answered with 403, which must send the user
 * back to the launcher with a session-expired toast.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;
import com.lorberex.beyondteaching.server.BackendServer;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the drawer after confirming; a "403" reply signs the user out. */
public class LogoutTest extends AccountTest {

    @Test
    public void logOutFromTheDrawerAfterConfirming() throws Exception {
        HomeActivity home = signIn("anna@example.com", "secret123");
        // The token is read now because logging out removes USERINFO, as the later assertNull
        // shows.
        String token = Prefs.getUserInfo(home, "USERINFO", null).getToken_security();

        tapDrawer(home, "LOGOUT");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the cancel path, so the dialog must close and no activity may
        // start.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNoActivityStarted(home);

        tapDrawer(home, "LOGOUT");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent started = waitForStart(home);
        assertEquals(OnBoardingActivity.class.getName(), started.getComponent().getClassName());
        // The flag is tested as a bit, because the intent may carry other flags next to
        // FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default is true, so a false result shows the flag was stored as false, not merely
        // missing.
        assertFalse(Prefs.getBoolean(home, AppConstants.ISLOGIN, true));
        assertNull(Prefs.getUserInfo(home, "USERINFO", null));
        // The server ended the session: its token is refused.
        assertTrue(post("api/my_profile", token).contains("\"responseCode\":\"403\""));
    }

    @Test
    public void aReplyOf403SignsTheUserOut() throws Exception {
        HomeActivity home = signIn("david@example.com", "secret123");
        tapDrawer(home, "CHANGE PASSWORD");
        ChangePasswordActivity change = next(home, ChangePasswordActivity.class);
        // The server restarts and forgets every session.
        int port = server.port();
        server.stop();
        server = BackendServer.start(port);

        type(change, R.id.change_old_password, "secret123");
        type(change, R.id.change_new_password, "newer7890");
        type(change, R.id.change_confirm_password, "newer7890");
        click(change, R.id.change_done);
        Intent started = waitForStart(change);
        assertEquals(OnBoardingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Your session has expired, please sign in again", ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.getBoolean(change, AppConstants.ISLOGIN, true));
    }

    /** A request of the app's API made with this session token, outside the app. */
    private String post(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Secret-Key", token);
        // Closing the output stream at once sends the POST with an empty body; only the Secret-Key
        // header carries the token.
        c.getOutputStream().close();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as one token.
            return s.useDelimiter("\\A").next();
        }
    }
}
