// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's HTTP request client.
package session;

import connection.ConnectionFactory;

public class RequestClient {
    public final ConnectionFactory connectionFactory;

    public RequestClient(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }
}
