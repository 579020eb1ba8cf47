/*
 * Maps each bindable name used by the app's data-bound layouts to a fixed int id, numbered 0 to 31
 * in alphabetical order of the names.
 */
package pion.tech.hotspot2;

/**
 * Binding variable ids of this app's layouts.
 * The values are the ones the binding classes pass to notifyPropertyChanged / setVariable.
 */
public class BR {
  /**
   * Id 0 follows the data binding convention for all properties at once: notifying it makes bound
   * expressions re-read every variable rather than one.
   */
  public static final int _all = 0;
  /**
   * These are compile-time constants, so Java inlines their values into the classes that use them;
   * renumbering here without rebuilding those classes leaves them using the old ids.
   */
  public static final int currentDataUsing = 1;
  public static final int currentTimeUsing = 2;
  public static final int currentValue = 3;
  public static final int currentView = 4;
  public static final int deviceIp = 5;
  public static final int deviceName = 6;
  public static final int deviceType = 7;
  public static final int download = 8;
  public static final int giaGach = 9;
  public static final int giaThat = 10;
  public static final int isConfigOn = 11;
  public static final int isHotspotOn = 12;
  public static final int isManageUser = 13;
  public static final int isNoAdsVersion = 14;
  public static final int isOverrideWifiConfig = 15;
  public static final int isPostNotification = 16;
  public static final int isSelect = 17;
  public static final int isWifiConnected = 18;
  public static final int isWifiEnable = 19;
  public static final int isWifiLock = 20;
  public static final int isWifiNeedPassword = 21;
  public static final int isWriteSetting = 22;
  public static final int limitData = 23;
  public static final int limitTime = 24;
  public static final int maxSpeed = 25;
  public static final int minSpeed = 26;
  public static final int nameWifi = 27;
  public static final int ping = 28;
  public static final int speed = 29;
  public static final int upload = 30;
  public static final int wifiSignalStrength = 31;
}
