/*
 * Lists the device categories, each pairing a numeric index with a string resource used as its
 * label. Several categories share one label resource, for example BINARY_BUTTON with BINARY_NEW
 * and BINARY_BULB with DIMMER_BULB.
 */
package app.home.callbacks;

import com.northstar.connect.R;

public enum DeviceType {
  EVENTS(0, R.string.event),
  CAMERA(1, R.string.cameras),
  DEVICE(2, R.string.devices),
  BINARY_BULB(3, R.string.lights),
  BINARY_BUTTON(4, R.string.binary),
  BINARY_GARAGE(5, R.string.garage_doors),
  BINARY_SPRINKLE(6, R.string.sprinklers),
  BINARY_POOL(7, R.string.pools),
  BINARY_WATER_VALVE(8, R.string.water_valve),
  BINARY_SIREN(9, R.string.siren_strobes),
  BINARY_NEW(10, R.string.binary),
  BINARY_FAN(11, R.string.fan),
  BLINDS(12, R.string.shades),
  THERMOSTATS(13, R.string.thermostats),
  LOCK(14, R.string.locks),
  WEATHER(15, R.string.weather),
  SCENE(16, R.string.scenes),
  OTHER(17, R.string.others),
  DIMMER_BULB(18, R.string.lights),
  AUGUST_LOCK(19, R.string.locks),
  GARAGE_DOOR(20, R.string.garage_door),
  VELDETRO(21, R.string.veldetro),
  THERMOSTAT_CARRIER(22, R.string.thermostats),
  RELAY(23, R.string.relay),
  TRIGGER(23, R.string.trigger),
  BINARY_FOG(24, R.string.fog);

  /**
   * Set at declaration and different from ordinal() for the last two constants (TRIGGER has index
   * 23 but ordinal 24), so read it through getIndex rather than ordinal.
   */
  private final int index;
  private final int resourceId;

  DeviceType(int index, int resourceId) {
    this.index = index;
    this.resourceId = resourceId;
  }

  public int getIndex() {
    return this.index;
  }

  public int getResourceId() {
    return this.resourceId;
  }
}
