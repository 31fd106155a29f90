package nozero.apps1.data.model.profil

import com.google.gson.annotations.SerializedName

/**
 * Reply to a profile change; the changed profile is under "data".
 */
data class UpdateFotoResponse(
    @SerializedName("data")
    val updateFoto: UpdateFoto?
)
