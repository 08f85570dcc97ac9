/*
 * Runs as a Robolectric test only to drive the app by hand. start opens the backend replacement,
 * resolves the launcher activity through the package manager and builds it with show; it can then
 * log in and show the next screen. show and print write the view tree to stdout, skipping GONE
 * views. The finally block stops the backend even when a step throws.
 */
package za.co.draratia.app.abidirect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.draratia.app.abidirect.stub.BackendServer;

/**
 * The start (not part of `mvn test`): `mvn -q test -Dtest=AppLauncher` starts the backend replacement with
 * stubs/seed.json, points the app at it, launches the LAUNCHER activity with the application class and prints its
 * screen. With -Demployee=... -Dpassword=... it then signs in on that screen and prints the screen the app moves to.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Takes the first match of the launcher query; get(0) throws if the manifest declares
            // no launcher activity.
            ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
            System.out.println("Backend replacement: " + server.getServiceUrl() + " (seed stubs/seed.json)");
            show(Class.forName(info.name), launch.setClassName(info.packageName, info.name));

            String employee = System.getProperty("employee");
            if (employee != null) {
                // The password defaults to an empty string when -Dpassword is absent. logIn
                // returns null when no screen starts, e.g. after a failed sign-in, so nothing more
                // is shown.
                Intent next = AppTestSupport.logIn(employee, System.getProperty("password", ""));
                if (next != null) {
                    show(Class.forName(next.getComponent().getClassName()), next);
                }
            }
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }

    @SuppressWarnings("unchecked")
    private static void show(Class<?> type, Intent intent) {
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        // Idling the main looper runs work posted during setup before the tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // A view whose id is not positive, or that has no resources, prints no #name.
        String id = view.getId() > 0 && view.getResources() != null ? "#" + entryName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
