/*
 * Holds a replaceable list of quotas, each with a service date, id and time as strings.
 */
package ru.telbevia.domain.models.data

data class ServiceQuotasModel(
    var data: List<ServiceQuota>
) {
    data class ServiceQuota(
        val serviceDate: String,
        val serviceId: String,
        val serviceTime: String
    )
}
