package ru.telbevia.app.di.webview

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment

@Subcomponent
interface WebViewComponent {

    fun inject(frag: UrlWebFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        // Bound as the androidx Fragment type, so dependencies must ask for Fragment, not
        // UrlWebFragment.
        @BindsInstance
        fun setFragment(fragment: Fragment): Builder

        fun build(): WebViewComponent
    }
}
