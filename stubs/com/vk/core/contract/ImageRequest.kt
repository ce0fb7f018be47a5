// Stand-in for com.vk.core.contract.ImageRequest of VK core, which no registry serves: a photo request for a sheet's header, named by the sheet's builder as a type only (no photo is loaded here).
package com.vk.core.contract

interface ImageRequest
