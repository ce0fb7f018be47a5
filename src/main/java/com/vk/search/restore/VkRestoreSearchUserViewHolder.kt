/*
 * Row view holder for a user result. It inflates its layout, builds an image controller and a
 * fixed set of image parameters at construction, and places the controller's view inside the
 * placeholder view. bind stores the user and sets the title, the subtitle and the avatar. The
 * click listener reads the stored user when tapped, so it reports whichever user was bound last.
 */
package com.vk.search.restore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.J
import com.vk.core.extensions.d
import com.vk.core.extensions.l
import com.vk.core.extensions.t
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.search.R
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.j

class VkRestoreSearchUserViewHolder(
    parent: ViewGroup,
    clickListener: (WebUserShortInfo) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.e, parent, false)
) {

    private val titleView: TextView
    private val subtitleView: TextView
    private val imageController: VKImageController<View> = j().a().create(itemView.context)
    private val avatarSize: Int = itemView.context.d(R.dimen.b)
    /**
     * Built once per holder and reused on every bind, with a circular image and the given
     * placeholder and border.
     */
    private val imageParams = VKImageController.ImageParams(
        placeholderRes = R.drawable.b,
        placeholderLayerTint = itemView.context.l(R.attr.d),
        isCircle = true,
        borderWidth = Screen.b(0.5f),
        borderColor = itemView.context.l(R.attr.c)
    )
    /**
     * Stays null until bind runs, which is why the click listener checks it.
     */
    private var user: WebUserShortInfo? = null

    fun bind(user: WebUserShortInfo) {
        this.user = user
        titleView.text = user.c()
        // Null and empty values both take the else branch, where no text is set, so the text from
        // a previous bind stays on the view.
        if (!user.a().isNullOrEmpty()) {
            subtitleView.text = user.a()
            subtitleView.J()
        } else {
            subtitleView.t()
        }
        // avatarSize is read once in the constructor from a dimension resource and passed on every
        // bind.
        imageController.c(user.f().a(avatarSize)?.b(), imageParams)
    }

    /**
     * Kotlin runs initializers in declaration order, so imageController already exists when this
     * block uses its view.
     */
    init {
        titleView = itemView.findViewById(R.id.n)
        subtitleView = itemView.findViewById(R.id.m)

        itemView.findViewById<View>(R.id.online).t()
        itemView.findViewById<View>(R.id.verified).t()
        itemView.findViewById<VKPlaceholderView>(R.id.g).b(imageController.view)
        // Clicks before the first bind are ignored
        itemView.setOnClickListener { user?.let { clickListener.invoke(it) } }
    }
}
