package nozero.apps1.data.model.finishmeditation

/**
 * One page of the share slider after a meditation: a badge (image, name, description) or a quote
 * (text in badgeDescription). Built by the screen, not parsed.
 */
class ImageSlider(
    @JvmField val ImageString: String?,
    val badgeName: String?,
    val badgeDescription: String?
) {
    val imageString: String?
        get() = ImageString
}
