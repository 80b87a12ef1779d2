// Stand-in for the Flutter embedding's FlutterApplication (the host engine, which no registry
// serves): a plain Application.
package io.flutter.app;

import android.app.Application;

/**
 * Unlike Flutter's FlutterApplication, which starts the Flutter loader's initialisation in
 * onCreate, this one starts nothing.
 */
public class FlutterApplication extends Application {
}
