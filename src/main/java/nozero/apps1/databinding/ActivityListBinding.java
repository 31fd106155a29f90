/*
 * Binds the activity_list layout, whose root is a CoordinatorLayout, to fifteen typed fields. They
 * cover a back control, two buttons, three EditText inputs, a Switch, a ProgressBar, a
 * RecyclerView, a WebView and several containers. Both inflate methods end in bind, which looks
 * the ids up in field order and throws on the first one absent, so an instance only exists with
 * every field non-null.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and no cast can fail for it.
   */
  @NonNull
  public final View bgCard;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnCancelCc;

  @NonNull
  public final Button btnCheckCc;

  @NonNull
  public final EditText edtCvv;

  @NonNull
  public final EditText edtMasa;

  @NonNull
  public final EditText edtNomor;

  @NonNull
  public final LinearLayout lnBottom;

  /**
   * Typed as ScrollView, unlike the LinearLayout fields beside it. A layout that gives this id
   * another class makes bind throw a ClassCastException.
   */
  @NonNull
  public final ScrollView lnCard;

  @NonNull
  public final LinearLayout lnScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final Switch switchCc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private ActivityListBinding(@NonNull CoordinatorLayout rootView, @NonNull View bgCard,
      @NonNull RelativeLayout btnBack, @NonNull Button btnCancelCc, @NonNull Button btnCheckCc,
      @NonNull EditText edtCvv, @NonNull EditText edtMasa, @NonNull EditText edtNomor,
      @NonNull LinearLayout lnBottom, @NonNull ScrollView lnCard, @NonNull LinearLayout lnScroll,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleList, @NonNull Switch switchCc,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.btnBack = btnBack;
    this.btnCancelCc = btnCancelCc;
    this.btnCheckCc = btnCheckCc;
    this.edtCvv = edtCvv;
    this.edtMasa = edtMasa;
    this.edtNomor = edtNomor;
    this.lnBottom = lnBottom;
    this.lnCard = lnCard;
    this.lnScroll = lnScroll;
    this.progressBar = progressBar;
    this.recycleList = recycleList;
    this.switchCc = switchCc;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then attaches by hand, so the returned root is the
    // CoordinatorLayout itself and not parent. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.bg_card;
      // For example, if edt_masa and webview were both absent, the break happens at edt_masa and
      // only that name is reported, because lookups follow field order.
      View bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel_cc;
      Button btnCancelCc = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCc == null) {
        break missingId;
      }

      id = R.id.btn_check_cc;
      Button btnCheckCc = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCc == null) {
        break missingId;
      }

      id = R.id.edt_cvv;
      EditText edtCvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCvv == null) {
        break missingId;
      }

      id = R.id.edt_masa;
      EditText edtMasa = ViewBindings.findChildViewById(rootView, id);
      if (edtMasa == null) {
        break missingId;
      }

      id = R.id.edt_nomor;
      EditText edtNomor = ViewBindings.findChildViewById(rootView, id);
      if (edtNomor == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.ln_card;
      ScrollView lnCard = ViewBindings.findChildViewById(rootView, id);
      if (lnCard == null) {
        break missingId;
      }

      id = R.id.ln_scroll;
      LinearLayout lnScroll = ViewBindings.findChildViewById(rootView, id);
      if (lnScroll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.switch_cc;
      Switch switchCc = ViewBindings.findChildViewById(rootView, id);
      if (switchCc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The only point that checks the root type: a layout rooted in anything but
      // CoordinatorLayout throws a ClassCastException here.
      return new ActivityListBinding((CoordinatorLayout) rootView, bgCard, btnBack, btnCancelCc,
          btnCheckCc, edtCvv, edtMasa, edtNomor, lnBottom, lnCard, lnScroll, progressBar,
          recycleList, switchCc, tvTitle, webview);
    }
    // Converts the stored int id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
