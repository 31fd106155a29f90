/*
 * Acts as a Glide target for the activity's current class. When the bitmap arrives, it saves the
 * image to a file and builds a ClassMeditasi row from dataClass with that path. The row is
 * inserted into the database on a new thread.
 */
package nozero.apps1.ui.meditation

import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Locale
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.ClassMeditasi
import nozero.apps1.utils.Helper

class SaveToDbImageTarget(
    private val activity: DetailMeditationActivity,
    private val db: AppDatabase
) :
    SimpleTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        try {
            // The file name is the title lowercased in the default locale with spaces replaced by
            // underscores, so "Deep Sleep" becomes "deep_sleep".
            val pathImage = Helper.saveImage(
                activity.applicationContext,
                activity.dataClass!!.title!!.lowercase(Locale.getDefault())
                    .replace(" ", "_"),
                resource
            )
            if (Helper.isLog()) Log.e("tag", "======== noted: category pathImage $pathImage")

            // A null dataClass, id or categoryId throws, and the catch below drops the save. Null
            // flags default to false.
            val newClass = ClassMeditasi(
                activity.dataClass!!.id!!,
                activity.dataClass!!.categoryId!!,
                activity.dataClass!!.title,
                activity.dataClass!!.type,
                activity.dataClass!!.minutes,
                pathImage,
                activity.dataClass!!.description,
                activity.dataClass!!.statusActive ?: false,
                activity.dataClass!!.newMeditasi ?: false,
                activity.dataClass!!.isRecommended ?: false,
                activity.dataClass!!.isPremium ?: false,
                activity.dataClass!!.isDownloadable ?: false
            )
            // Glide calls onResourceReady on the main thread, so the insert is moved to a plain
            // background thread.
            val r = Runnable {
                db.classMeditasiDao().insertClass(newClass)
                if (Helper.isLog()) Log.e("tag", "======== noted: newClass ${newClass.id}")
            }

            // Exceptions thrown inside the thread are not caught by this try block.
            Thread(r).start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


}
