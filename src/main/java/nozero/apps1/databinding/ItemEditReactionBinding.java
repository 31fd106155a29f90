/*
 * Binds the item_edit_reaction layout to typed fields: a LinearLayout root with an EditText, a
 * nested LinearLayout, a RadioGroup and a TextView. inflate creates the tree and bind resolves
 * each child by ID. The private constructor is reached only from bind, once all four children are
 * found.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nozero.apps1.R;

public final class ItemEditReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReaction;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RadioGroup rgInput;

  @NonNull
  public final TextView tvDesc;

  private ItemEditReactionBinding(@NonNull LinearLayout rootView, @NonNull EditText etReaction,
      @NonNull LinearLayout llInput, @NonNull RadioGroup rgInput, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.etReaction = etReaction;
    this.llInput = llInput;
    this.rgInput = rgInput;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; passing parent still lets layout params be generated from it.
    View root = inflater.inflate(R.layout.item_edit_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditReactionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to the
    // missing view. With et_reaction found but ll_input absent, the message names ll_input.
    missingId: {
      id = R.id.et_reaction;
      EditText etReaction = ViewBindings.findChildViewById(rootView, id);
      if (etReaction == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rg_input;
      RadioGroup rgInput = ViewBindings.findChildViewById(rootView, id);
      if (rgInput == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemEditReactionBinding((LinearLayout) rootView, etReaction, llInput, rgInput,
          tvDesc);
    }
    // Reached only through a break, so id here is always one of the four IDs that were looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
