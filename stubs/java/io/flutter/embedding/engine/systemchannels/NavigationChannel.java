/*
 * Stand-in for Flutter's navigation system channel
 * (io.flutter.embedding.engine.systemchannels.NavigationChannel): keeps the route the host asks
 * the Dart side to start at.
 */
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;

public class NavigationChannel {

    private String initialRoute = "/";

    public NavigationChannel(DartExecutor dartExecutor) {
    }

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }

    public String getInitialRoute() {
        return initialRoute;
    }
}
