package za.co.draratia.app.abidirect.fcm;

import android.service.notification.NotificationListenerService;

/**
 * Notification listener the user can grant notification access to. LoginActivity only checks whether it is
 * enabled and then disables it; it handles no notifications itself.
 */
public class NotificationService extends NotificationListenerService {
}
