package app.accessibility;

import icons.IconController;

/**
 * Holds an AccessibilityHost for IconController callbacks and declares no methods itself.
 */
public final class IconCallbackBridge implements IconController.Callback {
    public final AccessibilityHost delegate;

    public IconCallbackBridge(AccessibilityHost delegate) {
        this.delegate = delegate;
    }
}
