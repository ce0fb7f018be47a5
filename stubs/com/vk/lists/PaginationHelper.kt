// Stand-in for com.vk.lists.PaginationHelper of VK's lists library, which no registry serves: the pager of a list and its builder, which the kit's friends picker (not built here) makes; the carried contract only names them, so the type names only.
package com.vk.lists

class PaginationHelper {
    class Builder
}
