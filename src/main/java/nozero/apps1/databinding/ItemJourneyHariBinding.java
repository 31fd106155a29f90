/*
 * Binds the item_journey_hari layout, whose LinearLayout root also serves as the lnButton field,
 * plus three children found by id. inflate inflates detached, attaches on request, and passes the
 * root to bind. bind casts the root first, then searches pb_bubble, tv_center and tv_tgl in that
 * order. It throws a NullPointerException naming the first id that is absent.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemJourneyHariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so lnButton and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final ProgressBar pbBubble;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvTgl;

  private ItemJourneyHariBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnButton,
      @NonNull ProgressBar pbBubble, @NonNull TextView tvCenter, @NonNull TextView tvTgl) {
    this.rootView = rootView;
    this.lnButton = lnButton;
    this.pbBubble = pbBubble;
    this.tvCenter = tvCenter;
    this.tvTgl = tvTgl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyHariBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyHariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is the layout root that bind expects.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_journey_hari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyHariBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Only three ids are searched. id stays unassigned until the first lookup, and every break
    // happens after an assignment, so the throw always has a defined id to report.
    missingId: {
      // If the root is not a LinearLayout, this cast throws ClassCastException before any child
      // lookup runs.
      LinearLayout lnButton = (LinearLayout) rootView;

      id = R.id.pb_bubble;
      ProgressBar pbBubble = ViewBindings.findChildViewById(rootView, id);
      if (pbBubble == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_tgl;
      TextView tvTgl = ViewBindings.findChildViewById(rootView, id);
      if (tvTgl == null) {
        break missingId;
      }

      // rootView and lnButton are passed the same object, so changes through either field affect
      // one view.
      return new ItemJourneyHariBinding((LinearLayout) rootView, lnButton, pbBubble, tvCenter,
          tvTgl);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
