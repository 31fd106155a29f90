/*
 * Binds past counseling sessions into rows that show the title, end date, counselor avatar and
 * name, a package-kind icon and a channel icon. A company name that is not blank selects the
 * corporate icon set, and otherwise the personal set is used. Within that set, packageType picks
 * the chat, call or video icon. Taps go to OnClick with the session and its bind-time position.
 * The constructor takes a CounselingNoteListActivity and assigns it to an OnClick? field, so that
 * activity has to implement OnClick.
 */
package nozero.apps1.ui.counseling.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nozero.apps1.R
import nozero.apps1.data.model.SessionHistory
import nozero.apps1.databinding.ItemCounselingNoteBinding
import nozero.apps1.ui.counseling.CounselingNoteListActivity
import nozero.apps1.utils.Helper

class CounselingNoteAdapter(private val items: List<SessionHistory>, mOnClick: CounselingNoteListActivity) :
    RecyclerView.Adapter<CounselingNoteAdapter.ViewHolder>() {

    var onClick: CounselingNoteAdapter.OnClick? = mOnClick




    inner class ViewHolder(private val itemBinding: ItemCounselingNoteBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: SessionHistory, position: Int) {

            with(itemBinding) {
                tvSesi.text = "${item.title} | "
                // A null actualEndedAt gives null text, which leaves the date empty.
                tvDate.text = item.actualEndedAt?.let { Helper.formatDate2(it) }

                // With no user, the default avatar is shown and tvPackageName is cleared.
                if (item.user != null) {

                    // Gender is compared through toString(). A null gender becomes "null", matches
                    // neither value and keeps ic_default. For example, "female" gives
                    // ic_psikolog_p.
                    var avatar = R.drawable.ic_default
                    if (item.user?.gender.toString() == "female") {
                        avatar = R.drawable.ic_psikolog_p
                    } else if (item.user?.gender.toString() == "male") {
                        avatar = R.drawable.ic_psikolog_l
                    }

                    // The gender-based drawable stays as the placeholder until the image at
                    // user.link has loaded.
                    Glide
                        .with(root)
                        .load(item.user?.link)
                        .placeholder(avatar)
                        .into(ivClientCounseling)

                    tvPackageName.text = item.user?.name
                } else {
                    // Clearing any pending Glide request first stops an earlier load on a recycled
                    // row from landing over the default image.
                    Glide.with(root).clear(ivClientCounseling)
                    ivClientCounseling.setImageResource(R.drawable.ic_default)
                    tvPackageName.text = ""
                }

                // A missing company name stringifies to "null" and counts as empty
                val packageCompanyName = item.companyName.toString().let { if (it == "null") "" else it }.trim()

                // After the trim, a company name made only of spaces counts as empty and gets the
                // personal icons.
                if (packageCompanyName.isNotEmpty()) {
                    imgType.setImageResource(R.drawable.ic_cooporate)

                    // A packageType outside the three listed values leaves ivKonseling2 as it was.
                    // The same holds in the personal branch below.
                    when (item.packageType) {
                        "konseling" -> {
                            ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_chat)
                        }
                        "call" -> {
                            ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_call)
                        }
                        "video" -> {
                            ivKonseling2.setImageResource(R.drawable.ic_small_cooporate_vidcall)
                        }
                    }

                } else {
                    imgType.setImageResource(R.drawable.ic_personal)

                    when (item.packageType) {
                        "konseling" -> {
                            ivKonseling2.setImageResource(R.drawable.ic_small_personal_chat)
                        }
                        "call" -> {
                            ivKonseling2.setImageResource(R.drawable.ic_small_personal_call)
                        }
                        "video" -> {
                            ivKonseling2.setImageResource(R.drawable.ic_small_personal_vidcall)
                        }
                    }

                }

                // Other counseling types clear tvJenisKonseling.
                if (item.counselingType == "plus") {
                    tvJenisKonseling.text = "Konseling Plus"
                } else if (item.counselingType == "couple") {
                    tvJenisKonseling.text = "Konseling Pasangan"
                } else {
                    tvJenisKonseling.text = ""
                }

                // Only the first character is upper-cased, so "anak" becomes "Anak". A null
                // package or category gives null text.
                tvPackageCategoryHistory.text = item.`package`?.category?.replaceFirstChar { it.uppercase() }

            }

            itemView.setOnClickListener {
                // The position is captured when the row is bound, so it can be stale if the list
                // changes without a rebind.
                onClick?.onClickChoose(itemView, item, position)
            }

        }
    }

    interface OnClick {
        fun onClickChoose(v: View, session: SessionHistory, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCounselingNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The adapter position is passed along so the click listener can report it.
        holder.bind(item, position)
    }

}
