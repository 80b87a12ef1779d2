// Stand-in for the Flutter embedding's PlatformViewsController (the host engine, which no registry
// serves): createView and disposeView stand for the Dart side's AndroidView.
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class PlatformViewsController {
    private final Context context;
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final SparseArray<PlatformView> views = new SparseArray<>();

    public PlatformViewsController(Context context) {
        this.context = context;
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    public View createView(int id, String viewType, Object args) {
        PlatformViewFactory factory = registry.getFactory(viewType);
        if (factory == null) {
            throw new IllegalStateException("No platform view factory for " + viewType);
        }
        PlatformView view = factory.create(context, id, args);
        // A reused id silently replaces the earlier view here, without disposing it, whereas
        // Flutter's controller refuses an id that is already created.
        views.put(id, view);
        return view.getView();
    }

    public void disposeView(int id) {
        PlatformView view = views.get(id);
        views.remove(id);
        if (view != null) {
            view.dispose();
        }
    }
}
