// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the store of conversations (none kept here).
package conversation;

public class ConversationStore {
}
