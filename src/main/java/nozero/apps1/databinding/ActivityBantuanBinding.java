/*
 * Binds the activity_bantuan layout, whose root is a CoordinatorLayout, to a back control, four
 * LinearLayouts named as buttons and a title TextView. inflate creates the tree and passes it to
 * bind. bind finds the six children in turn and either builds the instance through the private
 * constructor or throws on the first absent id. Once an instance exists, every field is final and
 * non-null.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityBantuanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  /**
   * btnBayar, btnFaq, btnKonseling and btnMeditasi are LinearLayouts, not Buttons, so the layout
   * must declare a LinearLayout or a subclass under each of these ids for bind's assignments to
   * succeed.
   */
  @NonNull
  public final LinearLayout btnBayar;

  @NonNull
  public final LinearLayout btnFaq;

  @NonNull
  public final LinearLayout btnKonseling;

  @NonNull
  public final LinearLayout btnMeditasi;

  @NonNull
  public final TextView tvTitle;

  private ActivityBantuanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull LinearLayout btnBayar, @NonNull LinearLayout btnFaq,
      @NonNull LinearLayout btnKonseling, @NonNull LinearLayout btnMeditasi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBayar = btnBayar;
    this.btnFaq = btnFaq;
    this.btnKonseling = btnKonseling;
    this.btnMeditasi = btnMeditasi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBantuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBantuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching happens below, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_bantuan, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBantuanBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks run in field order; if both btn_faq and tv_title are missing, the error names
    // btn_faq.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bayar;
      LinearLayout btnBayar = ViewBindings.findChildViewById(rootView, id);
      if (btnBayar == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      LinearLayout btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_konseling;
      LinearLayout btnKonseling = ViewBindings.findChildViewById(rootView, id);
      if (btnKonseling == null) {
        break missingId;
      }

      id = R.id.btn_meditasi;
      LinearLayout btnMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (btnMeditasi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last check: a root of another class passes every lookup
      // and still fails here.
      return new ActivityBantuanBinding((CoordinatorLayout) rootView, btnBack, btnBayar, btnFaq,
          btnKonseling, btnMeditasi, tvTitle);
    }
    // id still holds the value from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
