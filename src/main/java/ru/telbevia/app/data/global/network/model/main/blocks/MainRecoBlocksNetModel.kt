/*
 * Serializable model of a main-screen item tagged "recoBlock", holding an optional recommendation
 * block with its title, identifiers and product list.
 */
package ru.telbevia.app.data.global.network.model.main.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.model.ProductSmallNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem

/**
 * In polymorphic decoding as MainNetItem, the type value "recoBlock" selects this class.
 */
@Serializable
@SerialName("recoBlock")
data class MainRecoBlocksNetModel(
        val data: RecoBlocksDataNetModel? = null
) : MainNetItem() {

  /**
   * All fields default to null, so a missing key decodes to null rather than failing.
   */
  @Serializable
  data class RecoBlocksDataNetModel(
          val source: String? = null,
          val id: String? = null,
          val title: String? = null,
          val recomBlockId: String? = null,
          val items: List<ProductSmallNetModel>? = null
  )
}
