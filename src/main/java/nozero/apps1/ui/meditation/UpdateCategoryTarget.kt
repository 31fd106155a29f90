/*
 * Saves a bitmap from Glide as an image file and updates an existing Category row so it points at
 * that file. All three shared values arrive as Ref.ObjectRef holders: isAda gives the name used
 * for the file, existing is the row being changed, and mDb is the database. Each must be set
 * before the callback fires.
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

class UpdateCategoryTarget(
    private val isAda: Ref.ObjectRef<CategoryMeditation?>,
    private val fragment: MeditationFragment,
    private val existing: Ref.ObjectRef<Category>,
    private val mDb: Ref.ObjectRef<AppDatabase>
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // The file name comes from isAda, not from the existing row: "Deep Sleep" becomes
            // "deep_sleep".
            val imgName = isAda.element!!.name.lowercase(Locale.getDefault()).replace(" ", "_")
            val pathImage = Helper.saveImage(
                fragment.requireActivity().applicationContext,
                imgName, resource
            )
            if (Helper.isLog()) Log.e("tag", "======== noted: category pathImage " + pathImage)

            // The row is changed here on the callback thread, before the background thread writes
            // it.
            existing.element!!.playImage = pathImage

            // NOTED: update existing category
            Thread {
                // The thread reads existing.element when it runs, so it writes whatever row the
                // holder points to at that moment.
                mDb.element!!.categoryDao().updateCategory(existing.element!!)
                if (Helper.isLog()) Log.e(
                    "tag",
                    "======== noted: category pathimage " + existing.element
                )
            }.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
