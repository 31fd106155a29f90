package nozero.apps1.data.model.view

/**
 * The user's favorite entry for a meditation; its id is needed to remove the favorite.
 */
data class UserFavorite(
    val id: Int?
)
