package nozero.apps1.data.model.counseling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page of chat templates. isSelected and showCheckBox are screen state (delete mode), not sent
 * by the server.
 */
@Parcelize
data class TemplateChatResponse(
    val data: List<Data>
) : Parcelable {

    @Parcelize
    data class Data(
        val id: String,
        val message: String?,
        var isSelected: Boolean = false,
        var showCheckBox: Boolean = false
    ) : Parcelable {
        /**
         * A second name for showCheckBox. Both read the same flag.
         */
        val isShowCheckBox: Boolean
            get() = showCheckBox
    }
}
