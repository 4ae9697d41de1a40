// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the queue of notification events (none kept here).
package events;

public class EventQueue {
}
