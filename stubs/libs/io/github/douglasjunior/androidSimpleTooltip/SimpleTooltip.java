// Stand-in for com.github.douglasjunior:android-simple-tooltip (SimpleTooltip and its Builder),
// written from the app's callers: a PopupWindow holding the given text, or the given content
// layout with the text put in its text view, with an arrow, placed next to the anchor on the side
// the gravity names. Overlay, highlight shape and animation are accepted and not drawn.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final PopupWindow popup;
    private final View anchor;
    private final View content;
    private final LinearLayout frame;
    private final ArrowView arrow;
    private final int gravity;

    private SimpleTooltip(Builder b) {
        anchor = b.anchorView;
        gravity = Gravity.getAbsoluteGravity(b.gravity, anchor.getLayoutDirection());
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;

        TextView textView;
        if (b.contentLayout != 0) {
            content = LayoutInflater.from(context).inflate(b.contentLayout, null, false);
            textView = content.findViewById(b.textViewId);
        } else {
            textView = new TextView(context);
            int pad = (int) (12 * density);
            textView.setPadding(pad, pad, pad, pad);
            content = textView;
        }
        if (textView != null) {
            textView.setText(b.text);
            if (b.textColor != null) textView.setTextColor(b.textColor);
        }
        if (content.getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(b.backgroundColor);
            bg.setCornerRadius(8 * density);
            content.setBackground(bg);
        }

        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        arrow = new ArrowView(context, b.arrowColor, gravity);
        int arrowSize = (int) (12 * density);
        frame = new LinearLayout(context);
        frame.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        // The arrow comes first when the tooltip sits below or to the right of the anchor.
        boolean arrowFirst = gravity == Gravity.BOTTOM || gravity == Gravity.RIGHT;
        if (arrowFirst) frame.addView(arrow, arrowParams);
        frame.addView(content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!arrowFirst) frame.addView(arrow, arrowParams);
        if (b.dismissOnInsideTouch) frame.setOnClickListener(v -> dismiss());

        popup = new PopupWindow(frame, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, b.focusable);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(b.dismissOnOutsideTouch);
    }

    /** Shows at once when the anchor is laid out, otherwise as soon as it is. */
    public void show() {
        if (anchor.isAttachedToWindow() && anchor.getWidth() > 0) {
            showNow();
        } else {
            anchor.post(() -> {
                if (anchor.isAttachedToWindow()) showNow();
            });
        }
    }

    private void showNow() {
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        frame.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = frame.getMeasuredWidth();
        int h = frame.getMeasuredHeight();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int centerX = at[0] + anchor.getWidth() / 2;
        int centerY = at[1] + anchor.getHeight() / 2;
        int x;
        int y;
        if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
            x = Math.max(0, Math.min(centerX - w / 2, screenWidth - w));
            y = gravity == Gravity.TOP ? at[1] - h : at[1] + anchor.getHeight();
            ((LinearLayout.LayoutParams) arrow.getLayoutParams()).leftMargin =
                    Math.max(0, Math.min(centerX - x - arrow.getLayoutParams().width / 2, w - arrow.getLayoutParams().width));
        } else {
            x = gravity == Gravity.LEFT ? at[0] - w : at[0] + anchor.getWidth();
            y = centerY - h / 2;
            ((LinearLayout.LayoutParams) arrow.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
        }
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** Finds a view in the tooltip's content. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) content.findViewById(id);
    }

    /** A triangle pointing at the anchor. */
    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int gravity;

        ArrowView(Context context, int color, int gravity) {
            super(context);
            paint.setColor(color);
            this.gravity = gravity;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            if (gravity == Gravity.BOTTOM) {          // tooltip below the anchor: points up
                path.moveTo(0, h); path.lineTo(w / 2, 0); path.lineTo(w, h);
            } else if (gravity == Gravity.TOP) {      // points down
                path.moveTo(0, 0); path.lineTo(w / 2, h); path.lineTo(w, 0);
            } else if (gravity == Gravity.LEFT) {     // points right
                path.moveTo(0, 0); path.lineTo(w, h / 2); path.lineTo(0, h);
            } else {                                  // points left
                path.moveTo(w, 0); path.lineTo(0, h / 2); path.lineTo(w, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int backgroundColor = Color.BLACK;
        private int arrowColor = Color.BLACK;
        private Integer textColor;
        private int gravity = Gravity.BOTTOM;
        private int contentLayout;
        private int textViewId;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private boolean focusable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder arrowColor(int color) {
            this.arrowColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder contentView(int layoutRes, int textViewId) {
            this.contentLayout = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        /** Accepted for the real API; this stand-in draws no overlay, so no highlight. */
        public Builder highlightShape(int shape) {
            return this;
        }

        /** Accepted for the real API; the tooltip is shown without animation. */
        public Builder animated(boolean animated) {
            return this;
        }

        /** Accepted for the real API; no overlay is drawn behind the tooltip. */
        public Builder transparentOverlay(boolean transparent) {
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public SimpleTooltip build() {
            if (context == null) throw new IllegalArgumentException("Context not specified.");
            if (anchorView == null) throw new IllegalArgumentException("Anchor view not specified.");
            return new SimpleTooltip(this);
        }
    }
}
