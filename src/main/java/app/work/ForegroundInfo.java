/*
 * Immutable value holding a notification id, a foreground service type and a Notification, and
 * comparing all three for equality and hashing.
 */
package app.work;

import android.app.Notification;

public final class ForegroundInfo {
  public final int notificationId;
  public final Notification notification;
  public final int foregroundServiceType;

  /**
   * The parameter order is id, type, notification, which differs from the field order, so callers
   * must pass the type second.
   */
  public ForegroundInfo(int notificationId, int foregroundServiceType, Notification notification) {
    this.notificationId = notificationId;
    this.notification = notification;
    this.foregroundServiceType = foregroundServiceType;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires the exact same class.
    if (obj == null || ForegroundInfo.class != obj.getClass()) {
      return false;
    }
    ForegroundInfo foregroundInfo = (ForegroundInfo) obj;
    if (this.notificationId != foregroundInfo.notificationId) {
      return false;
    }
    if (this.foregroundServiceType != foregroundInfo.foregroundServiceType) {
      return false;
    }
    return this.notification.equals(foregroundInfo.notification);
  }

  @Override
  public final int hashCode() {
    // Combines the two ints first and then adds the notification's hash. For example, id 1 and
    // type 0 give notification.hashCode() + 31.
    return this.notification.hashCode() + (((this.notificationId * 31) + this.foregroundServiceType)
        * 31);
  }

  @Override
  public final String toString() {
    return "ForegroundInfo{" + "mNotificationId=" + this.notificationId
        + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification="
        + this.notification + '}';
  }
}
