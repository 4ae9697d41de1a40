/*
 * Stand-in for Flutter's platform-view host (io.flutter.plugin.platform.PlatformViewsController):
 * no platform views are embedded here; the type exists so the engine can be constructed.
 */
package io.flutter.plugin.platform;

public class PlatformViewsController {
}
