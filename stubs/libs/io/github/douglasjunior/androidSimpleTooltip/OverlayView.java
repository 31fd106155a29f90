// Stand-in for com.github.douglasjunior:android-simple-tooltip (OverlayView): only the highlight
// shape constants the app passes to SimpleTooltip.Builder.highlightShape.
package io.github.douglasjunior.androidSimpleTooltip;

/**
 * Only the shape constants are here; the library's OverlayView is a View that draws the overlay.
 */
public final class OverlayView {
    public static final int HIGHLIGHT_SHAPE_OVAL = 0;
    public static final int HIGHLIGHT_SHAPE_RECTANGULAR = 1;

    private OverlayView() {
    }
}
