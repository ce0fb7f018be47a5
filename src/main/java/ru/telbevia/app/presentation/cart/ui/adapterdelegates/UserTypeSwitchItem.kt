/*
 * Defines a single list row that lets the user pick a user type and, for legal users, tick an EDO
 * agreement. The tab index and the UserType map to each other, with LEGAL at tab 1 and every other
 * type at tab 0. Tab and checkbox listeners are set once per view holder and only report the
 * user's choice through callbacks, while bind pushes the item's state back into the views.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemUserTypeSwitchBinding
import ru.telbevia.app.presentation.utills.extension.setOnTabSelectedListener
import ru.telbevia.domain.models.presentation.UserType

data class UserTypeSwitchItem(
    val userType: UserType,
    val statusEdo: Boolean
) : Diffable<Long> {
    /**
     * Every instance returns this same fixed id, so any two of these items share one id and can
     * differ only in content.
     */
    override val id: Long
        get() = 2131559087L

    companion object {
        // Tab position of the given user type
        private fun UserType.userTypeToCode(): Int {
            return when(this) {
                UserType.LEGAL -> 1
                else -> 0
            }
        }

        // User type shown at the given tab position
        private fun Int.codeToUserType(): UserType {
            return when(this) {
                1 -> UserType.LEGAL
                else -> UserType.PHYSICAL
            }
        }

        fun createDelegate(
            onSelectTab: (UserType) -> Unit,
            onSelectCheckBox: (Boolean) -> Unit
        ) = stableIdDelegate<UserTypeSwitchItem, ItemUserTypeSwitchBinding>(
            viewBinding = ItemUserTypeSwitchBinding::inflate
        ) {

            init {
                with(binding) {
                    // The listener reads whichever item is bound now, and the type check skips the
                    // callback when bind's own selectTab fires it; for example, binding LEGAL
                    // selects tab 1, which maps back to LEGAL and is ignored.
                    userTypeSwitchTabLayout.setOnTabSelectedListener(onTabSelected = { index ->
                        val type = index.codeToUserType()
                        if (item.userType != type) {
                            onSelectTab(type)
                        }
                    })

                    edoAgreementCheckBox.setOnClickListener {
                        // This sends the inverse of the bound statusEdo, not the checkbox's own
                        // state.
                        onSelectCheckBox(!item.statusEdo)
                    }
                }
            }

            bind {
                with(binding) {
                    userTypeSwitchTabLayout.selectTab(
                        userTypeSwitchTabLayout.getTabAt(item.userType.userTypeToCode())
                    )

                    edoAgreementContainer.isVisible = (item.userType == UserType.LEGAL)
                    edoAgreementCheckBox.isChecked = item.statusEdo
                }
            }
        }
    }
}
