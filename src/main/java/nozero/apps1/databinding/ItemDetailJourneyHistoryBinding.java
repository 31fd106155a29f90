/*
 * Binds the item_detail_journey_history layout to typed fields: a LinearLayout root holding a
 * RecyclerView and three TextViews. Both inflate overloads end in bind, and bind can also take a
 * root that is already inflated. A built instance always holds all four children, because bind
 * throws rather than returns when any of them is absent.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemDetailJourneyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvCentang;

  @NonNull
  public final TextView tvHari;

  @NonNull
  public final TextView tvTanggal;

  private ItemDetailJourneyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvActivity, @NonNull TextView tvCentang, @NonNull TextView tvHari,
      @NonNull TextView tvTanggal) {
    this.rootView = rootView;
    this.rvActivity = rvActivity;
    this.tvCentang = tvCentang;
    this.tvHari = tvHari;
    this.tvTanggal = tvTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailJourneyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailJourneyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching happens by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_journey_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailJourneyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first missing
    // view: if tv_centang is absent, lookups stop there and the message names tv_centang, not
    // tv_hari or tv_tanggal.
    missingId: {
      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_centang;
      TextView tvCentang = ViewBindings.findChildViewById(rootView, id);
      if (tvCentang == null) {
        break missingId;
      }

      id = R.id.tv_hari;
      TextView tvHari = ViewBindings.findChildViewById(rootView, id);
      if (tvHari == null) {
        break missingId;
      }

      id = R.id.tv_tanggal;
      TextView tvTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggal == null) {
        break missingId;
      }

      return new ItemDetailJourneyHistoryBinding((LinearLayout) rootView, rvActivity, tvCentang,
          tvHari, tvTanggal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
