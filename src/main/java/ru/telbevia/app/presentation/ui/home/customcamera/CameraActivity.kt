/*
 * Shows a live Camera 1 preview for search by photo and returns one image file to the caller under
 * the "SEARCH_BY_PHOTO_FILE" extra with `RESULT_OK`. A shot goes from `makePhotoButton` through
 * `takePicture` to the picture callback, which writes the JPEG to a fixed temp file, decodes it,
 * rotates it by its EXIF tag, and re-encodes it through `saveBitmap` before finishing. A gallery
 * pick goes through EasyImage and `onActivityResult`, is size-checked, and is returned as-is. The
 * camera is opened in `init` and `onResume` and released in `onPause`. `setupCamera` returns early
 * when a camera is already held, so both calls never open it twice.
 */
package ru.telbevia.app.presentation.ui.home.customcamera

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import me.dm7.barcodescanner.core.CameraUtils
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.databinding.ActivityCameraBinding
import ru.telbevia.app.databinding.DialogSearchByPhotoInfoBinding
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.domain.PageType
import timber.log.Timber

/**
 * Камера для поиска по фото, которая работает на основе camera 1.0 Api.
 */
class CameraActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in `onCreate`. The `binding` getter throws if this is read before then.
     */
    private var _binding: ActivityCameraBinding? = null
    @Inject
    lateinit var sharedPreferenceStorage: SharedPreferenceStorage

    @Inject
    lateinit var analytics: Analytics

    /**
     * Both stay null while the camera is released. `setupCamera` uses a null `camera` as the
     * signal to open it again.
     */
    private var camera: Camera? = null
    private var cameraPreview: CameraPreview? = null
    /**
     * Only assigned for gallery picks; camera shots are returned straight from `saveBitmap`.
     */
    private var photoFile: File? = null
    /**
     * Holds the last size computed by `checkPhotoSize`, in megabytes.
     */
    private var photoSizeMb: Double = 0.0

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity is started.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

    /**
     * Created on first use through `pictureCallback`, so the callback captures a fully constructed
     * activity with its `lifecycleScope` and binding.
     */
    private val pictureCallbackLazy: Lazy<Camera.PictureCallback> = lazy {
        Camera.PictureCallback { bytes, _ ->
            val photo = getTempPhotoFile()
            // When external storage is not mounted, the shot is dropped and logged, and the
            // preview resumes.
            if (photo == null) {
                Timber.d("Error creating media file, check storage permissions")
                // Hides the progress overlay and restarts the preview so the user can try again.
                // It runs in `lifecycleScope` only once the activity is at least started.
                lifecycleScope.launchWhenStarted {
                    binding.progressCamera.root.hideGone()
                    camera?.startPreview()
                }
            } else {
                // Stops the preview while the file is written and removes any leftover `temp.jpg`
                // from an earlier shot.
                camera?.stopPreview()
                photo.delete()
                try {
                    // On Android 11 (API 30) and later, the JPEG also goes to MediaStore under
                    // Pictures/hoff. The bytes are always written straight to the temp file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val resolver = contentResolver
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg")
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES + File.separator + "hoff"
                            )
                        }
                        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        val stream = resolver.openOutputStream(uri!!)
                        try {
                            stream?.write(bytes)
                        } finally {
                            stream?.close()
                        }
                    }
                    // The temp file is the copy used afterwards. A write failure is only logged,
                    // and the code still goes on to decode.
                    val fos = FileOutputStream(photo)
                    fos.write(bytes)
                    fos.close()
                } catch (e: FileNotFoundException) {
                    Timber.d("File not found: " + e.message)
                } catch (e: IOException) {
                    Timber.d("Error accessing file: " + e.message)
                }
                // `decodeFile` yields null when the file is missing or not a decodable image. In
                // that case the overlay is hidden and the preview resumes instead of returning a
                // result.
                val bitmap = BitmapFactory.decodeFile(photo.absolutePath)
                if (bitmap != null) {
                    // Rotation is applied to the pixels here, then `saveBitmap` overwrites the
                    // same `temp.jpg` with the upright image before the result is returned.
                    val fixedBitmap = applyExifRotation(bitmap, photo.absolutePath)
                    val fixedPhoto = saveBitmap(fixedBitmap)
                    if (fixedPhoto != null) {
                        returnPhotoResult(fixedPhoto)
                    }
                } else {
                    lifecycleScope.launchWhenStarted {
                        binding.progressCamera.root.hideGone()
                        camera?.startPreview()
                    }
                }
            }
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate` so the `@Inject` fields are ready before any
        // base-class setup.
        App.appComponent.injectCameraActivity(this)
        super.onCreate(savedInstanceState)
        _binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onPause() {
        super.onPause()
        // Releasing on pause frees the camera for other apps. `onResume` reopens it.
        releaseCamera()
    }

    override fun onResume() {
        super.onResume()
        // On first launch `init` has already opened the camera, so this call returns early. After
        // a pause it reopens the camera because `releaseCamera` nulled it.
        setupCamera()
    }

    /**
     * Внедрить камеру.
     */
    private fun setupCamera() {
        if (camera != null) {
            return
        }
        // The permission request does not wait for an answer. If the camera cannot be opened,
        // `camera` stays null, no preview is attached, and the next `setupCamera` call tries
        // again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // математика для расчета хорошего разрешения, по которому изображение выглядит наиболее четко
        camera = CameraUtils.getCameraInstance()
            ?.apply {
                var currentParameters = this.parameters

                // Picks the supported picture size with the greatest height; for example, from
                // 1920x1080 and 4000x3000 it picks 4000x3000. On ties, `maxByOrNull` keeps the
                // first.
                val surfaceSize = currentParameters?.supportedPictureSizes?.maxByOrNull { it.height }

                // Any orientation other than landscape, including undefined, is treated as
                // portrait: the display and JPEG rotation are set to 90 degrees. `setRotation` may
                // be honored only as an EXIF tag rather than rotated pixels, which is why
                // `applyExifRotation` runs later.
                if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    currentParameters?.set("orientation", "portrait")
                    this.setDisplayOrientation(90)
                    currentParameters?.setRotation(90)
                } else {
                    currentParameters?.set("orientation", "landscape")
                    this.setDisplayOrientation(0)
                    currentParameters?.setRotation(0)
                }
                surfaceSize?.let {
                    currentParameters?.setPictureSize(
                        surfaceSize.width,
                        surfaceSize.height
                    )
                }
                // `Camera.Parameters` is a detached object, so the edits above take effect only
                // when it is assigned back here.
                this.parameters = currentParameters
            }
        // A preview view is created and added only when a camera was obtained. `releaseCamera`
        // removes it again.
        cameraPreview = camera?.run { CameraPreview(this@CameraActivity, this) }
        cameraPreview?.let {
            binding.cameraPreview.addView(it)
        }
    }

    /**
     * Установить обработчик данных для нажатий на кнопки.
     */
    private fun setupClickListeners() {
        with(binding) {
            toGalleryButton.setOnClickListener(this@CameraActivity)
            makePhotoButton.setOnClickListener(this@CameraActivity)
        }
    }

    /**
     * Установить обработчики тулбара поиска по фото.
     */
    @Suppress("RedundantSamConstructor")
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED, Intent())
            finish()
        }
    }

    /**
     * Установить обработчики тулбара поиска по фото.
     */
    private fun setupMenu() {
        with(binding.toolbar) {
            // Guards against inflating the menu and adding the listener a second time if the
            // toolbar already has items.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.camera)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_info -> {
                            showInfoDialog()
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results skip EasyImage and go straight to `super`. Any exception
        // thrown while EasyImage resolves the file becomes a toast and a log line.
        if (resultCode == RESULT_OK) {
            try {
                EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {

                    override fun onImagesPicked(
                        imageFile: MutableList<File>,
                        source: EasyImage.ImageSource,
                        type: Int
                    ) {
                        // Only the first picked file is used. For example, 31,457,280 bytes is
                        // exactly 30.0 MB and passes, while one byte more is rejected with a
                        // toast.
                        if (checkPhotoSize(imageFile.first().length().toDouble())) {
                            photoFile = imageFile.first()
                            photoFile?.let { returnPhotoResult(it) }
                        }
                    }
                })
            } catch (ex: Exception) {
                showShortToast("Не удалось загрузить фото")
                Timber.e("Не удалось загрузить фото ${ex.message}")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The preview is stopped and its callback cleared before `release`. The fields are nulled last
     * so that `setupCamera` treats the camera as closed.
     */
    private fun releaseCamera() {
        camera?.stopPreview()
        camera?.setPreviewCallback(null)
        cameraPreview?.let { binding.cameraPreview.removeView(it) }
        camera?.release()
        cameraPreview = null
        camera = null
    }

    private fun returnPhotoResult(file: File) {
        val result = Intent().apply {
            // `File` is `Serializable`, so the caller reads it back as a serializable extra under
            // this key.
            putExtra("SEARCH_BY_PHOTO_FILE", file)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    private fun checkPhotoSize(photoBytes: Double): Boolean {
        // 1048576 is 1024 × 1024 bytes per megabyte; for example, 15,728,640 bytes gives 15.0.
        photoSizeMb = photoBytes / 1048576

        return if (photoSizeMb <= 30) {
            true
        } else {
            showShortToast("Фото весят более 30 МБ, уменьшите их общий рамер")
            false
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.makePhotoButton -> {
                // Only the JPEG callback is passed. The progress overlay stays up until the
                // callback hides it or the activity finishes.
                camera?.takePicture(null, null, pictureCallback)
                binding.progressCamera.root.show()
            }
            // The picked image comes back through `onActivityResult`, where EasyImage resolves it.
            R.id.toGalleryButton -> EasyImage.openGallery(this, 0)
        }
    }

    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(angle)

        // Returns a new bitmap rotated about the origin; `true` enables filtering so rotated edges
        // are smoothed.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    private fun showInfoDialog() {
        val binding = DialogSearchByPhotoInfoBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(binding.root)
        // The dialog cannot be dismissed by back or an outside tap; only the OK button closes it.
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        binding.searchByPhotoOkButton.apply {
            setRippleForeground()
            setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun saveBitmap(bitmap: Bitmap): File? {
        var file: File? = null
        // Reuses the same fixed temp path as the picture callback, so the rotated image replaces
        // the raw capture.
        val photo = getTempPhotoFile()
        file = photo

        var fop: FileOutputStream
        val bos = ByteArrayOutputStream()
        // Re-encodes at JPEG quality 50, trading detail for a smaller file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        val data: ByteArray = bos.toByteArray()
        // From Android 10 (API 29), the data also goes to MediaStore. The relative path ends in a
        // millisecond timestamp, so each save gets its own folder. The temp file is always written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = this.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "hoff" + System.currentTimeMillis()
                )
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val stream = resolver.openOutputStream(uri!!)
            try {
                stream?.write(data)
                stream?.flush()
            } finally {
                stream?.close()
            }
        }
        // The temp file is written on every API level; this is the file returned to the caller.
        fop = FileOutputStream(file)
        fop.write(data)
        fop.flush()
        fop.close()
        return file
    }

    /**
     * Отслеживание открытия экрана поиска по фото.
     */
    private fun trackSearchByPhotoScreen() {
        analytics.trackPageIncrement(PageType.SearchByPhoto, true)
    }

    /**
     * Always returns the same `temp.jpg` in the public Pictures directory, creating the directory
     * if needed. It returns null when external storage is not mounted.
     */
    private fun getTempPhotoFile(): File? {
        val picFile: File?
        val state: String = Environment.getExternalStorageState()
        if (state != Environment.MEDIA_MOUNTED) {
            return null
        } else {
            val filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!filepath.exists()) {
                filepath.mkdirs()
            }
            picFile = File(filepath, "temp.jpg")
        }
        return picFile
    }

    /**
     * Resolves the lazy callback, building it on first access.
     */
    private val pictureCallback: Camera.PictureCallback get() = pictureCallbackLazy.value

    private fun init() {
        // The progress overlay is hidden before the camera opens, and listeners are attached after
        // it.
        trackSearchByPhotoScreen()
        binding.progressCamera.root.hideGone()
        setupCamera()
        setupToolbar()
        setupMenu()
        setupClickListeners()

        // The instruction dialog appears automatically only once; the flag is cleared right after
        // it is shown.
        if (sharedPreferenceStorage.showCameraInstruction) {
            showInfoDialog()
            sharedPreferenceStorage.showCameraInstruction = false
        }
    }

    /**
     * Reads the orientation tag from the saved JPEG. Only the 90, 180 and 270 cases rotate; for
     * example, ROTATE_90 turns a 4000x3000 bitmap into 3000x4000. Flips, undefined and normal
     * orientations return the bitmap unchanged.
     */
    private fun applyExifRotation(bitmap: Bitmap, photoPath: String): Bitmap {
        val ei = ExifInterface(photoPath)
        val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f) ?: bitmap
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f) ?: bitmap
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f) ?: bitmap
            else -> bitmap
        }
    }

    /**
     * Non-null access to the view binding, valid from `onCreate` on.
     */
    private val binding get() = requireNotNull(_binding)

    companion object
}
