/*
 * Declares an empty configuration class with a nested, equally empty banner configuration class.
 */
package com.vk.superapp.api.dto.app

class AdvertisementConfig {

    class BannerConfig
}
