// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the device and app details the SDK sends.
package ko;

public class DeviceInfo {
}
