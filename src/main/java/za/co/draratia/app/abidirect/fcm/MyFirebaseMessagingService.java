/*
 * Handles Firebase Cloud Messaging traffic. A received message with a notification payload is
 * forwarded as a broadcast to NLServiceReceiver, and its body is stored as "message_id" in the
 * default shared preferences; a data payload is only logged. sendUpstreamMessage sends a fixed
 * two-entry data message addressed to SENDER_ID at gcm.googleapis.com. onMessageSent and
 * onSendError then report the outcome by that message's id.
 */
package za.co.draratia.app.abidirect.fcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    SharedPreferences sp;
    SharedPreferences.Editor ed;
    static String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Preferences are opened on every message, which keeps sp and ed pointing at the
        // application context's default file.
        sp = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        ed = sp.edit();
        Log.e(TAG, "Notification won't show by default...");
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            Log.e(TAG, "Messaging Notification Label: " + remoteMessage.getNotification().getTitle());
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Intent intent = new Intent(getApplicationContext(), NLServiceReceiver.class);
            // The extra's key is the notification title and its value is the body, so a receiver
            // must know the title to read it.
            intent.putExtra(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            // Example: body "42" stores 42, while body "Hello" fails to parse and stores the
            // fallback 65.
            int message_id = 65;
            try{
                message_id = Integer.parseInt(remoteMessage.getNotification().getBody());
            }
            catch (Exception e){
                // body is not a number: keep the default id
            }
            // commit writes synchronously before sendBroadcast, so a receiver reading "message_id"
            // sees this message's value.
            ed.putInt("message_id", message_id);
            ed.commit();
            sendBroadcast(intent);
            Log.i(TAG,"ACTION: "+remoteMessage.getNotification().getClickAction());
        }
    }

    public static synchronized void sendUpstreamMessage(){
        Log.i(TAG, "Sending upstream message...");
        FirebaseMessaging fm = FirebaseMessaging.getInstance();
        // The message id is "m-" plus the current epoch milliseconds, and that id is what
        // onMessageSent and onSendError receive.
        fm.send(new RemoteMessage.Builder(SENDER_ID + "@gcm.googleapis.com")
                .setMessageId("m-" + new Date().getTime())
                .addData("my_message", "Hello World")
                .addData("my_action","SAY_HELLO")
                .build());
        Log.i(TAG, "Finished sending upstream message...");
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
        Log.i(TAG, "Message sent: "+msgId);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.i(TAG, "Message deleted");
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        // msgId is the "m-" id set in sendUpstreamMessage, which ties a failure to its send.
        super.onSendError(msgId, exception);
        Log.i(TAG, "ERROR: "+msgId);
        exception.printStackTrace();
    }
}
