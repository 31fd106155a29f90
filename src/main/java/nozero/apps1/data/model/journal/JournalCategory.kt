/*
 * Models a response whose nested Data carries a list of categories and a progress value, with Data
 * and Category hand-written as Parcelable so they can be flattened into an Android Parcel and
 * rebuilt from it. Each class's reading constructor must consume values in the same order its
 * writeToParcel produces them. Data writes its categories and then progress, handing each category
 * to Category.writeToParcel and progress to JournalIndex.DataResult. Category writes six strings,
 * its nullable Boolean and Int, and then its title. The CREATOR companions are the entry points
 * the platform uses to rebuild instances.
 */
package nozero.apps1.data.model.journal

import android.os.Parcel
import android.os.Parcelable

data class JournalCategory(
    val `data`: Data?,
    val message: String?,
    val status: Boolean?
) {
    data class Data(
        val categories: List<Category>?,
        val progress: JournalIndex.DataResult?
    ) : Parcelable {
        // Each nullable value is preceded by a 0/1 presence flag
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else JournalIndex.DataResult.CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (categories == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The count lets the reader call Category.CREATOR that many times. For example,
                // two categories write 1, 2, then both categories' fields. An empty list writes 1,
                // 0, which keeps it distinct from null (a single 0).
                dest.writeInt(categories.size)
                for (category in categories) {
                    category.writeToParcel(dest, flags)
                }
            }
            // Progress is written only after the whole category block, so the reader finds it only
            // once every category has been consumed.
            if (progress == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                progress.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        data class Category(
            val banner: String?,
            val bannerLink: String?,
            val color: String?,
            val createdAt: String?,
            val description: String?,
            val id: String?,
            val isProgress: Boolean?,
            val position: Int?,
            val title: String?
        ) : Parcelable {
            /**
             * The reads follow writeToParcel field by field. Changing the order on one side alone
             * would shift every later value.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(banner)
                dest.writeString(bannerLink)
                dest.writeString(color)
                dest.writeString(createdAt)
                dest.writeString(description)
                dest.writeString(id)
                if (isProgress == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The Boolean is stored as 1 or 0 after its presence flag. For example, false
                    // writes 1 then 0, while null writes only 0. The reader maps any non-zero
                    // value back to true.
                    dest.writeInt(if (isProgress) 1 else 0)
                }
                if (position == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(position)
                }
                // The title is written last because the reading constructor reads it as the final
                // value.
                dest.writeString(title)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Data's reading constructor uses this companion to rebuild each category in turn.
             */
            companion object CREATOR : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category {
                    return Category(parcel)
                }

                override fun newArray(size: Int): Array<Category?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
