/*
 * Lets the user take or pick a photo, crops it to a square and returns the crop to the caller.
 * onCreate checks the camera permission and asks for it when missing, then opens a chooser in
 * either case. The chooser offers each camera app, writing to takePictureFileUri, beside a gallery
 * pick, both under request code 1. onActivityResult sends that image into uCrop, writing to
 * cropOutputUri. It then hands the crop back with finishWithResult, and calls finish() on a
 * cancel, a missing image or a crop error.
 */
package com.miralix.godog.activity

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.miralix.godog.R
import com.yalantis.ucrop.UCrop
import java.io.File
import unnamed.ActivityResultHandler
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.BaseActivity
import unnamed.Permission
import unnamed.finishWithResult
import unnamed.registerActivityResult
import unnamed.takePictureFileUri

class ChoosePictureActivity : BaseActivity(), ActivityResultHandler {

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Deferred with lazy because applicationContext is only usable once the activity is attached.
     * Every crop writes to the same file under filesDir. It is the file's own address: uCrop writes
     * to the address's path, and the caller uploads the file at the returned address's path.
     */
    private val cropOutputUri: Uri by lazy {
        val filesDir = applicationContext.filesDir
        val file = File(filesDir, "croppedImage.jpg")
        Uri.fromFile(file)
    }

    /**
     * The grant results are ignored: the chooser opens whether or not the camera was granted.
     */
    private val permissionLauncher = registerActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this) { _, _ ->
        launchImageChooser()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // intent!! and the second !! throw when the crop result has no data or output; the
            // catch turns that into a plain finish().
            UCrop.REQUEST_CROP -> if (resultCode == RESULT_OK) {
                try {
                    val finalCrop = UCrop.getOutput(intent!!)!!
                    finishWithResult(this, finalCrop)
                } catch (ex: Exception) {
                    finish()
                }
            } else finish()
            1 -> {
                // Gallery apps return the picked image in intent.data, while a camera app writing
                // to EXTRA_OUTPUT may return none. So on RESULT_OK the known capture address is
                // used, and a cancel with no data gives null.
                val imageUri = intent?.data ?: if (resultCode == RESULT_OK) takePictureFileUri else null
                if (imageUri != null) {
                    // A 1:1 ratio capped at 800x800 pixels, saved at quality 80 with a circular
                    // dim and no frame or grid.
                    val uCrop = UCrop.of(imageUri, cropOutputUri)
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(800, 800)
                    val options = UCrop.Options()
                    options.setCompressionQuality(80)
                    options.setCircleDimmedLayer(true)
                    options.setShowCropFrame(false)
                    options.setShowCropGrid(false)
                    uCrop.withOptions(options).start(this)
                } else {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = null
        val permission = Permission.CAMERA
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == 0) {
            launchImageChooser()
        } else {
            permissionLauncher.launch(permission.permissionNames(), null)
        }
    }

    fun launchImageChooser() {
        val takePhotoList = mutableListOf<Intent>()

        // Camera
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // One explicit copy of the capture intent is built per camera app, so each shows as its
        // own entry in the chooser next to the album option.
        val resInfo = packageManager.queryIntentActivities(intent, 0)

        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName

            val takePhotoIntent = Intent(intent)
            val uri = takePictureFileUri

            takePhotoIntent.component = ComponentName(packageName, resolveInfo.activityInfo.name)
            takePhotoIntent.setPackage(packageName)
            takePhotoIntent.data = uri
            // The read and write grants let the camera app write its photo to the shared capture
            // address.
            takePhotoIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            takePhotoList += takePhotoIntent
        }

        // Album
        val albumIntent = Intent()
            .setType("image/*")
            .setAction(Intent.ACTION_GET_CONTENT)

        val chooser = Intent
            .createChooser(albumIntent, getString(R.string.select_source))
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, takePhotoList.toTypedArray())

        // On the one manufacturer and API level checked here, a bare GET_CONTENT is started with
        // no camera entries; both paths use request code 1.
        if (Build.MANUFACTURER == "Xiaomi" && Build.VERSION.SDK_INT == Build.VERSION_CODES.R)
            startActivityForResult(Intent().setType("image/*").setAction(Intent.ACTION_GET_CONTENT), 1)
        else
            startActivityForResult(chooser, 1)
    }
}
