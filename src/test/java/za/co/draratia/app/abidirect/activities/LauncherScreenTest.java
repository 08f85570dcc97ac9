/*
 * Checks that the application under test is AbiApplication, that the package's launch intent opens
 * the login screen, and that signing in with only the password filled shows a fill-all-fields
 * toast and marks the employee number Required. The activity is built from the real launch intent,
 * so this test fails if a different activity becomes the launcher.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;

/** The start: the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreenTest {

    @Test
    public void launcherScreenStartsAndAsksForAllFields() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AbiApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        EditText employee = activity.findViewById(R.id.et_emp_num);
        ((EditText) activity.findViewById(R.id.et_password)).setText("Passw0rd!");
        Button signIn = activity.findViewById(R.id.btn_sign_in);
        assertEquals("Sign in", signIn.getText().toString());

        // The employee number is left empty on purpose, so the sign-in is refused even though a
        // password was entered.
        signIn.performClick();
        assertEquals("Please fill in all the fields.", ShadowToast.getTextOfLatestToast());
        assertEquals("Required", employee.getError().toString());
    }
}
