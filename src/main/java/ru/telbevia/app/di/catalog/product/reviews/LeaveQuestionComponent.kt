package ru.telbevia.app.di.catalog.product.reviews

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.leavequestion.LeaveQuestionFragment

/**
 * Wires the leave-a-question screen from its container's router and the product it asks about.
 */
interface LeaveQuestionComponent {

    fun inject(fragment: LeaveQuestionFragment)

    interface Builder {
        fun router(router: Router): Builder

        fun productId(productId: String?): Builder

        fun articul(articul: String?): Builder

        fun isSet(isSet: Boolean?): Builder

        fun fragment(fragment: Fragment): Builder

        fun build(): LeaveQuestionComponent
    }
}
