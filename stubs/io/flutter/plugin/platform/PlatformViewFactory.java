// Stand-in for the Flutter embedding's PlatformViewFactory (the host engine, which no registry
// serves): makes the platform view for one view id.
package io.flutter.plugin.platform;

import android.content.Context;

/**
 * Flutter's class takes the creation-args codec in its constructor; this one has none.
 */
public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
