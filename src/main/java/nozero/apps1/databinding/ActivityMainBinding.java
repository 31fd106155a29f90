/*
 * Gives typed access to eighteen required views of the activity_main layout under a
 * ConstraintLayout root: six LinearLayouts, six ImageViews, five TextViews and one RelativeLayout.
 * Both inflate overloads create the tree from the layout and pass its root to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves the ids one at a time and builds the binding
 * only if all eighteen resolve. Otherwise it throws NullPointerException naming the first id that
 * did not.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot as a ConstraintLayout, the same type bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * badge is an ImageView and is required like every other view, so bind throws if the layout
   * lacks it.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnJournal;

  @NonNull
  public final LinearLayout btnJourney;

  @NonNull
  public final LinearLayout btnKonseling;

  @NonNull
  public final LinearLayout btnMediasi;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivJournal;

  /**
   * The iv and tv ids follow no single scheme: iv_journey2 and tv_journal2 carry a suffix that
   * iv_journal and tv_journey lack. Each field therefore maps to its exact id, and a rename in the
   * layout must be matched one to one here.
   */
  @NonNull
  public final ImageView ivJourney2;

  @NonNull
  public final ImageView ivKonseling;

  @NonNull
  public final ImageView ivMediasi;

  @NonNull
  public final LinearLayout lnMenuBottom;

  /**
   * rvContent is a RelativeLayout, not a RecyclerView. bind only locates it and puts nothing
   * inside it.
   */
  @NonNull
  public final RelativeLayout rvContent;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvJournal2;

  @NonNull
  public final TextView tvJourney;

  @NonNull
  public final TextView tvKonseling;

  @NonNull
  public final TextView tvMediasi;

  /**
   * Private and reached only from bind once all eighteen lookups returned non-null views, so every
   * public field of a returned binding is non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull LinearLayout btnHome, @NonNull LinearLayout btnJournal,
      @NonNull LinearLayout btnJourney, @NonNull LinearLayout btnKonseling,
      @NonNull LinearLayout btnMediasi, @NonNull ImageView ivHome, @NonNull ImageView ivJournal,
      @NonNull ImageView ivJourney2, @NonNull ImageView ivKonseling, @NonNull ImageView ivMediasi,
      @NonNull LinearLayout lnMenuBottom, @NonNull RelativeLayout rvContent,
      @NonNull TextView tvHome, @NonNull TextView tvJournal2, @NonNull TextView tvJourney,
      @NonNull TextView tvKonseling, @NonNull TextView tvMediasi) {
    this.rootView = rootView;
    this.badge = badge;
    this.btnHome = btnHome;
    this.btnJournal = btnJournal;
    this.btnJourney = btnJourney;
    this.btnKonseling = btnKonseling;
    this.btnMediasi = btnMediasi;
    this.ivHome = ivHome;
    this.ivJournal = ivJournal;
    this.ivJourney2 = ivJourney2;
    this.ivKonseling = ivKonseling;
    this.ivMediasi = ivMediasi;
    this.lnMenuBottom = lnMenuBottom;
    this.rvContent = rvContent;
    this.tvHome = tvHome;
    this.tvJournal2 = tvJournal2;
    this.tvJourney = tvJourney;
    this.tvKonseling = tvKonseling;
    this.tvMediasi = tvMediasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters are ignored and the caller
   * must place the root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation. Adding the root happens afterwards
   * and only when attachToParent is true, in which case a null parent makes addView throw.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eighteen ids are tried in alphabetical order, from badge to tv_mediasi. With btn_journal
   * and iv_home both absent, id still holds btn_journal at the break, and the message names only
   * it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btn_home;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_journal;
      LinearLayout btnJournal = ViewBindings.findChildViewById(rootView, id);
      if (btnJournal == null) {
        break missingId;
      }

      id = R.id.btn_journey;
      LinearLayout btnJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnJourney == null) {
        break missingId;
      }

      id = R.id.btn_konseling;
      LinearLayout btnKonseling = ViewBindings.findChildViewById(rootView, id);
      if (btnKonseling == null) {
        break missingId;
      }

      id = R.id.btn_mediasi;
      LinearLayout btnMediasi = ViewBindings.findChildViewById(rootView, id);
      if (btnMediasi == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_journal;
      ImageView ivJournal = ViewBindings.findChildViewById(rootView, id);
      if (ivJournal == null) {
        break missingId;
      }

      id = R.id.iv_journey2;
      ImageView ivJourney2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJourney2 == null) {
        break missingId;
      }

      id = R.id.iv_konseling;
      ImageView ivKonseling = ViewBindings.findChildViewById(rootView, id);
      if (ivKonseling == null) {
        break missingId;
      }

      id = R.id.iv_mediasi;
      ImageView ivMediasi = ViewBindings.findChildViewById(rootView, id);
      if (ivMediasi == null) {
        break missingId;
      }

      // findChildViewById's result is cast at this assignment, so a different element type for
      // ln_menu_bottom throws ClassCastException here rather than breaking to the missing-view
      // error.
      id = R.id.ln_menu_bottom;
      LinearLayout lnMenuBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnMenuBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RelativeLayout rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_journal2;
      TextView tvJournal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJournal2 == null) {
        break missingId;
      }

      id = R.id.tv_journey;
      TextView tvJourney = ViewBindings.findChildViewById(rootView, id);
      if (tvJourney == null) {
        break missingId;
      }

      id = R.id.tv_konseling;
      TextView tvKonseling = ViewBindings.findChildViewById(rootView, id);
      if (tvKonseling == null) {
        break missingId;
      }

      id = R.id.tv_mediasi;
      TextView tvMediasi = ViewBindings.findChildViewById(rootView, id);
      if (tvMediasi == null) {
        break missingId;
      }

      // Runs only after every lookup passed. The unchecked cast means a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, badge, btnHome, btnJournal,
          btnJourney, btnKonseling, btnMediasi, ivHome, ivJournal, ivJourney2, ivKonseling,
          ivMediasi, lnMenuBottom, rvContent, tvHome, tvJournal2, tvJourney, tvKonseling,
          tvMediasi);
    }
    // getResourceName expands the failed id into its package:type/entry name, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
