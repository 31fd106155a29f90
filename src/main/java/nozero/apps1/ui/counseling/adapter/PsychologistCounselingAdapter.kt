/*
 * Shows counseling packages (UserPackage) as expandable cards, each holding a nested list of its
 * sessions drawn by PsychologistCounselingProgressAdapter. bind picks one of two layouts from the
 * "is_member" preference: the psychologist view shows the client and reports session taps through
 * onItemClickListener, while the member view shows the psychologist and reports them through
 * onItemMemberListener. The caller sets isDone, isRoomChat and idShow, which change what bind
 * draws; isDone also decides whether compare orders rows at all. Opening a card stores its id in
 * idShow and rebinds every row, so only one card is open at a time.
 */
package nozero.apps1.ui.counseling.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pixplicity.easyprefs.library.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import nozero.apps1.R
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.data.model.auth.User
import nozero.apps1.data.model.counseling.PsychologistProfile
import nozero.apps1.data.model.view.UserPackage
import nozero.apps1.databinding.ItemSessionCounselingPsychologistBinding
import nozero.apps1.utils.Helper

/**
 * Rows live in the inherited data list. This class gives the sorted base adapter its item class
 * and its ordering through getItemClass and compare.
 */
class PsychologistCounselingAdapter
(val mContext: Context) :
    SortedRecyclerViewAdapter<UserPackage, PsychologistCounselingAdapter.ViewHolder>() {

    // Holds the same Context as mContext, assigned in init.
    private var context: Context
    // Id of the one expanded card, or null when all are collapsed. bind compares each item's id
    // with it, and the expand button rewrites it.
    var idShow: Int? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemMemberListener: OnItemClickListener? = null
    // When true, cards show end or expiry dates, and each child adapter gets isDone. compare reads
    // it on every call, so set it before adding data; while it is true, every pair compares as 0.
    var isDone: Boolean = false
    // Room-chat mode shows the history header (viewHistoryRoomChat) in place of the psychologist
    // headers and is passed down to each child adapter.
    var isRoomChat: Boolean = false

    init {
        context = mContext
    }


    // Session taps in both layouts report to this callback. bind dereferences it with !!, so it
    // must be set before the user taps a session row, or the tap throws NullPointerException.
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
        this.onItemMemberListener = onItemMemberListener
    }

    // Appends to the current rows without clearing them, then redraws the whole list.
    fun addDataList(items: ArrayList<UserPackage>) {
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    // Clears first, so the list ends up holding only items. For example, 3 old rows plus 2 new
    // items leaves 2 rows.
    fun updateData(items: ArrayList<UserPackage>) {
        data.clear()
        addDataList(items)
        notifyDataSetChanged()
    }


    inner class ViewHolder(val itemBinding: ItemSessionCounselingPsychologistBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: UserPackage) {
            // A recycled view keeps the visibility left by its previous item, so the badges and
            // optional headers are hidden first and then shown again only where this item needs
            // them.
            itemBinding.tvBadgeInstant.visibility = GONE
            itemBinding.tvBadgePlus.visibility = GONE
            itemBinding.viewPsychologistInstant.visibility = GONE
            itemBinding.viewPsychologistPlus.visibility = GONE
            itemBinding.viewHistoryRoomChat.visibility = GONE
            itemBinding.imgType.visibility = GONE

            // A new vertical layout manager is set on every bind. Nested scrolling is off, so the
            // inner session list moves with the outer list and does not scroll by itself.
            itemBinding.recycleSubKonselingSelesai.layoutManager = LinearLayoutManager(
                itemBinding.root.context, LinearLayoutManager.VERTICAL, false
            )
            itemBinding.recycleSubKonselingSelesai.itemAnimator = DefaultItemAnimator()
            itemBinding.recycleSubKonselingSelesai.isNestedScrollingEnabled = false

            if (isRoomChat) {
                itemBinding.viewHistoryRoomChat.visibility = VISIBLE

                // Instant packages get a fixed label and icon and hide the date. Other packages
                // show a category label, the capitalised package category, and a personal or
                // corporate icon chosen by companyCode and packageType.
                if (item.`package`?.isInstant == true) {
                    itemBinding.tvPackageCategoryHistoryRoom.text = "Konseling Instan"
                    itemBinding.ivIconCounselingHistoryRoom.setImageResource(R.drawable.ic_personal_instan)
                    itemBinding.tvDateHistoryRoom.visibility = GONE
                } else {
                    // counselingType "plus" or "couple" maps to a label. Any other value, or null,
                    // clears the label.
                    when (item.konselingCategory?.counselingType) {
                        "plus" -> itemBinding.tvPackageCategoryHistoryRoom.text = "Konseling Plus"
                        "couple" -> itemBinding.tvPackageCategoryHistoryRoom.text =
                            "Konseling Pasangan"
                        else -> itemBinding.tvPackageCategoryHistoryRoom.text = ""
                    }
                    itemBinding.tvPackageTypeHistoryRoom.visibility = VISIBLE
                    // Capitalises the first letter of the package category. An empty category
                    // stays empty. For example, "reguler" becomes "Reguler".
                    val packageCategory = item.`package`?.category?.toString() ?: ""
                    itemBinding.tvPackageTypeHistoryRoom.text =
                        packageCategory.replaceFirstChar { it.uppercase(Locale.getDefault()) }
                    if (item.companyCode == null) {
                        itemBinding.tvCompanyRoom.visibility = GONE
                        // An unrecognised packageType sets no icon, so the view keeps whatever
                        // image it held before.
                        when (item.`package`?.packageType) {
                            "konseling" ->
                                itemBinding.ivIconCounselingHistoryRoom.setImageResource(R.drawable.ic_personal_chat)
                            "call" ->
                                itemBinding.ivIconCounselingHistoryRoom.setImageResource(R.drawable.ic_personal_call)
                            "video" ->
                                itemBinding.ivIconCounselingHistoryRoom.setImageResource(R.drawable.ic_personal_video)
                        }

                    } else {
                        itemBinding.tvCompanyRoom.visibility = VISIBLE
                        itemBinding.tvCompanyRoom.text = item.companyName.toString()
                        when (item.`package`?.packageType) {
                            "konseling" ->
                                itemBinding.ivIconCounselingHistoryRoom.setImageResource(R.drawable.ic_cooporate_chat)
                            "call" ->
                                itemBinding.ivIconCounselingHistoryRoom.setImageResource(R.drawable.ic_cooporate_call)
                            "video" ->
                                itemBinding.ivIconCounselingHistoryRoom.setImageResource(R.drawable.ic_cooporate_video)
                        }
                    }
                }
                // The date is the actualEndedAt of the last session in the list that has one. It
                // is written for instant packages too, but their date view was hidden above.
                itemBinding.tvDateHistoryRoom.text =
                    "Berakhir pada ${Helper.getBuyDate2(item.sessionHistory?.findLast { it?.actualEndedAt != null }?.actualEndedAt)}"
            } else {
                // Outside room chat, psychologType picks the header. An "s1" package that is
                // active or pending shows the instant header with its divider and session list.
                // Any other "s1" package, and every "s2" package, shows the plus header. Any other
                // type shows neither.
                when (item.`package`?.psychologType) {
                    "s1" -> {
                        if (item.status == "active" || item.status == "pending") {
                            itemBinding.viewPsychologistInstant.visibility = VISIBLE
                            itemBinding.divider.visibility = VISIBLE
                            itemBinding.recycleSubKonselingSelesai.visibility = VISIBLE
                        } else {
                            itemBinding.viewPsychologistPlus.visibility = VISIBLE
                        }
                    }
                    "s2" -> {
                        if (item.status == "active" || item.status == "pending") {
                            itemBinding.viewPsychologistPlus.visibility = VISIBLE
                        } else {
                            itemBinding.viewPsychologistPlus.visibility = VISIBLE
                        }
                    }
                }
            }


            // Psychologist view. The client's photo is loaded by Glide. The placeholder follows
            // gender: "female" and "male" have their own icons, and anything else gets the default
            // icon.
            if (!Prefs.getBoolean("is_member", false)) {
                // tampilan untuk psikolog
                itemBinding.tvPackageName.text = ""
                if (item.user != null) {
                    var icon = R.drawable.ic_default
                    if (item.user?.gender.toString() == "female") {
                        icon = R.drawable.ic_psikolog_p
                    } else if (item.user?.gender.toString() == "male") {
                        icon = R.drawable.ic_psikolog_l
                    }
                    Glide.with(itemBinding.root)
                        .load(item.user!!.link)
                        .placeholder(icon)
                        .into(itemBinding.ivClientCounseling)
                    itemBinding.tvPackageName.text = item.user!!.name
                }
                // Sorts the sessions in place by ascending id, so the child adapter and the
                // closed-session search below see them in id order. A null history or a null id
                // throws NullPointerException.
                val listHistory = item.sessionHistory!!
                listHistory.sortWith(Comparator { o1: SessionHistory, o2: SessionHistory ->
                    return@Comparator (o1.id!!.compareTo(o2.id!!))
                })
                val adapter = PsychologistCounselingProgressAdapter()
                // duration!! requires a package with a duration. Otherwise binding throws.
                adapter.setDataList(listHistory, item.`package`?.duration!!)
                adapter.isRoomChat = isRoomChat
                // Only "s1" packages mark the child adapter as instant. Both cases pass the
                // client's name.
                if (item.`package`!!.psychologType.equals("s1")) {
                    adapter.isInstant = true
                    adapter.namaUser = item.user?.name
                } else {
                    adapter.namaUser = item.user?.name
                }
                itemBinding.recycleSubKonselingSelesai.adapter = adapter
                adapter.setOnItemClickListener(object :
                    PsychologistCounselingProgressAdapter.OnItemClickListener {
                    override fun onItemClickListener(
                        position: Int,
                        data: Any?
                    ) {
                        // The package name is sent in lowercase with spaces turned into
                        // underscores. For example, "Paket Reguler" becomes "paket_reguler".
                        onItemClickListener!!.onItemClickListener(
                            position,
                            data,
                            item.user,
                            item.`package`!!.duration,
                            item.`package`!!.psychologType.toString(),
                            item.psikolog,
                            item.`package`!!.name.toString().lowercase(Locale.ROOT).replace(" ", "_")
                        )
                    }
                })

                // The last-chat labels appear only when latestDate exists. A non-zero unread count
                // is written to both the instant and the plus badge. A count of 0 leaves them
                // hidden from the reset at the top of bind.
                if (item.latestDate == null) {
                    itemBinding.tvLastChat.visibility = GONE
                    itemBinding.tvLastChatInstant.visibility = GONE
                } else {
                    itemBinding.tvLastChat.visibility = VISIBLE
                    itemBinding.tvLastChatInstant.visibility = VISIBLE

                    if (item.unreadCount != 0) {
                        itemBinding.tvBadgeInstant.visibility = VISIBLE
                        itemBinding.tvBadgeInstant.text = item.unreadCount.toString()
                        itemBinding.tvBadgePlus.visibility = VISIBLE
                        itemBinding.tvBadgePlus.text = item.unreadCount.toString()
                    }
                    itemBinding.tvLastChat.text = getDateName(item.latestDate!!)
                    itemBinding.tvLastChatInstant.text = getDateName(item.latestDate!!)
                }

                // Finished packages hide the last-chat labels and show a date line instead.
                if (isDone) {
                    itemBinding.tvLastChat.visibility = GONE
                    itemBinding.tvLastChatInstant.visibility = GONE

                    var closedSession: SessionHistory? = null
                    for (i in 0..listHistory.lastIndex) {
                        val data = listHistory[i]
                        if (data.status == "closed") {
                            closedSession = data
                            break
                        }
                    }
                    var date = if (item.endDate == null) {
                        ""
                    } else {
                        Helper.getBuyDate2(item.endDate)
                    }
                    date += " "

                    if (Helper.isLog()) Log.e("tag", "=========== noted: psikolog kadaluarsa $date")
                    // The end date comes from the last session that has an actualEndedAt. When
                    // that formats to a non-empty string it wins as "Berakhir pada …". Otherwise
                    // the endDate-based "Kedaluwarsa pada …" text is used.
                    val endedDate =
                        Helper.getBuyDate2(
                            item.sessionHistory?.findLast { it?.actualEndedAt != null }?.actualEndedAt
                        )
                    var dateText = ""
                    if (endedDate.isNotEmpty()) {
                        dateText = "Berakhir pada $endedDate"
                    } else {
                        if (date.isNotEmpty()) {
                            dateText = "Kedaluwarsa pada $date"
                        }
                    }
                    itemBinding.tvDate.text = dateText
                    // The child adapter was attached and filled before isDone was set on it, so it
                    // is told to redraw with the new flag.
                    adapter.isDone = true
                    adapter.notifyDataSetChanged()
                } else {
                    // For active rows, a null endDate leaves just the prefix. The unread count
                    // goes to the child adapter as totalBadge, and it is then redrawn because the
                    // count was set after it was attached.
                    itemBinding.tvDate.text =
                        "Berakhir pada " + if (item.endDate != null) Helper.getBuyDate2(item.endDate) else ""
                    adapter.totalBadge = item.unreadCount
                    adapter.notifyDataSetChanged()
                }

            } else {
                // Member view. Sessions are sorted in place by id, with the same
                // NullPointerException risk on a null history or a null id.
                val listHistory = item.sessionHistory!!
                listHistory.sortWith(Comparator { o1: SessionHistory, o2: SessionHistory ->
                    return@Comparator (o1.id!!.compareTo(o2.id!!))
                })
                // Active or pending rows show the package name. Others show the psychologist, and
                // a null psikolog leaves the name empty and the default icon.
                if (item.status == "active" || item.status == "pending") {
                    itemBinding.tvPackageName.text = item.`package`?.name
                } else {
                    itemBinding.tvPackageName.text = item.psikolog?.name
                    var icon = R.drawable.ic_default
                    if (item.psikolog?.gender.toString() == "female") {
                        icon = R.drawable.ic_psikolog_p
                    } else if (item.psikolog?.gender.toString() == "male") {
                        icon = R.drawable.ic_psikolog_l
                    }
                    Glide.with(itemBinding.root)
                        .load(item.psikolog?.link)
                        .placeholder(icon)
                        .into(itemBinding.ivClientCounseling)
                }
                // The member view always takes its date from the last session that has an
                // actualEndedAt, whatever the status.
                itemBinding.tvDate.text =
                    "Berakhir pada ${Helper.getBuyDate2(item.sessionHistory?.findLast { it?.actualEndedAt != null }?.actualEndedAt)}"
                // Here the child adapter always gets isDone = true, regardless of this adapter's
                // isDone. Only packages with isInstant == true are marked instant.
                val adapter = PsychologistCounselingProgressAdapter()
                adapter.isInstant = item.`package`?.isInstant == true
                adapter.namaUser = item.user?.name
                adapter.isRoomChat = isRoomChat
                adapter.isDone = true
                adapter.namaPsikolog = item.psikolog?.name
                adapter.setDataList(listHistory, item.`package`?.duration!!)
                itemBinding.recycleSubKonselingSelesai.adapter = adapter
                adapter.setOnItemClickListener(object :
                    PsychologistCounselingProgressAdapter.OnItemClickListener {
                    override fun onItemClickListener(
                        position: Int,
                        data: Any?
                    ) {
                        // Without a psychologist profile, the member callback has no name or
                        // profile to pass, so a toast is shown and no callback runs.
                        if (item.psikolog == null) {
                            Helper.showToast(
                                itemBinding.root.context,
                                "Gagal load room chat"
                            )
                        } else {
                            if (Helper.isLog()) Log.e(
                                "tag",
                                "========= noted: item klik " + item.psikolog + "=======" +
                                        item.user + "=======" + item.`package`?.duration
                            )

                            // Reports the psychologist's name, photo link, the package duration,
                            // its psychologType and the full profile.
                            onItemClickListener!!.onItemMemberListener(
                                position, data, item.psikolog!!.name.toString(),
                                item.psikolog!!.link, item.`package`!!.duration,
                                item.`package`!!.psychologType.toString(), item.psikolog
                            )

                        }

                    }
                })
            }


            // companyCode picks the personal or corporate small icon by item.packageType, which is
            // the item's own field, not the package's. The imgType badge appears only in the
            // psychologist view.
            if (item.companyCode == null) {
                itemBinding.tvCompany.visibility = GONE
                if (!Prefs.getBoolean("is_member", false)) {
                    itemBinding.imgType.visibility = VISIBLE
                    itemBinding.imgType.setImageResource(R.drawable.ic_personal)
                }
                when (item.packageType) {
                    "konseling" ->
                        itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_personal_chat)
                    "call" ->
                        itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_personal_call)
                    "video" ->
                        itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_personal_vidcall)
                }

            } else {
                itemBinding.tvCompany.visibility = VISIBLE
                itemBinding.tvCompany.text = item.companyName.toString()
                if (!Prefs.getBoolean("is_member", false)) {
                    itemBinding.imgType.visibility = VISIBLE
                    itemBinding.imgType.setImageResource(R.drawable.ic_cooporate)
                }
                when (item.packageType) {
                    "konseling" ->
                        itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_chat)
                    "call" ->
                        itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_call)
                    "video" ->
                        itemBinding.ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_vidcall)
                }
            }
            // This runs after the company block, so instant packages replace the small icon with
            // the instant icon. A null package throws here.
            if (item.`package`!!.isInstant == true) {
                itemBinding.tvJenisKonseling.text = "Konseling Instan"
                itemBinding.ivKonseling2.setImageResource(
                    R.drawable.ic_small_instan
                )
            } else {
                when (item.konselingCategory?.counselingType) {
                    "plus" -> itemBinding.tvJenisKonseling.text =
                        "Konseling Plus"
                    "couple" -> itemBinding.tvJenisKonseling.text =
                        "Konseling Pasangan"
                    else -> itemBinding.tvJenisKonseling.text = ""
                }
                // Capitalises the first letter without a locale argument. A null category sets the
                // text to null.
                itemBinding.tvPackageCategoryHistory.text =
                    item.`package`!!.category?.replaceFirstChar { it.uppercase() }
            }

            // Expand toggling is set up only for non-instant active packages in the psychologist
            // view, and for any package that is neither active nor pending. Other rows get no
            // expand listener in this method.
            if (!Prefs.getBoolean("is_member", false)
                && item.`package`?.isInstant == false
                && item.status == "active"
            ) {
                // A collapsed card turns its arrows back to 0° and hides the session list and
                // divider. The card whose id equals idShow turns ivIcon to 180° and shows them.
                if (item.id != idShow) {
                    itemBinding.ivIcon.animate().rotation(0f)
                    itemBinding.ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.neutral_level3
                        )
                    )
                    itemBinding.ivExpandHistoryRoom.animate().rotation(0f)
                    itemBinding.ivExpandHistoryRoom.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.neutral_level3
                        )
                    )
                    itemBinding.recycleSubKonselingSelesai.visibility = GONE
                    itemBinding.divider.visibility = GONE
                } else {
                    itemBinding.ivIcon.animate().rotation(180f)
                    itemBinding.ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.neutral_level3
                        )
                    )
                    itemBinding.ivExpandHistoryRoom.animate().rotation(180f)
                    itemBinding.ivExpandHistoryRoom.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.neutral_level3
                        )
                    )
                    itemBinding.recycleSubKonselingSelesai.visibility = VISIBLE
                    itemBinding.divider.visibility = VISIBLE
                }
                itemBinding.apply {
                    btnExpand.setOnClickListener {
                        // Tapping the open card closes it. Tapping another card opens that one,
                        // and the previous card closes because only one id is stored. A full
                        // redraw then rebinds every card so that all arrows update.
                        idShow = if (item.id == idShow) null else item.id
                        notifyDataSetChanged()
                    }
                }

            } else if (item.status != "active" && item.status != "pending") {

                // For finished packages, collapsing also hides the company label.
                if (item.id != idShow) {
                    itemBinding.ivIcon.animate().rotation(0f)
                    itemBinding.ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.neutral_level3
                        )
                    )
                    itemBinding.ivExpandHistoryRoom.animate().rotation(0f)
                    itemBinding.ivExpandHistoryRoom.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.neutral_level3
                        )
                    )
                    itemBinding.recycleSubKonselingSelesai.visibility = GONE
                    itemBinding.divider.visibility = GONE
                    itemBinding.tvCompany.visibility = GONE
                } else {
                    itemBinding.ivIcon.animate().rotation(180f)
                    itemBinding.ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.neutral_level3
                        )
                    )
                    itemBinding.ivExpandHistoryRoom.animate().rotation(0f)
                    itemBinding.ivExpandHistoryRoom.setColorFilter(
                        ContextCompat.getColor(
                            itemBinding.root.context, R.color.neutral_level3
                        )
                    )
                    itemBinding.recycleSubKonselingSelesai.visibility = VISIBLE
                    itemBinding.divider.visibility = VISIBLE

                    // An expanded finished card shows the company label only outside room chat and
                    // only when a companyCode exists.
                    if(!isRoomChat && item.companyCode!=null){
                        itemBinding.tvCompany.visibility= VISIBLE
                    }else{
                        itemBinding.tvCompany.visibility= GONE
                    }
                }
                itemBinding.apply {
                    btnExpand.setOnClickListener {
                        idShow = if (item.id == idShow) null else item.id
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSessionCounselingPsychologistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    // Tells the sorted base adapter which class its items are.
    override fun getItemClass(): Class<UserPackage> {
        return UserPackage::class.java
    }

    // Ordering applies only while isDone is false and is chosen by the "filter_chat" preference: 0
    // puts the latest chat first, 1 sorts by earlier endDate, 2 by user name A–Z ignoring case,
    // and 3 puts packages with ongoing sessions first. Any other value, including the default -1,
    // and every call while isDone is true, falls through to a redraw and returns 0.
    override fun compare(package1: UserPackage?, package2: UserPackage?): Int {
        if (!isDone) {
            // mengurutkan list aktif
            when (Prefs.getInt("filter_chat", -1)) {
                0 -> {// latest chat
                    if (Helper.isLog()) Log.e(
                        "tag",
                        "========== noted: userpackage name ${package1!!.user!!.name}=====${package2!!.user!!.name}"
                    )
                    package1!!
                    package2!!
                    // Newest latestDate comes first because the arguments are reversed. With
                    // package1 at 10:00 and package2 at 12:00, package2.compareTo(package1) is
                    // positive, so package1 sorts after. A missing latestDate always sorts after a
                    // present one.
                    if (package1.latestDate != null && package2.latestDate != null) {
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "======== noted: compare 1 ${Helper.getFullDateFromDate(package1.latestDate)}" +
                                    "=====${Helper.getFullDateFromDate(package2.latestDate)}" +
                                    "====${package2.latestDate?.compareTo(package1.latestDate!!)}"
                        )
                        return package2.latestDate?.compareTo(package1.latestDate!!)!!
                    } else if (package1.latestDate == null && package2.latestDate != null) {
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "======== noted: compare 2 ${Helper.getFullDateFromDate(package2.latestDate)}"
                        )
                        return 1
                    } else if (package1.latestDate != null && package2.latestDate == null) {
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "======== noted: compare 3 ${Helper.getFullDateFromDate(package1.latestDate)}"
                        )
                        return -1
                    } else {
                        if (Helper.isLog()) Log.e(
                            "tag",
                            "======== noted: compare 4 " +
                                    "null semua ${package1.sessionHistory?.size}" +
                                    "======${package2.sessionHistory?.size}" +
                                    "====${package1.endDate}===${package2.endDate}"
                        )
                        // When both latestDates are missing, a package with sessions sorts before
                        // one with an empty history, then the earlier endDate comes first, and
                        // otherwise the pair is equal. A null sessionHistory can throw
                        // NullPointerException at the size!! checks.
                        if (package1.sessionHistory?.size == 0 && package2.sessionHistory?.size!! > 0) {
                            return 1
                        } else if (package1.sessionHistory?.size!! > 0 && package2.sessionHistory?.size == 0) {
                            return -1
                        } else if (package1.endDate != null && package2.endDate != null) {
                            return package1.endDate!!.compareTo(package2.endDate!!)
                        }

                        return 0
                    }
                }
                1 -> { // terbaru
                    // Filter 1 needs a non-null endDate on both packages. The earlier date sorts
                    // first.
                    return package1!!.endDate!!.compareTo(package2!!.endDate!!)
                }
                2 -> {// nama a-z
                    // Filter 2 lowercases both names with the device locale. The user and the name
                    // must be non-null on both packages.
                    return package1!!.user!!.name!!.lowercase(Locale.getDefault()).compareTo(
                        package2!!.user!!.name!!.lowercase(Locale.getDefault())
                    )
                }
                3 -> {// aktif/terbaru chat dulu
                    // Filter 3 puts packages with any "ongoing" session first. When both have one
                    // they compare as equal.
                    var packAktif1 = false
                    package1!!.sessionHistory!!.forEach {
                        // Matching is case-sensitive, because ignoreCase is false, so only an
                        // exact "ongoing" status counts.
                        if (it.status.equals("ongoing", false)) {
                            packAktif1 = true
                        }
                    }
                    var packAktif2 = false
                    package2!!.sessionHistory!!.forEach {
                        if (it.status.equals("ongoing", false)) {
                            packAktif2 = true
                        }
                    }
                    // Both-ongoing returns 0 whichever argument comes first, so compare(a, b) and
                    // compare(b, a) agree.
                    return if (packAktif1 && packAktif2) {
                        0
                    } else if (packAktif1 && !packAktif2) {
                        -1
                    } else if (!packAktif1 && packAktif2) {
                        1
                    } else {
                        0
                    }
                }
            }
        }
        notifyDataSetChanged()
        return 0
    }

    // Psychologist-view taps carry the client User and the package name. Member-view taps carry
    // the psychologist's name, photo link and profile.
    interface OnItemClickListener {
        fun onItemClickListener(
            position: Int, data: Any?,
            user: User?,
            duration: Int,
            psi: String,
            psikologData: PsychologistProfile?,
            packageName: String
        )

        fun onItemMemberListener(
            position: Int, data: Any?,
            nama: String,
            image: String?,
            duration: Int,
            psi: String,
            psikologData: PsychologistProfile?
        )

    }

    // Labels a chat time relative to the current moment. It compares the string
    // Helper.getFullDateFromDate3 gives for inputDate with the strings it gives for now and for
    // the same moment one calendar day earlier. A match with now gives "Hari ini, HH.mm", a match
    // with one day earlier gives "Kemarin, HH.mm", and anything else gives "dd MMMM, HH.mm" with
    // Indonesian month names. For example, a same-day input at 14:05 returns "Hari ini, 14.05".
    fun getDateName(inputDate: Date): String {
        var output = ""
        val date: Calendar = Calendar.getInstance()
        val stringToday: String = Helper.getFullDateFromDate3(date.time)
        // Calendar.add rolls back across month and year boundaries, so the first day of a month
        // still finds the last day of the previous month.
        date.add(Calendar.DAY_OF_MONTH, -1)
        val yesterday: String = Helper.getFullDateFromDate3(date.time)

        // A 24-hour clock with a dot separator is used, in the Indonesian locale for both formats.
        val inputDate2 = SimpleDateFormat("dd MMMM, HH.mm", Locale("in", "ID"))
            .format(inputDate)
        val hourFormat = SimpleDateFormat("HH.mm", Locale("in", "ID"))

        val inputTimeDate: String = Helper.getFullDateFromDate3(inputDate)
        when (inputTimeDate) {
            stringToday -> {
                val hourInputDate = hourFormat.format(inputDate)
                output = "Hari ini, $hourInputDate"
            }
            yesterday -> {
                val hourInputDate2 = hourFormat.format(inputDate)
                output = "Kemarin, $hourInputDate2"
            }
            else -> {
                output = inputDate2
            }
        }
        return output
    }

}
