package com.lorberex.beyondteaching.utils;

/**
 * Notification helper of MyFirebaseMessagingService. The service only declares a field of this
 * type and builds its notifications itself, so the class has no members yet.
 */
public class NotificationUtils {
}
