/*
 * Binds the recommendations screen, whose root is a NestedScrollView. The inflate overloads
 * inflate the layout and pass its root to bind, which resolves eight child views and hands them to
 * the private constructor. Three RecyclerView fields sit alongside three LinearLayout containers,
 * a back control and a title, all held as final references for the binding's lifetime. bind throws
 * NullPointerException naming the first child id it cannot find, so a returned binding has every
 * field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ActivityRecommendationAllBinding implements ViewBinding {
  /**
   * The scroll container at the top of the layout; getRoot returns it with this concrete type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed RelativeLayout rather than Button, so any click handling goes on this layout view.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout layoutRekom;

  @NonNull
  public final LinearLayout lnJournal;

  @NonNull
  public final LinearLayout lnLelap;

  @NonNull
  public final RecyclerView recycleJournal;

  @NonNull
  public final RecyclerView recycleLelap;

  @NonNull
  public final RecyclerView recycleRekom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind; several parameters share a type, so the argument order there must match
   * this list exactly.
   */
  private ActivityRecommendationAllBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout btnBack, @NonNull LinearLayout layoutRekom,
      @NonNull LinearLayout lnJournal, @NonNull LinearLayout lnLelap,
      @NonNull RecyclerView recycleJournal, @NonNull RecyclerView recycleLelap,
      @NonNull RecyclerView recycleRekom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutRekom = layoutRekom;
    this.lnJournal = lnJournal;
    this.lnLelap = lnLelap;
    this.recycleJournal = recycleJournal;
    this.recycleLelap = recycleLelap;
    this.recycleRekom = recycleRekom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendationAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendationAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attach stays false so bind receives the layout
    // root, and the explicit attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommendation_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendationAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Eight lookups in field order; for example, a layout without recycle_rekom passes the first
    // six, breaks on the seventh and reports that id.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_rekom;
      LinearLayout layoutRekom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRekom == null) {
        break missingId;
      }

      id = R.id.ln_journal;
      LinearLayout lnJournal = ViewBindings.findChildViewById(rootView, id);
      if (lnJournal == null) {
        break missingId;
      }

      id = R.id.ln_lelap;
      LinearLayout lnLelap = ViewBindings.findChildViewById(rootView, id);
      if (lnLelap == null) {
        break missingId;
      }

      id = R.id.recycle_journal;
      RecyclerView recycleJournal = ViewBindings.findChildViewById(rootView, id);
      if (recycleJournal == null) {
        break missingId;
      }

      id = R.id.recycle_lelap;
      RecyclerView recycleLelap = ViewBindings.findChildViewById(rootView, id);
      if (recycleLelap == null) {
        break missingId;
      }

      id = R.id.recycle_rekom;
      RecyclerView recycleRekom = ViewBindings.findChildViewById(rootView, id);
      if (recycleRekom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a NestedScrollView.
      return new ActivityRecommendationAllBinding((NestedScrollView) rootView, btnBack, layoutRekom,
          lnJournal, lnLelap, recycleJournal, recycleLelap, recycleRekom, tvTitle);
    }
    // Runs only after a break, converting the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
