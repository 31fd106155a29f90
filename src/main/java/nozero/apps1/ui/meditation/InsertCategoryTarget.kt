/*
 * Saves a bitmap from Glide under a file name built from the category name, then inserts a new
 * Category row that points at the saved image path. The database comes through a Ref.ObjectRef, so
 * its element must be set before Glide delivers the bitmap. The row is filled from the
 * CategoryMeditation passed in, plus the saved path.
 */
package nozero.apps1.ui.meditation

import android.graphics.Bitmap
import android.util.Log

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.util.Locale

import kotlin.jvm.internal.Ref

import nozero.apps1.data.model.meditation.CategoryMeditation
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.Category
import nozero.apps1.utils.Helper

class InsertCategoryTarget(
    private val data: CategoryMeditation,
    private val fragment: MeditationFragment,
    private val mDb: Ref.ObjectRef<AppDatabase>
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // Lowercases the name with the default locale and turns spaces into underscores, so
            // "Morning Calm" becomes "morning_calm".
            val imgName = data.name.lowercase(Locale.getDefault()).replace(" ", "_")
            val pathImage = Helper.saveImage(
                fragment.requireActivity().applicationContext, imgName, resource
            )

            if (Helper.isLog()) Log.e("tag", "======== noted: category pathImage " + pathImage)

            // noted: insert category
            val category = Category(
                data.name,
                data.description,
                data.statusActive!!,
                pathImage,
                data.color,
                data.id!!
            )

            // The insert runs on a new thread, off the thread Glide calls back on.
            Thread {
                mDb.element!!.categoryDao().insertCategory(category)
                if (Helper.isLog()) Log.e("tag", "======== noted: category " + category.id)
            }.start()
        } catch (e: java.lang.Exception) {
            // Any failure in the steps above, such as a null statusActive or id, is printed and no
            // row is inserted; exceptions inside the thread are not caught here.
            e.printStackTrace()
        }
    }
}
