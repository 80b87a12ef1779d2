// Stand-in for the Flutter embedding's PlatformView (the host engine, which no registry serves):
// an Android view that Flutter shows among its widgets.
package io.flutter.plugin.platform;

import android.view.View;

/**
 * Flutter's interface also has default attach, detach and input-connection hooks, and this one
 * lacks them.
 */
public interface PlatformView {
    View getView();

    void dispose();
}
