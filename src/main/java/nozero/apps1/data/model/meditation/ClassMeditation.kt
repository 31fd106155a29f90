package nozero.apps1.data.model.meditation

import nozero.apps1.data.model.view.DetailMeditation

/**
 * One meditation class with its sessions; the screens use the first entry only.
 */
data class ClassMeditation(
    val data: List<DetailMeditation>?
)
