/*
 * Robolectric test of push messages: it opens the login screen, checks the resulting topic
 * subscriptions, then feeds two messages to the messaging service. It inspects the stored id and
 * the posted notifications through Robolectric shadows.
 */
package za.co.draratia.app.abidirect.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.draratia.app.abidirect.activities.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobTest {

    @Test
    public void topicMessageIsShownAsNotification() {
        // Launching the login screen is enough to cause the topic subscriptions checked next.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // `containsAll` allows further topics besides these four.
        assertTrue(FirebaseMessaging.getInstance().getTopics().containsAll(java.util.Arrays.asList("all", "301", "050", "8144")));

        Context app = RuntimeEnvironment.getApplication();
        // Creates the service through its lifecycle so it has a context when handling messages.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("/topics/all")
                .setNotification("Stock update", "12", null).build());
        // Lets any work the handler posts to the main thread run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The body "12" is numeric and is stored under `message_id`; the next lines show it is
        // also the notification id.
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(app).getInt("message_id", 0));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(12);
        assertEquals("Stock update", shadowOf(shown).getContentTitle().toString());
        assertEquals("12", shadowOf(shown).getContentText().toString());

        // a body that is no number keeps the default id 65
        service.onMessageReceived(new RemoteMessage.Builder("/topics/301")
                .setNotification("Depot notice", "Depot closed on Friday", null).build());
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up under id 65, because "Depot closed on Friday" cannot be parsed as a number.
        assertEquals("Depot closed on Friday", shadowOf(shadowOf(manager).getNotification(65)).getContentText().toString());
    }
}
