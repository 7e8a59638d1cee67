package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

import delegates.ViewAccessibilityDelegate;
import nodeinfo.NodeInfoWrapper;

public final class CheckableButtonDelegate extends ViewAccessibilityDelegate {
    public final CheckableImageButton button;

    public CheckableButtonDelegate(CheckableImageButton button) {
        this.button = button;
    }

    @Override
    public final void initializeEvent(View host, AccessibilityEvent event) {
        // Events carry the button's current checked state so accessibility services can announce
        // toggles.
        super.initializeEvent(host, event);
        event.setChecked(button.isChecked());
    }

    @Override
    public final void initializeNodeInfo(View host, NodeInfoWrapper info) {
        // Calls the platform delegate directly, then sets checkable and checked from the button.
        platformDelegate.onInitializeAccessibilityNodeInfo(host, info.node);
        info.node.setCheckable(button.h);
        info.node.setChecked(button.isChecked());
    }
}
