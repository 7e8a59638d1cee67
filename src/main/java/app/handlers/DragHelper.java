package app.handlers;

import android.content.ClipData;
import android.view.View;

public final class DragHelper {
    /**
     * Starts a drag with no local state and no flags. startDragAndDrop needs API 24 or later.
     */
    public static void startDrag(View v, ClipData data, View.DragShadowBuilder shadow) {
        v.startDragAndDrop(data, shadow, null, 0);
    }
}
