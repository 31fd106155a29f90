package nozero.apps1.data.model.meditation

import nozero.apps1.data.model.view.Meditation

/**
 * Recommended meditations (for a mood or for sleep).
 */
data class ClassMeditation2(
    val data: MutableList<Meditation>?
)
