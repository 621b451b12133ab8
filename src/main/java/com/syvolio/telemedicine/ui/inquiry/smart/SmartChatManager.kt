/*
 * Runs a two-pane video screen. A recorded video file plays through MediaPlayer into the remote
 * TextureView. The front camera, or the first camera if no front one exists, feeds the local
 * TextureView and a MediaRecorder through one capture session. The local path is startLocal, then
 * openCamera, then onOpened, then startRecordingVideo, then onConfigured, which starts the
 * repeating request and the recorder. A one-permit semaphore keeps camera open and close apart, a
 * handler thread carries session work, and mIsRecord tracks whether the recorder was started. When
 * playback completes, both playback and recording stop.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.TextureView.SurfaceTextureListener
import com.syvolio.telemedicine.ext.showToast
import java.io.File
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.math.max
import timber.log.Timber

/**
 * Keeps the activity and both views for its whole life. The setup methods must run before a view's
 * surface becomes available, or that view's availability callback is missed.
 */
class SmartChatManager(activity: Activity, remote: TextureView, local: TextureView) {

    private var mActivity: Activity = activity
    private var mLocalTextureView: TextureView = local
    private var mRemoteTextureView: TextureView = remote
    private var mCameraDevice: CameraDevice? = null
    private var mPlayer: MediaPlayer? = null
    /**
     * Set only inside openCamera. configureLocalTransform checks that it is initialized, while
     * startRecordingVideo reads it directly because it is reached only after openCamera has set
     * it.
     */
    private lateinit var mPreviewSize: Size
    private lateinit var mVideoSize: Size
    private var mRecorder: MediaRecorder? = null
    private var mVideoPath: String? = null
    /**
     * True from just before recorder.start in onConfigured until stopRecordingVideo runs. It
     * blocks a second start and limits MediaRecorder.stop to a recorder that was started.
     */
    private var mIsRecord = false
    /**
     * Created by startLocal and cleared by stopLocal. The capture session callbacks and the
     * repeating request are posted to its handler.
     */
    private var mBackgroundThread: HandlerThread? = null
    private var mBackgroundHandler: Handler? = null
    private var mCaptureSession: CameraCaptureSession? = null
    /**
     * The single permit is taken before a camera open, and every open callback or error path gives
     * it back. closeCamera waits on the same permit, so closing does not overlap an open that is
     * in progress.
     */
    private val mCameraOpenCloseLock = Semaphore(1)

    /**
     * Built in startRecordingVideo before the session exists, then read by updatePreview once the
     * session is configured.
     */
    private lateinit var mCaptureRequestBuilder: CaptureRequest.Builder

    /**
     * If the surface appears after startRemote, the player is attached here. If it appears before,
     * startPlayingVideo attaches it directly. When no player exists yet, the call on null does
     * nothing.
     */
    fun setupRemote() {
        mRemoteTextureView.surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.i("Remote Available")
                mPlayer?.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.i("Remote SizeChanged")
                configureRemoteTransform(width, height)
            }

            // Returning true lets the view release its SurfaceTexture. The player's surface is not
            // detached here.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Timber.i("Remote Destroyed")
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }
    }

    fun startRemote(onPrepare: () -> Unit, onCompletion: () -> Unit, onFailure: () -> Unit) {
        startPlayingVideo(onPrepare, onCompletion, onFailure)
    }

    fun stopRemote() {
        stopPlayingVideo()
    }

    /**
     * Opens the camera once the local surface appears, sized to the view. For a surface that is
     * already available, startLocal opens the camera instead.
     */
    fun setupLocal(onFailure: () -> Unit) {
        mLocalTextureView.surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.i("Local Available")
                openCamera(width, height, onFailure)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.i("Local SizeChanged")
                configureLocalTransform(width, height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                Timber.i("Local Destroyed")
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }
    }

    /**
     * The thread starts first so that mBackgroundHandler is non-null before startRecordingVideo
     * creates the session. If the view is not yet available, the listener from setupLocal opens
     * the camera later.
     */
    fun startLocal(onFailure: () -> Unit) {
        startBackgroundThread()
        if (mLocalTextureView.isAvailable) {
            openCamera(mLocalTextureView.width, mLocalTextureView.height, onFailure)
        }
    }

    /**
     * Closes the session and device, ends the background thread, then stops and resets the
     * recorder. The recorder keeps existing so that openCamera can release it later.
     */
    fun stopLocal(onFailure: () -> Unit) {
        closeCamera(onFailure)
        stopBackgroundThread()
        stopRecordingVideo()
    }

    /**
     * Each call makes a new thread, and the handler is bound to that thread's looper right after
     * start.
     */
    private fun startBackgroundThread() {
        mBackgroundThread = HandlerThread("CameraBackground")
        mBackgroundThread?.start()
        mBackgroundHandler = mBackgroundThread?.looper?.let { Handler(it) }
    }

    /**
     * quitSafely lets queued messages finish, and join blocks the caller until the thread ends. If
     * join is interrupted, both fields keep their old values.
     */
    private fun stopBackgroundThread() {
        mBackgroundThread?.quitSafely()
        try {
            mBackgroundThread?.join()
            mBackgroundThread = null
            mBackgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens RecordUtil.getVideoFilePath. A failure at setDataSource releases the new player and
     * reports through onFailure before mPlayer is touched. The surface is attached now only if the
     * view already has one; otherwise setupRemote's listener attaches it.
     */
    private fun startPlayingVideo(onPrepare: () -> Unit, onCompletion: () -> Unit, onFailure: () -> Unit) {
        val player = MediaPlayer()
        try {
            player.setDataSource(RecordUtil.getVideoFilePath())
        } catch (e: Exception) {
            e.printStackTrace()
            player.release()
            onFailure.invoke()
            return
        }

        if (mRemoteTextureView.isAvailable) {
            player.setSurface(Surface(mRemoteTextureView.surfaceTexture))
        }

        // The player's audio is put on the voice-call stream.
        player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
        player.prepareAsync()
        // videoWidth and videoHeight are known only once the player is prepared, so the remote
        // transform is computed here before playback starts.
        player.setOnPreparedListener { mp ->
            Timber.i("Video Play")
            configureRemoteTransform(mRemoteTextureView.width, mRemoteTextureView.height)
            mp.start()
            onPrepare.invoke()
        }
        // When playback ends, the local recording ends too, and then the caller is notified.
        player.setOnCompletionListener {
            Timber.i("Video Finish")
            stopPlayingVideo()
            stopRecordingVideo()
            onCompletion.invoke()
        }
        mPlayer = player
    }

    /**
     * Calls stop only while playing, then releases the player in any state. With no player it does
     * nothing.
     */
    private fun stopPlayingVideo() {
        if (mPlayer?.isPlaying == true) {
            mPlayer?.stop()
        }
        mPlayer?.release()
        mPlayer = null
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(width: Int, height: Int, onFailure: () -> Unit) {
        if (mActivity.isFinishing) {
            return
        }
        // Uses the older Camera API only to check the count. The camera2 CameraManager then does
        // the actual open.
        val cameraNum = Camera.getNumberOfCameras()
        if (cameraNum == 0) {
            mActivity.showToast("摄像头为0")
            return
        }
        val manager = mActivity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Waits up to 3 seconds for the permit held by an open or close in progress. A timeout
            // fails without touching the camera.
            if (!mCameraOpenCloseLock.tryAcquire(3000L, TimeUnit.MILLISECONDS)) {
                mActivity.showToast("无法打开摄像头")
                onFailure.invoke()
                return
            }
            if (manager.cameraIdList.isEmpty()) {
                mCameraOpenCloseLock.release()
                Timber.i("摄像头为0")
                return
            }
            // Picks the first id whose LENS_FACING is FRONT. For example, with ids "0" (back) and
            // "1" (front), "1" is chosen; if no front lens exists, "0" is chosen.
            var cameraId = manager.cameraIdList.firstOrNull {
                var response = false
                val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(it)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    response = true
                }
                response
            }
            if (cameraId == null) {
                cameraId = manager.cameraIdList[0]
            }
            val characteristics = manager.getCameraCharacteristics(cameraId)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            if (map == null) {
                mCameraOpenCloseLock.release()
                mActivity.showToast("无法获取摄像头信息")
                onFailure.invoke()
                return
            }
            // The video size comes from the sizes MediaRecorder supports. The preview size is
            // chosen from the SurfaceTexture sizes using the view size and that video size.
            mVideoSize = RecordUtil.chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
            mPreviewSize = RecordUtil.chooseOptimalSize(map.getOutputSizes(SurfaceTexture::class.java), width, height, mVideoSize)
            // A fresh recorder is made for each open, and any earlier one is released first.
            mRecorder?.release()
            mRecorder = MediaRecorder()
            // Each callback returns the permit. With a null handler, callbacks come on the calling
            // thread's looper. onOpened starts recording at once, so no separate start call is
            // needed.
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(cameraDevice: CameraDevice) {
                    mCameraOpenCloseLock.release()
                    mCameraDevice = cameraDevice
                    configureLocalTransform(mLocalTextureView.width, mLocalTextureView.height)
                    startRecordingVideo(onFailure)
                }

                override fun onDisconnected(cameraDevice: CameraDevice) {
                    mCameraOpenCloseLock.release()
                    mCameraDevice = null
                    cameraDevice.close()
                }

                override fun onError(cameraDevice: CameraDevice, error: Int) {
                    mCameraOpenCloseLock.release()
                    mCameraDevice = null
                    cameraDevice.close()
                    onFailure.invoke()
                }
            }, null)
        } catch (e: CameraAccessException) {
            mCameraOpenCloseLock.release()
            mActivity.showToast("无法访问相机")
            onFailure.invoke()
        } catch (e: NullPointerException) {
            mCameraOpenCloseLock.release()
            mActivity.showToast("打开相机失败")
            onFailure.invoke()
        } catch (e: InterruptedException) {
            mActivity.showToast("打开相机失败")
            onFailure.invoke()
        } catch (e: Exception) {
            mCameraOpenCloseLock.release()
            mActivity.showToast("打开相机失败")
            onFailure.invoke()
        }
    }

    private fun closeCamera(onFailure: () -> Unit) {
        var acquired = false
        try {
            closePreviewSession()
            // Waits up to 4 seconds for a pending open to reach a callback before the device is
            // closed. The finally block returns the permit, if it was taken, so a later open can
            // acquire it.
            acquired = mCameraOpenCloseLock.tryAcquire(4, TimeUnit.SECONDS)
            mCameraDevice?.close()
            mCameraDevice = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
            onFailure.invoke()
        } finally {
            if (acquired) {
                mCameraOpenCloseLock.release()
            }
        }
    }

    /**
     * Only the 90 and 270 display rotations get a transform; the other rotations reset the view to
     * the identity matrix. The buffer rect swaps the preview's width and height. For example, with
     * a 1920x1080 view, a 1280x720 preview and ROTATION_90 (value 1), the scale is max(1080/720,
     * 1920/1280) = 1.5 and the rotation is 90*(1-2) = -90 degrees. ROTATION_270 gives +90.
     */
    fun configureLocalTransform(viewWidth: Int, viewHeight: Int) {
        if (!::mPreviewSize.isInitialized) return
        val rotation = mActivity.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val bufferRect = RectF(0f, 0f, mPreviewSize.height.toFloat(), mPreviewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = max(viewHeight.toFloat() / mPreviewSize.height, viewWidth.toFloat() / mPreviewSize.width)
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
        }
        mLocalTextureView.setTransform(matrix)
    }

    /**
     * Runs only while a player exists. It maps the view onto the centered video rect, then scales
     * evenly. For example, with a 1080x1920 view and 640x480 video, the scale is max(1080/640 =
     * 1.6875, 1920/(640*0.75) = 4.0) = 4.0.
     */
    fun configureRemoteTransform(viewWidth: Int, viewHeight: Int) {
        mPlayer?.let {
            val matrix = Matrix()
            val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
            val bufferRect = RectF(0f, 0f, it.videoWidth.toFloat(), it.videoHeight.toFloat())
            val centerX = viewRect.centerX()
            val centerY = viewRect.centerY()
            Timber.i("$viewWidth - $viewHeight - ${it.videoWidth} - ${it.videoHeight}")
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = max(viewWidth.toFloat() / it.videoWidth, viewHeight.toFloat() / (it.videoWidth * 0.75f))
            matrix.postScale(scale, scale, centerX, centerY)
            mRemoteTextureView.setTransform(matrix)
        }
    }

    /**
     * The output path survives across calls until stopRecordingVideo clears it. A newly chosen
     * path first deletes any file already there. MediaRecorder requires this setter order:
     * sources, then output format, then file, size and encoders, then prepare.
     */
    private fun setupMediaRecorder() {
        if (mVideoPath.isNullOrEmpty()) {
            mVideoPath = RecordUtil.getRecordFilePath()
            File(mVideoPath).let {
                if (it.exists()) {
                    it.delete()
                }
            }
        }
        try {
            mRecorder?.let {
                it.setAudioSource(MediaRecorder.AudioSource.MIC)
                it.setVideoSource(MediaRecorder.VideoSource.SURFACE)
                it.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                it.setOutputFile(mVideoPath)
                // Fixed settings: 640x480 HEVC video at 30 fps and 256,000 bit/s, with AAC audio.
                // The orientation hint of 270 tags the file for rotated playback.
                it.setVideoFrameRate(30)
                it.setVideoEncodingBitRate(256_000)
                it.setVideoSize(640, 480)
                it.setVideoEncoder(MediaRecorder.VideoEncoder.HEVC)
                it.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                it.setOrientationHint(270)
                it.prepare()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An unprepared recorder has no surface to record to, so the caller reports the failure.
            throw e
        }
    }

    /**
     * Returns early if recording has started or if the device or recorder is missing. Any old
     * session is closed first. The recorder must be prepared before its surface is read.
     */
    private fun startRecordingVideo(onFailure: () -> Unit) {
        if (mIsRecord) return
        val device = mCameraDevice ?: return
        val recorder = mRecorder ?: return
        try {
            closePreviewSession()
            setupMediaRecorder()
            val texture = mLocalTextureView.surfaceTexture
            // Makes the preview stream use the chosen preview size instead of the view's own size.
            texture?.setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height)
            val previewSurface = Surface(texture)
            val recorderSurface = recorder.surface
            val surfaces = ArrayList<Surface>().apply {
                add(previewSurface)
                add(recorderSurface)
            }
            // The request targets both surfaces, so each frame goes to the on-screen preview and
            // to the encoder.
            mCaptureRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                addTarget(previewSurface)
                addTarget(recorderSurface)
            }
            device.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                // The flag is set before start so that a later stopRecordingVideo calls stop. If
                // start throws, the flag goes back to false.
                override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                    Timber.i("Record Start")
                    mCaptureSession = cameraCaptureSession
                    updatePreview()
                    try {
                        mIsRecord = true
                        mRecorder?.start()
                    } catch (e: IllegalStateException) {
                        mIsRecord = false
                        mActivity.showToast("摄像头被占用")
                        e.printStackTrace()
                    }
                }

                override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                    mIsRecord = false
                    Timber.i("Record Failed")
                }
            }, mBackgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure.invoke()
        }
    }

    private fun closePreviewSession() {
        mCaptureSession?.close()
        mCaptureSession = null
    }

    /**
     * Puts 3A control in automatic mode for the request.
     */
    private fun setupCaptureBuilder(builder: CaptureRequest.Builder?) {
        builder?.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
    }

    /**
     * Repeats the record request with no capture listener. Errors from a closed session or device
     * are caught here and only logged.
     */
    private fun updatePreview() {
        if (mCameraDevice == null) {
            return
        }
        try {
            setupCaptureBuilder(mCaptureRequestBuilder)
            val request = mCaptureRequestBuilder.build()
            mCaptureSession?.setRepeatingRequest(request, null, mBackgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Halts the repeating and in-flight captures before stopping the recorder, so the encoder
     * stops receiving frames first.
     */
    private fun stopRecordingVideo() {

        try {
            mCaptureSession?.stopRepeating()
            mCaptureSession?.abortCaptures()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // MediaRecorder.stop is called only if start ran. A RuntimeException from stop, which is
        // raised for example when no data was recorded, is logged.
        if (mIsRecord) {
            mIsRecord = false
            try {
                mRecorder?.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        // reset returns the recorder to its idle state so that setupMediaRecorder can configure it
        // again. Clearing the path makes the next recording pick, and clear, a fresh file.
        mRecorder?.reset()
        mVideoPath = null
    }
}
