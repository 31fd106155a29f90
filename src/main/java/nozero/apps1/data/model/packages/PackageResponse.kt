package nozero.apps1.data.model.packages

/**
 * Meditation packages offered for sale.
 */
data class PackageResponse(
    val data: List<DataPackageAll>?
)
