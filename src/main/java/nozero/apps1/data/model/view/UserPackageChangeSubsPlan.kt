/*
 * Holds an immutable response made of a status flag, a message and one subscription record whose
 * nested Data carries dates, totals and the Package it refers to. The types only hold values, with
 * the equals, hashCode, copy and toString that data classes generate.
 */
package nozero.apps1.data.model.view

data class UserPackageChangeSubsPlan(
    val `data`: Data,
    val message: String,
    val status: Boolean
) {
    /**
     * The name `package` needs backticks because it is a hard keyword, and nothing here checks
     * that packageId matches the id inside the nested Package.
     */
    data class Data(
        val endDate: String,
        val grandTotal: Int,
        val id: Int,
        val `package`: Package,
        val packageId: Int,
        val startDate: String,
        val subscriptionId: String
    ) {
        /**
         * clusterId and psychologType are typed Any, so they are non-nullable in Kotlin and
         * callers must check the runtime type before use.
         */
        data class Package(
            val adsOnly: Boolean,
            val changablePsycholog: Boolean,
            val clusterId: Any,
            val createdAt: String,
            val description: String,
            val duration: Int,
            val expiredDays: Int,
            val id: Int,
            val konselingPrice: Int,
            val meditationType: String,
            val name: String,
            val packageType: String,
            val priceCut: Int,
            val pricePerSession: Int,
            val priceTotal: Int,
            val psychologType: Any,
            val statusActive: Boolean,
            val subscriptionInterval: Int,
            val totalSession: Int,
            val type: String,
            val updatedAt: String,
            val warranty: Boolean
        )
    }
}
