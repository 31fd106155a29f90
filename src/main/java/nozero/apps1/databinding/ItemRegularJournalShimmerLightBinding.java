/*
 * Holds typed references to the shimmer placeholder layout item_regular_journal_shimmer_light,
 * whose root is a ShimmerFrameLayout, plus its lnMeditation row and tvDetail view. Both inflate
 * overloads end in bind, which looks up the two children by id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ItemRegularJournalShimmerLightBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout lnMeditation;

  /**
   * Held as a plain View, so callers must cast it to call anything more specific.
   */
  @NonNull
  public final View tvDetail;

  private ItemRegularJournalShimmerLightBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout lnMeditation, @NonNull View tvDetail) {
    this.rootView = rootView;
    this.lnMeditation = lnMeditation;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegularJournalShimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularJournalShimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_regular_journal_shimmer_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegularJournalShimmerLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ln_meditation;
      // Here lnMeditation is a child found by id, not the root as in ItemRegularJournalBinding.
      LinearLayout lnMeditation = ViewBindings.findChildViewById(rootView, id);
      if (lnMeditation == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      View tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ShimmerFrameLayout.
      return new ItemRegularJournalShimmerLightBinding((ShimmerFrameLayout) rootView, lnMeditation,
          tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
