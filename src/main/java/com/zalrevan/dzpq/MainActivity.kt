/*
 * Registers TopOnFeedAdViewFactory with the Flutter engine's platform view registry, then runs the
 * default engine setup.
 */
package com.zalrevan.dzpq

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity: FlutterActivity() {
  override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    flutterEngine.platformViewsController.registry.registerViewFactory(
      "<top-on-feed-ad-view-type>",
      TopOnFeedAdViewFactory()
    )
    super.configureFlutterEngine(flutterEngine)
  }
}
