/*
 * Builder chains a router and an Int quiz id, and build() returns the component that injects a
 * QuizFragment.
 */
package ru.telbevia.app.di.catalog.product.quiz

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.QuizFragment

interface QuizComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setQuizId(quizId: Int): Builder

        fun build(): QuizComponent
    }

    fun inject(frag: QuizFragment)
}
