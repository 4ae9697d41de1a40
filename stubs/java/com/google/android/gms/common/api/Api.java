/* Stand-in for Google Play services (a host library not served by Maven Central): an API a GoogleApiClient can be built with, known by its name. */
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
