/*
 * Mutable holder of three Int values that describe one intro entry.
 */
package nozero.apps1.data.model.intro

data class IntroModel(
    var imageResource: Int,
    var title: Int,
    var text: Int
)
