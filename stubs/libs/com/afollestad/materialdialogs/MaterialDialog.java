// Stand-in for com.afollestad.material-dialogs:core 0.9 (MaterialDialog, its Builder and
// callbacks), written from the app's callers: a Dialog with a title, a message, single-choice items
// (radio buttons) and negative/positive buttons. A button runs its callback, then closes the
// dialog. With no positive button, tapping an item reports it at once and closes the dialog when
// the callback accepts it; with one, the chosen item is reported when the positive button is pressed.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private final Builder builder;
    private RadioGroup itemGroup;
    private int selectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.selectedIndex = builder.selectedIndex;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setContentView(buildContent());
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    private View buildContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, dp(12));
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            root.addView(content);
        }
        if (builder.items != null) {
            itemGroup = new RadioGroup(context);
            for (int i = 0; i < builder.items.length; i++) {
                RadioButton item = new RadioButton(context);
                item.setId(View.generateViewId());
                item.setText(builder.items[i]);
                item.setChecked(i == selectedIndex);
                final int which = i;
                item.setOnClickListener(v -> onItemTapped(which, v));
                itemGroup.addView(item);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(itemGroup);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // This stub builds no neutral button, though the real dialog can show one beside the
        // negative and positive buttons.
        addButton(buttons, builder.negativeText, DialogAction.NEGATIVE);
        addButton(buttons, builder.positiveText, DialogAction.POSITIVE);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void addButton(LinearLayout bar, CharSequence text, DialogAction action) {
        if (text == null) return;
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> onButton(action));
        bar.addView(button);
    }

    private void onItemTapped(int which, View itemView) {
        if (builder.positiveText != null) {
            selectedIndex = which;
            return;
        }
        if (builder.singleChoiceCallback.onSelection(this, itemView, which, builder.items[which])) {
            selectedIndex = which;
            dismiss();
        } else if (selectedIndex >= 0) {
            itemGroup.check(itemGroup.getChildAt(selectedIndex).getId());
        } else {
            itemGroup.clearCheck();
        }
    }

    private void onButton(DialogAction which) {
        if (which == DialogAction.POSITIVE && builder.singleChoiceCallback != null && selectedIndex >= 0) {
            builder.singleChoiceCallback.onSelection(this, itemGroup.getChildAt(selectedIndex),
                    selectedIndex, builder.items[selectedIndex]);
        }
        SingleButtonCallback callback = which == DialogAction.POSITIVE ? builder.onPositive : builder.onNegative;
        if (callback != null) callback.onClick(this, which);
        dismiss();
    }

    public static class Builder {
        protected final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private CharSequence[] items;
        private int selectedIndex = -1;
        private ListCallbackSingleChoice singleChoiceCallback;
        private boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder items(int itemsRes) {
            this.items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        /** Concerns input dialogs, which no caller builds; accepted for the real API. */
        public Builder alwaysCallInputCallback() {
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, @NonNull ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
