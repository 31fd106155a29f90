package nozero.apps1.data.model.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's favorite entry for a meditation; its id is needed to remove the favorite.
 */
@Parcelize
data class UserFavorite(
    val id: Int?
) : Parcelable
