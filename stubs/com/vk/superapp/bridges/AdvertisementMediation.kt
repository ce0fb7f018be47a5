// Stand-in for com.vk.superapp.bridges.AdvertisementMediation of VK SuperApp Kit, which no registry serves: the ad mediation the ad bridge holds; no ads here.
package com.vk.superapp.bridges

interface AdvertisementMediation
