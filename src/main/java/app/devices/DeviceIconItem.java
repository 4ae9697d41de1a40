package app.devices;

/**
 * One row of an icon list (device icon picker, settings menu): its text, icon and an optional
 * hint that disables the row. In the device icon picker a row also carries the icon index and
 * icon type it selects and, when reassigning, the device type it gives the device.
 */
public class DeviceIconItem {
    private final String text;
    private final int iconRes;
    private String subText;

    /** Position of the icon in the panel's icon table; -1 when not set. */
    public int index = -1;
    /** Icon type sent to the server for the device; -1 when not set. */
    public int iconType = -1;
    /** Automation device type given to the device in reassign mode; -1 when not set. */
    public int deviceType = -1;

    public DeviceIconItem(String text, int iconRes) {
        this(text, iconRes, null);
    }

    public DeviceIconItem(String text, int iconRes, String subText) {
        this.text = text;
        this.iconRes = iconRes;
        this.subText = subText;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }
}
