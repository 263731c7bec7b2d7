/*
 * Tests LoginScreen through the inherited login helper, which returns the intent for the next
 * screen or null when the login is refused. It also checks the fields on a retailer's dashboard
 * and builds, without sending, a secureLogin request to show the password is not a URL query
 * parameter.
 */
package com.melvevia.loginimwalletWl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melvevia.loginimwalletWl.Dashboard.ui.Dashboard3;
import com.melvevia.loginimwalletWl.Login.ui.LoginScreen;
import com.melvevia.loginimwalletWl.Register.UserRegistrationPage;
import com.melvevia.loginimwalletWl.Util.UtilMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends TestSupport {

    @Test
    public void retailerLogsInAndSeesNameAndBalance() throws Exception {
        Intent next = login(RETAILER, RETAILER_PASSWORD);
        assertEquals(Dashboard3.class.getName(), next.getComponent().getClassName());
        final Dashboard3 dashboard = Robolectric.buildActivity(Dashboard3.class, next).setup().get();
        waitFor(() -> text(dashboard, R.id.Ubalance).startsWith("Rs."));
        assertEquals("Hello . Ravi Retailer", text(dashboard, R.id.UName));
        assertEquals("Rs. 5000.00", text(dashboard, R.id.Ubalance));
        // request() only builds the call, so its URL can be checked without a network round trip.
        assertNull(UtilMethods.INSTANCE.api().secureLogin(RETAILER, RETAILER_PASSWORD, "").request().url().queryParameter("_UPassword"));
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() throws Exception {
        // A refused login yields no next intent and shows the server's message.
        assertNull(login(RETAILER, "nope"));
        assertEquals("Invalid mobile number or password", dialogMessage());
    }

    @Test
    public void emptyMobileGetsAFieldErrorAndNewUserOpensRegistration() throws Exception {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        click(screen, R.id.btn_login);
        assertEquals("Please enter the mobile number", ((EditText) screen.findViewById(R.id.et_mobile)).getError().toString());
        // The dialog message is still empty, so the empty form is stopped at the field.
        assertFalse(dialogMessage().length() > 0);
        click(screen, R.id.tv_new_user);
        assertEquals(UserRegistrationPage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
