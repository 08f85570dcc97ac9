/*
 * Covers password recovery and password change against the stub backend. The forgot-password path
 * goes from the login screen to the employee-number screen and the resetPassword request; the
 * change path starts from a login that asks for a new password and ends with a login using it. The
 * two failure tests start the create-password screen directly, once with an unknown employee and
 * once with the backend stopped. The helpers enter passwords, press OK and wait for a dialog with
 * an exact message, since the replies come back asynchronously.
 */
package za.co.draratia.app.abidirect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.stub.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    private BackendServer server;
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void forgottenPasswordIsResetForAKnownEmployeeNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empties the queue of starts so the next read is the screen opened by the
        // forgotten-password link.
        while (app.getNextStartedActivity() != null) {
            // the permission requests of onCreate
        }
        login.findViewById(R.id.btn_forgot_password_link).performClick();
        SubmitEmployeeNumberActivity screen = Robolectric.buildActivity(SubmitEmployeeNumberActivity.class,
                app.getNextStartedActivity()).setup().get();
        EditText employee = screen.findViewById(R.id.activity_submit_employee_nr_emp_nr_et);

        // Pressing Done on the empty field only shows a toast.
        employee.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Please enter employee number.", ShadowToast.getTextOfLatestToast());

        employee.setText("99999");
        screen.findViewById(R.id.submit_employee_number_btn).performClick();
        // An unknown number is refused with a dialog, the field is cleared and no reset request is
        // sent.
        awaitDialog("Invalid employee number. Please re-enter.");
        assertEquals("", employee.getText().toString());
        assertTrue(server.received("resetPassword").isEmpty());

        employee.setText("10001");
        screen.findViewById(R.id.submit_employee_number_btn).performClick();
        ok(awaitDialog("Please check your email for instructions to reset your password."));
        assertEquals("10001", server.received("resetPassword").get(0).optString("employee_nr"));
        // After OK, a HOME-category intent is started first, then LoginActivity.
        assertTrue(app.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWhoMustChangePasswordCreatesANewOneAndLogsInWithIt() {
        // logIn returns null here because employee 10005 is asked to create a new password instead
        // of reaching the main screen.
        assertNull(AppTestSupport.logIn("10005", "Passw0rd!"));
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Create a new password.", shadowOf(answer).getMessage().toString());
        ok(answer);
        CreatePasswordActivity screen = Robolectric.buildActivity(CreatePasswordActivity.class,
                app.getNextStartedActivity()).setup().get();

        // A mismatch is caught on the device: a toast and no request.
        enterPasswords(screen, "N3wPassw0rd!", "N3wPassw0rd?");
        assertEquals("Passwords do not match. Please re-enter.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("updatePassword").isEmpty());

        enterPasswords(screen, "N3wPassw0rd!", "N3wPassw0rd!");
        ok(awaitDialog("Please login using your new password."));
        assertEquals("10005", server.received("updatePassword").get(0).optString("employee_nr"));
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // Logging in again with the new password now reaches MainActivity.
        assertEquals(MainActivity.class.getName(),
                AppTestSupport.logIn("10005", "N3wPassw0rd!").getComponent().getClassName());
    }

    @Test
    public void passwordUpdateForAnUnknownEmployeeFails() {
        // The employee number comes in through this extra, as LoginActivity would pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePasswordActivity.class)
                .putExtra(LoginActivity.ARG_EMP_NUM, "99999");
        CreatePasswordActivity screen = Robolectric.buildActivity(CreatePasswordActivity.class, intent).setup().get();
        enterPasswords(screen, "N3wPassw0rd!", "N3wPassw0rd!");
        awaitDialog("Failed update to password.Please try again.");
        assertTrue(server.received("updatePassword").isEmpty());
    }

    @Test
    public void passwordUpdateWithoutTheBackendFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePasswordActivity.class)
                .putExtra(LoginActivity.ARG_EMP_NUM, "10005");
        CreatePasswordActivity screen = Robolectric.buildActivity(CreatePasswordActivity.class, intent).setup().get();
        // With the backend stopped, the update must fail with the same dialog as an unknown
        // employee.
        server.stop();
        enterPasswords(screen, "N3wPassw0rd!", "N3wPassw0rd!");
        awaitDialog("Failed update to password.Please try again.");
    }

    private static void enterPasswords(CreatePasswordActivity screen, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.activity_create_password_password_et)).setText(password);
        ((EditText) screen.findViewById(R.id.activity_create_password_confirm_password_et)).setText(confirm);
        screen.findViewById(R.id.activity_create_password_reset_password_btn).performClick();
    }

    /**
     * Idles so whatever the button posted, such as starting a screen, has happened before the
     * caller checks.
     */
    private static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog awaitDialog(String message) {
        // String.valueOf turns a missing message into "null", so a dialog without a message never
        // matches and await keeps polling.
        AppTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
