// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the store of the SDK's users (none kept here).
package user;

public class UserStore {
}
