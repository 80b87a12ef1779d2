// Stand-in for the Flutter embedding's FlutterEngine (the host engine, which no registry serves):
// it runs no Dart and only holds the platform views controller.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final PlatformViewsController platformViewsController;

    public FlutterEngine(Context context) {
        platformViewsController = new PlatformViewsController(context);
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }
}
