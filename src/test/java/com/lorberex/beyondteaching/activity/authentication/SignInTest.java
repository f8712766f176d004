/*
 * Signs in with an email and then with a phone number, and judges success by the name in the
 * drawer. It then walks the sign-in form's checks in order, from an empty field to an invalid id,
 * a missing password and finally a password the server rejects.
 */
package com.lorberex.beyondteaching.activity.authentication;

import com.lorberex.beyondteaching.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Sign in by email or phone, and the sign-in form's checks. */
public class SignInTest extends AccountTest {

    @Test
    public void signInByEmailAndByPhoneOpensHome() {
        assertEquals("Anna Berg", drawerName(signIn("anna@example.com", "secret123")));
        assertEquals("Ben Okafor", drawerName(signIn("5550100002", "secret123")));
    }

    @Test
    public void signInShowsTheMessageOfEachMistake() {
        SignInActivity signIn = openSignIn();
        click(signIn, R.id.signin_btnLogin);
        assertEquals("Please Enter Your Email ID/Phone Number", snackbar(signIn));
        // A value that is neither an email nor a phone number fails on the device before any
        // request.
        type(signIn, R.id.signin_edtEmailPhone, "anna");
        click(signIn, R.id.signin_btnLogin);
        assertEquals("Invalid Email ID Or Phone Number", snackbar(signIn));
        type(signIn, R.id.signin_edtEmailPhone, "anna@example.com");
        click(signIn, R.id.signin_btnLogin);
        assertEquals("Please Enter your Password", snackbar(signIn));
        type(signIn, R.id.signin_edtPwd, "wrong-password");
        click(signIn, R.id.signin_btnLogin);
        waitForSnackbar(signIn, "The email, phone number or password is not correct");
        // A rejected password must leave the user on the sign-in screen.
        assertNoActivityStarted(signIn);
    }
}
