// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the device description the SDK reports: screen size in pixels, OS, device type, brand, model, IP address, orientation, connection type and the ISO 639-2 language.
package feedback.shared.sdk.api.network.entities

data class DeviceInfo(
    val width: Int,
    val height: Int,
    val os: String,
    val deviceType: String,
    val brand: String,
    val model: String,
    val ipAddress: String,
    val orientation: String,
    val connectionType: String,
    val language: String
)
