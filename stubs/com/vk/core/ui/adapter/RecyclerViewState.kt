// Stand-in for com.vk.core.ui.adapter.RecyclerViewState of VK core UI, which no registry serves: a sheet list's scroll state, named by the sheet's builder as a type only (no state is reported here).
package com.vk.core.ui.adapter

class RecyclerViewState
