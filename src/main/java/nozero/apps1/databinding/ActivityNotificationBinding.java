/*
 * Binds the notification settings layout. Inflating R.layout.activity_notification feeds bind,
 * which finds two RelativeLayout controls, a LinearLayout, two Buttons and a title TextView under
 * the LinearLayout root. The binding is built once and its fields are final, so it keeps pointing
 * at the views found at bind time. Lookup order matters only for error reporting: the first absent
 * id ends binding with a NullPointerException.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * View binding for {@code activity_notification.xml}.
 * <p> Provides direct references to views defined in that layout without relying on {@code findViewById}.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnInfo;

  /**
   * Typed as LinearLayout, so bind's generic findChildViewById infers that type. A view with this
   * id of another class would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout btnReminderNotification;

  /**
   * Both switchNotification fields are typed Button, so only Button and View methods are available
   * through them.
   */
  @NonNull
  public final Button switchNotificationEmail;

  @NonNull
  public final Button switchNotificationWhatsapp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind invokes it after all six children are found, so every field is non-null.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RelativeLayout btnInfo,
      @NonNull LinearLayout btnReminderNotification, @NonNull Button switchNotificationEmail,
      @NonNull Button switchNotificationWhatsapp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnReminderNotification = btnReminderNotification;
    this.switchNotificationEmail = switchNotificationEmail;
    this.switchNotificationWhatsapp = switchNotificationWhatsapp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, producing a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of the flag. Attaching is done by the addView below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports that id.
    int id;
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_info;
      RelativeLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_reminder_notification;
      LinearLayout btnReminderNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnReminderNotification == null) {
        break missingId;
      }

      id = R.id.switch_notification_email;
      Button switchNotificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationEmail == null) {
        break missingId;
      }

      id = R.id.switch_notification_whatsapp;
      Button switchNotificationWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. If btn_reminder_notification was missing, bind
      // would already have stopped with id equal to R.id.btn_reminder_notification, and the three
      // later ids would never have been searched.
      return new ActivityNotificationBinding((LinearLayout) rootView, btnBack, btnInfo,
          btnReminderNotification, switchNotificationEmail, switchNotificationWhatsapp, tvTitle);
    }
    // Resolves the int id that caused the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
