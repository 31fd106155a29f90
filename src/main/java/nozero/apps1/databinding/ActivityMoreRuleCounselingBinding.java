/*
 * Binds the rule counseling layout. Inflating R.layout.activity_more_rule_counseling leads into
 * bind, which requires three children (a back button, a header text and a web view) and keeps them
 * with the ConstraintLayout root. Lookups run in the order btn_back, tv_header, webview, and the
 * first one not found aborts with a NullPointerException naming it.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

/**
 * View binding for {@code activity_more_rule_counseling.xml}.
 * <p> Provides direct references to views defined in that layout without relying on {@code findViewById}.
 */
public final class ActivityMoreRuleCounselingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so all three fields are
   * always set.
   */
  private ActivityMoreRuleCounselingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView tvHeader, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvHeader = tvHeader;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreRuleCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreRuleCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to. The parent, if given, only supplies layout
    // params, and attaching follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_more_rule_counseling, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreRuleCounselingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports that id.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityMoreRuleCounselingBinding((ConstraintLayout) rootView, btnBack, tvHeader,
          webview);
    }
    // With tv_header missing, id equals R.id.tv_header at the break, webview is never looked up,
    // and the message carries tv_header's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
