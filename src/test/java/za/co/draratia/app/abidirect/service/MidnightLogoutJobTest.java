/*
 * Robolectric test that logging in schedules an RTC_WAKEUP alarm at the next local midnight, and
 * that firing it ends the session and brings up LoginActivity.
 */
package za.co.draratia.app.abidirect.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import za.co.draratia.app.abidirect.AppTestSupport;
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.stub.BackendServer;
import za.co.draratia.app.abidirect.utils.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class MidnightLogoutJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void alarmAtNextMidnightEndsTheSession() throws Exception {
        AppTestSupport.logIn("10001", "Passw0rd!");
        Application app = RuntimeEnvironment.getApplication();
        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The time is today at 00:00:00 plus one day, but the milliseconds are kept from now: at
        // 14:30:12.345 it gives 00:00:00.345 tomorrow, so the comparison below divides both sides
        // by 1000 to compare whole seconds.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(midnight.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);

        // Activities started during login are cleared, so the loop below sees only those started
        // after the alarm fires.
        shadowOf(app).clearNextStartedActivities();
        // The alarm's PendingIntent is sent directly, as AlarmManager would at trigger time; the
        // logout runs asynchronously, hence the wait.
        alarm.operation.send();
        AppTestSupport.await(() -> !session.isLoggedIn());
        Intent last = null;
        // Drains the queue of started activities, so the last one started is the one checked.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            last = i;
        }
        assertEquals(LoginActivity.class.getName(), last.getComponent().getClassName());
        assertFalse(session.isAlarmSet());
    }
}
