package ru.telbevia.app.presentation.ui.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentVideoBinding
import ru.telbevia.app.presentation.global.base.BaseActivity

/**
 * Plays a YouTube video inside the app. The video address comes as the intent data; the player
 * view follows this activity's lifecycle.
 */
class VideoActivity : BaseActivity() {

    @Inject
    lateinit var analytics: Analytics

    private var binding: FragmentVideoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, as in the other activities.
        App.appComponent.injectVideoActivity(this)
        super.onCreate(savedInstanceState)
        val videoBinding = FragmentVideoBinding.inflate(layoutInflater, null, false)
        binding = videoBinding
        setContentView(videoBinding.root)

        lifecycle.addObserver(videoBinding.playerView)
        val videoId = intent.data?.let(::videoIdOf)
        videoBinding.playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                videoId?.let { youTubePlayer.loadVideo(it, 0f) }
            }
        })
    }

    override fun onDestroy() {
        binding?.playerView?.release()
        binding = null
        super.onDestroy()
    }

    companion object {
        /**
         * Reads the video id from a watch link (…/watch?v=ID) or a short or embed link (…/ID).
         */
        fun videoIdOf(uri: Uri): String? = uri.getQueryParameter("v") ?: uri.lastPathSegment

        fun newIntent(context: Context, url: String): Intent =
            Intent(context, VideoActivity::class.java).setData(Uri.parse(url))
    }
}
