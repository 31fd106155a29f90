/*
 * Holds typed references to the views of the activity_chat_counseling layout, so callers reach
 * each widget through a field instead of repeated lookups. Both inflate overloads build the view
 * tree from that layout and hand its root to bind. bind looks up every required child by ID in a
 * fixed order and passes them all to the private constructor. It either returns a binding with
 * every field set or throws NullPointerException naming the first ID it could not find, so a
 * caller never gets a half-filled binding. The object keeps no state besides these final
 * references, and the root it wraps must be a CoordinatorLayout.
 */
package nozero.apps1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import nozero.apps1.R;

public final class ActivityChatCounselingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract. Its
   * type comes from the cast in bind, so the layout's top-level element has to stay a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView alarmMember;

  @NonNull
  public final ImageView alarmPsikolog;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final LinearLayout btnAttachCamera;

  @NonNull
  public final LinearLayout btnAttachDoc;

  @NonNull
  public final LinearLayout btnAttachGallery;

  @NonNull
  public final ImageView btnAttachMessage;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final Button btnStartMeditasi;

  @NonNull
  public final ImageView btnTemplateMessage;

  /**
   * The two Chronometer fields are separate widgets with their own IDs, chronometer_member and
   * chronometer_psikolog. Starting, stopping or setting the base of one has no effect on the
   * other.
   */
  @NonNull
  public final Chronometer chronometerMember;

  @NonNull
  public final Chronometer chronometerPsikolog;

  @NonNull
  public final ImageButton closeReply;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageButton imageCancel;

  @NonNull
  public final ImageButton imageCopy;

  @NonNull
  public final ImageButton imageDelete;

  @NonNull
  public final ImageButton imageReply;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as CircleImageView from the de.hdodenhof library rather than a plain ImageView. The
   * layout element with ID img_profile has to be that class, or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView ivDropPsikolog;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReplyFile;

  @NonNull
  public final ImageView ivReplyPhoto;

  @NonNull
  public final TextView lengthEdt;

  /**
   * Typed as a plain View, so only View methods are available through it. The line_top element can
   * be any widget class without changing this field.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final LinearLayout lnOnline;

  @NonNull
  public final LinearLayout lnProfile;

  @NonNull
  public final LinearLayout lnSesiPsikolog;

  @NonNull
  public final LinearLayout lnStatusMember;

  @NonNull
  public final LinearLayout lnStatusPsikolog;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field and rvTemplateChat are the only RecyclerView references in the binding. An adapter
   * or layout manager for the message list is attached through one of these two, not through
   * rvChat.
   */
  @NonNull
  public final RecyclerView recycleChat;

  /**
   * Despite its name, this field holds the LinearLayout with ID rv_chat, not a RecyclerView.
   * Calling RecyclerView methods on it does not compile; the RecyclerViews are recycleChat and
   * rvTemplateChat.
   */
  @NonNull
  public final LinearLayout rvChat;

  @NonNull
  public final RecyclerView rvTemplateChat;

  @NonNull
  public final TextView timeMember;

  @NonNull
  public final TextView timePsikolog;

  @NonNull
  public final TextView tvCountSelected;

  @NonNull
  public final TextView tvDateNote;

  @NonNull
  public final TextView tvDetailSesi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusMember;

  @NonNull
  public final TextView tvStatusPsikolog;

  @NonNull
  public final TextView tvTyping;

  @NonNull
  public final TextView tvWhoreply;

  @NonNull
  public final LinearLayout viewAction;

  @NonNull
  public final LinearLayout viewAttachment;

  @NonNull
  public final LinearLayout viewReply;

  /**
   * Only stores the arguments, with no lookups or checks of its own. bind has already proved that
   * each argument is non-null and of the declared type before calling it.
   */
  private ActivityChatCounselingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView alarmMember, @NonNull ImageView alarmPsikolog,
      @NonNull CardView bottomLayout, @NonNull LinearLayout btnAttachCamera,
      @NonNull LinearLayout btnAttachDoc, @NonNull LinearLayout btnAttachGallery,
      @NonNull ImageView btnAttachMessage, @NonNull RelativeLayout btnBack, @NonNull Button btnNext,
      @NonNull ImageView btnSendMessage, @NonNull Button btnStartMeditasi,
      @NonNull ImageView btnTemplateMessage, @NonNull Chronometer chronometerMember,
      @NonNull Chronometer chronometerPsikolog, @NonNull ImageButton closeReply,
      @NonNull EditText edtMessage, @NonNull ImageButton imageCancel, @NonNull ImageButton imageCopy,
      @NonNull ImageButton imageDelete, @NonNull ImageButton imageReply, @NonNull ImageView imgBack,
      @NonNull CircleImageView imgProfile, @NonNull ImageView ivDropPsikolog,
      @NonNull ImageView ivHelp, @NonNull ImageView ivHistory, @NonNull ImageView ivMore,
      @NonNull ImageView ivReplyFile, @NonNull ImageView ivReplyPhoto, @NonNull TextView lengthEdt,
      @NonNull View lineTop, @NonNull LinearLayout lnHeader, @NonNull LinearLayout lnOnline,
      @NonNull LinearLayout lnProfile, @NonNull LinearLayout lnSesiPsikolog,
      @NonNull LinearLayout lnStatusMember, @NonNull LinearLayout lnStatusPsikolog,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleChat,
      @NonNull LinearLayout rvChat, @NonNull RecyclerView rvTemplateChat,
      @NonNull TextView timeMember, @NonNull TextView timePsikolog,
      @NonNull TextView tvCountSelected, @NonNull TextView tvDateNote,
      @NonNull TextView tvDetailSesi, @NonNull TextView tvName, @NonNull TextView tvReply,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusMember,
      @NonNull TextView tvStatusPsikolog, @NonNull TextView tvTyping, @NonNull TextView tvWhoreply,
      @NonNull LinearLayout viewAction, @NonNull LinearLayout viewAttachment,
      @NonNull LinearLayout viewReply) {
    // Every assignment targets a final field, so these references stay fixed for the life of the
    // binding. They point into the view tree and copy none of it, so a change made through a field
    // shows on screen directly.
    this.rootView = rootView;
    this.alarmMember = alarmMember;
    this.alarmPsikolog = alarmPsikolog;
    this.bottomLayout = bottomLayout;
    this.btnAttachCamera = btnAttachCamera;
    this.btnAttachDoc = btnAttachDoc;
    this.btnAttachGallery = btnAttachGallery;
    this.btnAttachMessage = btnAttachMessage;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSendMessage = btnSendMessage;
    this.btnStartMeditasi = btnStartMeditasi;
    this.btnTemplateMessage = btnTemplateMessage;
    this.chronometerMember = chronometerMember;
    this.chronometerPsikolog = chronometerPsikolog;
    this.closeReply = closeReply;
    this.edtMessage = edtMessage;
    this.imageCancel = imageCancel;
    this.imageCopy = imageCopy;
    this.imageDelete = imageDelete;
    this.imageReply = imageReply;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.ivDropPsikolog = ivDropPsikolog;
    this.ivHelp = ivHelp;
    this.ivHistory = ivHistory;
    this.ivMore = ivMore;
    this.ivReplyFile = ivReplyFile;
    this.ivReplyPhoto = ivReplyPhoto;
    this.lengthEdt = lengthEdt;
    this.lineTop = lineTop;
    this.lnHeader = lnHeader;
    this.lnOnline = lnOnline;
    this.lnProfile = lnProfile;
    this.lnSesiPsikolog = lnSesiPsikolog;
    this.lnStatusMember = lnStatusMember;
    this.lnStatusPsikolog = lnStatusPsikolog;
    this.progressBar = progressBar;
    this.recycleChat = recycleChat;
    this.rvChat = rvChat;
    this.rvTemplateChat = rvTemplateChat;
    this.timeMember = timeMember;
    this.timePsikolog = timePsikolog;
    this.tvCountSelected = tvCountSelected;
    this.tvDateNote = tvDateNote;
    this.tvDetailSesi = tvDetailSesi;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvStatus = tvStatus;
    this.tvStatusMember = tvStatusMember;
    this.tvStatusPsikolog = tvStatusPsikolog;
    this.tvTyping = tvTyping;
    this.tvWhoreply = tvWhoreply;
    this.viewAction = viewAction;
    this.viewAttachment = viewAttachment;
    this.viewReply = viewReply;
  }

  /**
   * Returns the same CoordinatorLayout that bind received. An activity would normally pass this to
   * setContentView after calling the one-argument inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The returned root is therefore detached
   * and has no parent layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityChatCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since parent.addView is
   * then called on it and a null parent throws NullPointerException. With parent non-null and
   * attachToParent false, parent only supplies layout params and the root stays detached.
   */
  @NonNull
  public static ActivityChatCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asked for it. The inflater then returns the
    // inflated root itself rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_chat_counseling, parent, false);
    // Attaching here, after inflation, gives the same end result as attaching during inflate while
    // keeping root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing view therefore throws only after the root has already
    // been added to parent, and the exception leaves it there.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or obtained elsewhere,
   * such as an included view. rootView must be a CoordinatorLayout, or the cast in the return
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityChatCounselingBinding bind(@NonNull View rootView) {
    // Records which resource ID was looked up last. When a lookup fails, the code after the
    // labeled block reads this variable to report which view was missing.
    int id;
    // Labeled block used as a single exit for failure. Every null check breaks out of it, while
    // success returns from inside it, so reaching the code after the block always means some
    // lookup failed.
    missingId: {
      // The ID is stored before each lookup, not after, so that a break leaves id holding the ID
      // of the view that was not found. For example, if alarm_psikolog is absent, the break
      // happens with id set to R.id.alarm_psikolog.
      id = R.id.alarm_member;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants and
      // returns null when no match exists. The result is assigned to ImageView without a check, so
      // a view with this ID but an unrelated class throws ClassCastException instead of being
      // reported as missing.
      ImageView alarmMember = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, so only the first absent ID is reported. Others that may
      // also be missing are never checked.
      if (alarmMember == null) {
        break missingId;
      }

      id = R.id.alarm_psikolog;
      ImageView alarmPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (alarmPsikolog == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_attach_camera;
      LinearLayout btnAttachCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachCamera == null) {
        break missingId;
      }

      id = R.id.btn_attach_doc;
      LinearLayout btnAttachDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachDoc == null) {
        break missingId;
      }

      id = R.id.btn_attach_gallery;
      LinearLayout btnAttachGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachGallery == null) {
        break missingId;
      }

      id = R.id.btn_attach_message;
      ImageView btnAttachMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachMessage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      ImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btn_start_meditasi;
      Button btnStartMeditasi = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMeditasi == null) {
        break missingId;
      }

      id = R.id.btn_template_message;
      ImageView btnTemplateMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplateMessage == null) {
        break missingId;
      }

      id = R.id.chronometer_member;
      Chronometer chronometerMember = ViewBindings.findChildViewById(rootView, id);
      if (chronometerMember == null) {
        break missingId;
      }

      id = R.id.chronometer_psikolog;
      Chronometer chronometerPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (chronometerPsikolog == null) {
        break missingId;
      }

      id = R.id.close_reply;
      ImageButton closeReply = ViewBindings.findChildViewById(rootView, id);
      if (closeReply == null) {
        break missingId;
      }

      id = R.id.edt_message;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.image_cancel;
      ImageButton imageCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.image_copy;
      ImageButton imageCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageButton imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_reply;
      ImageButton imageReply = ViewBindings.findChildViewById(rootView, id);
      if (imageReply == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.iv_drop_psikolog;
      ImageView ivDropPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (ivDropPsikolog == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_reply_file;
      ImageView ivReplyFile = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyFile == null) {
        break missingId;
      }

      id = R.id.iv_reply_photo;
      ImageView ivReplyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyPhoto == null) {
        break missingId;
      }

      id = R.id.length_edt;
      TextView lengthEdt = ViewBindings.findChildViewById(rootView, id);
      if (lengthEdt == null) {
        break missingId;
      }

      id = R.id.line_top;
      // A View lookup accepts any widget class, so this check only catches a missing line_top ID,
      // never a changed element type.
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ln_header;
      LinearLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnHeader == null) {
        break missingId;
      }

      id = R.id.ln_online;
      LinearLayout lnOnline = ViewBindings.findChildViewById(rootView, id);
      if (lnOnline == null) {
        break missingId;
      }

      id = R.id.ln_profile;
      LinearLayout lnProfile = ViewBindings.findChildViewById(rootView, id);
      if (lnProfile == null) {
        break missingId;
      }

      id = R.id.ln_sesi_psikolog;
      LinearLayout lnSesiPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (lnSesiPsikolog == null) {
        break missingId;
      }

      id = R.id.ln_status_member;
      LinearLayout lnStatusMember = ViewBindings.findChildViewById(rootView, id);
      if (lnStatusMember == null) {
        break missingId;
      }

      id = R.id.ln_status_psikolog;
      LinearLayout lnStatusPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (lnStatusPsikolog == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycle_chat;
      RecyclerView recycleChat = ViewBindings.findChildViewById(rootView, id);
      if (recycleChat == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      // The same search as the others but typed as LinearLayout. Turning rv_chat into a
      // RecyclerView in the layout would make this assignment throw ClassCastException.
      LinearLayout rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_template_chat;
      RecyclerView rvTemplateChat = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateChat == null) {
        break missingId;
      }

      id = R.id.time_member;
      TextView timeMember = ViewBindings.findChildViewById(rootView, id);
      if (timeMember == null) {
        break missingId;
      }

      id = R.id.time_psikolog;
      TextView timePsikolog = ViewBindings.findChildViewById(rootView, id);
      if (timePsikolog == null) {
        break missingId;
      }

      id = R.id.tv_count_selected;
      TextView tvCountSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelected == null) {
        break missingId;
      }

      id = R.id.tv_date_note;
      TextView tvDateNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNote == null) {
        break missingId;
      }

      id = R.id.tv_detail_sesi;
      TextView tvDetailSesi = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSesi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_member;
      TextView tvStatusMember = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMember == null) {
        break missingId;
      }

      id = R.id.tv_status_psikolog;
      TextView tvStatusPsikolog = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPsikolog == null) {
        break missingId;
      }

      id = R.id.tv_typing;
      TextView tvTyping = ViewBindings.findChildViewById(rootView, id);
      if (tvTyping == null) {
        break missingId;
      }

      id = R.id.tv_whoreply;
      TextView tvWhoreply = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoreply == null) {
        break missingId;
      }

      id = R.id.view_action;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      LinearLayout viewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachment == null) {
        break missingId;
      }

      // Last of the required lookups. Getting past this check means all of them returned non-null
      // views, which is the only path that reaches the constructor below.
      id = R.id.view_reply;
      LinearLayout viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is also the field order. Two
      // adjacent arguments of the same type, such as imageCopy and imageDelete, would still
      // compile if swapped but would bind the wrong views.
      return new ActivityChatCounselingBinding((CoordinatorLayout) rootView, alarmMember,
          alarmPsikolog, bottomLayout, btnAttachCamera, btnAttachDoc, btnAttachGallery,
          btnAttachMessage, btnBack, btnNext, btnSendMessage, btnStartMeditasi, btnTemplateMessage,
          chronometerMember, chronometerPsikolog, closeReply, edtMessage, imageCancel, imageCopy,
          imageDelete, imageReply, imgBack, imgProfile, ivDropPsikolog, ivHelp, ivHistory, ivMore,
          ivReplyFile, ivReplyPhoto, lengthEdt, lineTop, lnHeader, lnOnline, lnProfile,
          lnSesiPsikolog, lnStatusMember, lnStatusPsikolog, progressBar, recycleChat, rvChat,
          rvTemplateChat, timeMember, timePsikolog, tvCountSelected, tvDateNote, tvDetailSesi,
          tvName, tvReply, tvStatus, tvStatusMember, tvStatusPsikolog, tvTyping, tvWhoreply,
          viewAction, viewAttachment, viewReply);
    }
    // Resources.getResourceName turns the numeric ID into its full resource name, of the form
    // package:type/entry, so the error shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception, rather than returning null, matches the @NonNull return type of
    // bind. Both inflate overloads pass this exception on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
