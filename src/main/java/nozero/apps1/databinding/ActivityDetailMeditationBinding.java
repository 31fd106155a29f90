/*
 * Keeps typed references to the views of the activity_detail_meditation layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and pass its root to bind. bind runs
 * thirty-six id lookups in a fixed order and takes the root itself as rvDetail, then hands all
 * thirty-seven views plus the root to the private constructor. The first lookup that returns null
 * ends the search and raises NullPointerException naming that id, so a constructed instance never
 * holds a null field. bind only reads the view tree, while the three-argument inflate may also add
 * the root to a parent.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import nozero.apps1.R;

public final class ActivityDetailMeditationBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object stored in rvDetail, because bind passes the
   * one cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddCollection;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnDelete;

  @NonNull
  public final RelativeLayout btnDownload;

  @NonNull
  public final RelativeLayout btnMulai;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgDurasi;

  @NonNull
  public final ImageView imgRound;

  @NonNull
  public final ImageView ivMeditation;

  /**
   * Declared as plain View, so any widget class carrying this id satisfies the lookup. Only its
   * presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnDownload;

  @NonNull
  public final LinearLayout lnTop;

  @NonNull
  public final NestedScrollView nsBackground;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView playText;

  @NonNull
  public final RecyclerView recycleMeditasiTerkait;

  @NonNull
  public final RecyclerView recycleSesi;

  /**
   * Not found by id: bind takes it from the root, so rvDetail == getRoot() always holds for an
   * instance.
   */
  @NonNull
  public final RelativeLayout rvDetail;

  @NonNull
  public final RelativeLayout rvHeader;

  @NonNull
  public final ShimmerFrameLayout shimmerDescDetailMeditation;

  @NonNull
  public final ShimmerFrameLayout shimmerDurationDetailMeditation;

  @NonNull
  public final ShimmerFrameLayout shimmerSesiDetailMeditation;

  @NonNull
  public final ShimmerFrameLayout shimmerTitleDetailMeditation;

  @NonNull
  public final TextView tabSesi;

  @NonNull
  public final LinearLayout terkaitLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSesiSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTerkait;

  @NonNull
  public final TextView tvTitle;

  /**
   * Like line, typed as View, so the lookup accepts whatever view class the layout uses for this
   * id.
   */
  @NonNull
  public final View viewDot;

  /**
   * Private, so the only way to get an instance is through bind, after every view except the root
   * has passed a null check. It stores the arguments without further checks.
   */
  private ActivityDetailMeditationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAddCollection, @NonNull RelativeLayout btnBack,
      @NonNull RelativeLayout btnDelete, @NonNull RelativeLayout btnDownload,
      @NonNull RelativeLayout btnMulai, @NonNull ImageView imgBack, @NonNull ImageView imgCheck,
      @NonNull ImageView imgDelete, @NonNull ImageView imgDownload, @NonNull ImageView imgDurasi,
      @NonNull ImageView imgRound, @NonNull ImageView ivMeditation, @NonNull View line,
      @NonNull LinearLayout lnDownload, @NonNull LinearLayout lnTop,
      @NonNull NestedScrollView nsBackground, @NonNull ProgressBar pbDownload,
      @NonNull ImageView playImage, @NonNull TextView playText,
      @NonNull RecyclerView recycleMeditasiTerkait, @NonNull RecyclerView recycleSesi,
      @NonNull RelativeLayout rvDetail, @NonNull RelativeLayout rvHeader,
      @NonNull ShimmerFrameLayout shimmerDescDetailMeditation,
      @NonNull ShimmerFrameLayout shimmerDurationDetailMeditation,
      @NonNull ShimmerFrameLayout shimmerSesiDetailMeditation,
      @NonNull ShimmerFrameLayout shimmerTitleDetailMeditation, @NonNull TextView tabSesi,
      @NonNull LinearLayout terkaitLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvDownload, @NonNull TextView tvDuration, @NonNull TextView tvSesiSize,
      @NonNull TextView tvStatus, @NonNull TextView tvTerkait, @NonNull TextView tvTitle,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.btnAddCollection = btnAddCollection;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnMulai = btnMulai;
    this.imgBack = imgBack;
    this.imgCheck = imgCheck;
    this.imgDelete = imgDelete;
    this.imgDownload = imgDownload;
    this.imgDurasi = imgDurasi;
    this.imgRound = imgRound;
    this.ivMeditation = ivMeditation;
    this.line = line;
    this.lnDownload = lnDownload;
    this.lnTop = lnTop;
    this.nsBackground = nsBackground;
    this.pbDownload = pbDownload;
    this.playImage = playImage;
    this.playText = playText;
    this.recycleMeditasiTerkait = recycleMeditasiTerkait;
    this.recycleSesi = recycleSesi;
    this.rvDetail = rvDetail;
    this.rvHeader = rvHeader;
    this.shimmerDescDetailMeditation = shimmerDescDetailMeditation;
    this.shimmerDurationDetailMeditation = shimmerDurationDetailMeditation;
    this.shimmerSesiDetailMeditation = shimmerSesiDetailMeditation;
    this.shimmerTitleDetailMeditation = shimmerTitleDetailMeditation;
    this.tabSesi = tabSesi;
    this.terkaitLayout = terkaitLayout;
    this.tvDescription = tvDescription;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvSesiSize = tvSesiSize;
    this.tvStatus = tvStatus;
    this.tvTerkait = tvTerkait;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, returning the view given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. The root therefore gets no layout params from a container,
   * and the caller must place it in the view hierarchy.
   */
  @NonNull
  public static ActivityDetailMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, the inflater would return the parent instead
    // of the layout root, and bind would then search the wrong tree. The parent still lets the
    // inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.activity_detail_meditation, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly. The root is
    // added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailMeditationBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    // id is reassigned before every lookup, so on break it holds exactly the id that was not
    // found. Checks run top to bottom, and only the first absent view is reported, even when
    // several are missing.
    missingId: {
      id = R.id.btn_add_collection;
      // findChildViewById returns a generic type inferred from this declaration. A view that has
      // the id but a different class therefore fails here with ClassCastException rather than
      // returning null.
      ImageView btnAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCollection == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      RelativeLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_download;
      RelativeLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_mulai;
      RelativeLayout btnMulai = ViewBindings.findChildViewById(rootView, id);
      if (btnMulai == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_durasi;
      ImageView imgDurasi = ViewBindings.findChildViewById(rootView, id);
      if (imgDurasi == null) {
        break missingId;
      }

      id = R.id.img_round;
      ImageView imgRound = ViewBindings.findChildViewById(rootView, id);
      if (imgRound == null) {
        break missingId;
      }

      id = R.id.iv_meditation;
      ImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      // Because the target type is View, no class mismatch is possible for this id. Only a missing
      // view ends the block.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ln_download;
      LinearLayout lnDownload = ViewBindings.findChildViewById(rootView, id);
      if (lnDownload == null) {
        break missingId;
      }

      id = R.id.ln_top;
      LinearLayout lnTop = ViewBindings.findChildViewById(rootView, id);
      if (lnTop == null) {
        break missingId;
      }

      id = R.id.ns_background;
      NestedScrollView nsBackground = ViewBindings.findChildViewById(rootView, id);
      if (nsBackground == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.play_text;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.recycle_meditasi_terkait;
      RecyclerView recycleMeditasiTerkait = ViewBindings.findChildViewById(rootView, id);
      if (recycleMeditasiTerkait == null) {
        break missingId;
      }

      id = R.id.recycle_sesi;
      RecyclerView recycleSesi = ViewBindings.findChildViewById(rootView, id);
      if (recycleSesi == null) {
        break missingId;
      }

      // Taken from the root rather than searched for: findChildViewById looks only beneath the
      // root, never at the root itself. id is not reassigned here, which is harmless because the
      // next step sets it again before any break can happen.
      RelativeLayout rvDetail = (RelativeLayout) rootView;

      id = R.id.rv_header;
      RelativeLayout rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      // The four shimmer containers come from the Facebook shimmer library. They are looked up the
      // same way as the other views, with the same class check at assignment.
      id = R.id.shimmer_desc_detail_meditation;
      ShimmerFrameLayout shimmerDescDetailMeditation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDescDetailMeditation == null) {
        break missingId;
      }

      id = R.id.shimmer_duration_detail_meditation;
      ShimmerFrameLayout shimmerDurationDetailMeditation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDurationDetailMeditation == null) {
        break missingId;
      }

      id = R.id.shimmer_sesi_detail_meditation;
      ShimmerFrameLayout shimmerSesiDetailMeditation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSesiDetailMeditation == null) {
        break missingId;
      }

      id = R.id.shimmer_title_detail_meditation;
      ShimmerFrameLayout shimmerTitleDetailMeditation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitleDetailMeditation == null) {
        break missingId;
      }

      id = R.id.tab_sesi;
      TextView tabSesi = ViewBindings.findChildViewById(rootView, id);
      if (tabSesi == null) {
        break missingId;
      }

      id = R.id.terkait_layout;
      LinearLayout terkaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (terkaitLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_sesi_size;
      TextView tvSesiSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSesiSize == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_terkait;
      TextView tvTerkait = ViewBindings.findChildViewById(rootView, id);
      if (tvTerkait == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, all thirty-six searched views are known to be
      // non-null.
      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Since rvDetail came from the same cast,
      // both fields refer to one RelativeLayout.
      return new ActivityDetailMeditationBinding((RelativeLayout) rootView, btnAddCollection,
          btnBack, btnDelete, btnDownload, btnMulai, imgBack, imgCheck, imgDelete, imgDownload,
          imgDurasi, imgRound, ivMeditation, line, lnDownload, lnTop, nsBackground, pbDownload,
          playImage, playText, recycleMeditasiTerkait, recycleSesi, rvDetail, rvHeader,
          shimmerDescDetailMeditation, shimmerDurationDetailMeditation, shimmerSesiDetailMeditation,
          shimmerTitleDetailMeditation, tabSesi, terkaitLayout, tvDescription, tvDownload,
          tvDuration, tvSesiSize, tvStatus, tvTerkait, tvTitle, viewDot);
    }
    // getResourceName converts the stored id into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id cannot be resolved from these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
