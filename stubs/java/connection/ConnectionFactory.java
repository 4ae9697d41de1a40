// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): opens the SDK's HTTP connections.
package connection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionFactory {
    public HttpURLConnection open(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
