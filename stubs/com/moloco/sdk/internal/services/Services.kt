package com.moloco.sdk.internal.services

/*
 * Stand-ins for the Moloco SDK's service interfaces (its AAR is not in the build): what the SDK asks of the
 * services that the tree implements (advertising id, device info, media volume).
 */

interface AdDataService {
    fun advertisingData(): AdData
}

interface AudioService {
    fun isMediaVolumeOnMute(): Boolean
}

interface DeviceInfoService {
    suspend operator fun invoke(): DeviceInfo
}

data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val hardware: String,
    val isTablet: Boolean,
    val os: String,
    val osVersion: String,
    val sdkInt: Int,
    val language: String,
    val mobileCarrier: String,
    val screenDensity: Float,
)
