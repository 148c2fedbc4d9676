/*
 * Captures video through the Camera2 API and delivers YUV frames to the engine as I420 byte
 * arrays. startCapture picks a camera and schedules openCamera on a private camera thread. From
 * there the device callback creates the capture session, onConfigured sets the repeating request,
 * CameraReadyRunnable marks the start finished, and onImageAvailable converts and forwards each
 * frame. Any failure goes through onCameraError, which tears down with stopCaptureInternal and
 * then either reschedules the open or reports the failure. The starting and switching flags are
 * shared under lock, and stopCapture waits on that lock until a pending start has finished or
 * failed.
 */
package com.netease.nrtc.video.camera2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AndroidException;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.netease.nrtc.base.Resolution;
import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.thread.ThreadUtils;
import com.netease.nrtc.engine.impl.EngineContext;
import com.netease.nrtc.sdk.common.IVideoCapturer;
import com.netease.nrtc.utility.video.VideoUtils;
import com.netease.nrtc.video.capture.CameraCapturerBase;
import com.netease.nrtc.video.capture.CapturerObserver;
import com.netease.nrtc.video.capture.FormatSelector;
import com.netease.nrtc.video.capture.format.FpsRange;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Camera2 implementation of video capturer.
 */
@TargetApi(21)
public final class Camera2Capturer extends CameraCapturerBase
        implements SurfaceTexture.OnFrameAvailableListener, ImageReader.OnImageAvailableListener {

    private static final String TAG = "Camera2Capturer";
    /**
     * Milliseconds the main thread allows for a session to become configured before startTimeout
     * reports an error; postStartCamera adds any retry delay on top.
     */
    private static final int START_TIMEOUT = 10000;
    private static final int RETRY_TIMES = 3;
    private static final long RETRY_DELAY_MS = 500;
    /**
     * Attempts remaining for the current start. onCameraError decrements it before deciding, so
     * the 3 set by startCapture allows three opens in total, the 1 set by a switch allows a single
     * one, and the 0 set by stopCapture allows no retry.
     */
    private int retriesLeft;

    private int frameRate;
    /**
     * Set while a start or switch is in progress and cleared by CameraReadyRunnable or
     * onCameraError; it is guarded by lock, and stopCapture waits until it is false.
     */
    boolean starting;
    /**
     * Set by switchCamera and cleared when the switch succeeds or fails, so only one switch runs
     * at a time.
     */
    boolean switching;

    /**
     * Chosen fps range scaled to thousandths of a frame per second, e.g. 15000 to 30000 for 15 to
     * 30 fps.
     */
    FpsRange fpsRange;
    /**
     * 1000 when the device reports ranges in frames per second, 1 when it already reports
     * thousandths; dividing by it turns fpsRange back into device units.
     */
    int fpsScale;
    /**
     * Whole frames per second, taken from the upper bound of fpsRange and sent with every frame.
     */
    int fps;

    /**
     * What the caller asked for; previewSize below is the nearest size the camera supports and
     * sizes the output surface.
     */
    private Resolution requestedSize;
    private Resolution previewSize;

    private CameraManager cameraManager;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private String cameraId;
    CameraCharacteristics characteristics;
    private boolean frontFacing;
    private int sensorOrientation;
    private Handler cameraHandler;
    private HandlerThread cameraThread;
    private int imageFormat;
    /**
     * Reset by CameraReadyRunnable on each start, so onFirstFrameCaptured fires once per started
     * session.
     */
    boolean firstFrameReported = false;
    /**
     * Reused output buffer for converted frames, reallocated only when a larger frame arrives.
     */
    private ByteBuffer frameBuffer;

    // Zoom level.
    private ArrayList<Float> zoomRatios;
    /**
     * Largest valid zoom index, 99 whenever zoom is supported; currentZoom is the index last
     * applied.
     */
    private int maxZoom;
    private int currentZoom;
    /**
     * Sensor region that setZoom center-crops from.
     */
    private Rect activeArraySize;
    private Size pixelArraySize;

    private ImageReader imageReader;
    private boolean flashSupported = false;
    CaptureRequest.Builder requestBuilder;
    /**
     * Request last handed to setRepeatingRequest; setFocus reads its AF mode and trigger from it.
     */
    private CaptureRequest lastRequest;

    /**
     * Guards starting, switching, captureSession and the camera handler across the caller, main
     * and camera threads; anyone waiting on it is woken by notifyAll when a start ends.
     */
    final Object lock = new Object();
    /**
     * Main-thread handler that carries only startTimeout, so the timeout can be cancelled with
     * removeCallbacks.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once the camera is ready and released in stopCaptureInternal; onImageAvailable
     * reports every acquired frame to it.
     */
    FrameWatchdog monitor;

    /**
     * Posted by postStartCamera and removed once the session is configured or an error is handled,
     * so it fires only for a start that hangs; it then takes the normal error and retry path.
     */
    final Runnable startTimeout = new Runnable() {
        @Override
        public final void run() {
            String reason = "Camera failed to start within timeout.";
            onCameraError(reason);
        }
    };

    @Override
    public final IVideoCapturer.Type getType() {
        return IVideoCapturer.Type.CAMERA2;
    }

    /**
     * Uses the initialized manager or, before initialize, the camera service from the application
     * context, so isFrontCamera works either way; returns null when the lookup throws.
     */
    private CameraCharacteristics getCameraCharacteristics(String id) {
        CameraCharacteristics characteristics = null;
        CameraManager manager = cameraManager;
        if (manager == null) {
            manager = (CameraManager) EngineContext.appContext.getSystemService(Context.CAMERA_SERVICE);
        }
        try {
            characteristics = manager.getCameraCharacteristics(id);
        } catch (AndroidException e) {
            Trace.error(TAG, "Get camera characteristics failed: " + e.getMessage());
            e.printStackTrace();
        }
        return characteristics;
    }

    @Override
    public final boolean isFrontCamera(String id) {
        CameraCharacteristics characteristics = getCameraCharacteristics(id);
        // An unknown id or a failed lookup counts as not front-facing.
        if (characteristics == null) {
            return false;
        }
        int facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        return facing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /**
     * Stores the context and callbacks and obtains the camera manager; nothing is opened until
     * startCapture.
     */
    @Override
    public final void initialize(Context context, boolean frontFacing,
                                 CapturerCallback observer, CaptureResultCallback callback) {
        this.context = context;
        this.frontFacing = frontFacing;
        // Frames are read through an ImageReader in YUV_420_888 rather than into a texture.
        this.captureToTexture = false;
        this.callback = observer;
        this.resultCallback = callback;
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Trace.debug(TAG, "initialize, useFront=" + this.frontFacing + ", captureToTexture=" + captureToTexture);
    }

    /**
     * Must follow initialize. It picks a camera for the stored facing, records the requested size
     * and rate, and only schedules the open; success or failure arrives later through the
     * observer's onCapturerStarted.
     */
    @Override
    public final void startCapture(final int width, final int height, int frameRate) {
        if (context == null) {
            throw new RuntimeException(TAG + " must be initialized before calling startCapture.");
        }

        synchronized (lock) {
            // A second call while starting or running is ignored, not queued, so its size and rate
            // are dropped.
            if (starting || captureSession != null) {
                Trace.warn(TAG, "Capture is starting or started");
                return;
            }

            // The camera thread is created lazily and survives camera switches and retries; only
            // stopCapture quits it.
            if (cameraThread == null) {
                cameraThread = new HandlerThread("camera2-capturer");
                cameraThread.start();
                cameraHandler = new Handler(cameraThread.getLooper());
            }

            // A failed lookup goes through onCameraError, and since starting is still false there,
            // no retry is scheduled and only the error callback runs.
            Pair<String, Integer> camera = findCamera(frontFacing, null);
            if (camera == null) {
                onCameraError("No available camera");
                return;
            }

            cameraId = camera.first;
            imageFormat = camera.second;
            requestedSize = new Resolution(width, height);
            this.frameRate = frameRate;

            // From here until CameraReadyRunnable or onCameraError clears starting, further starts
            // are refused and stopCapture blocks.
            starting = true;
            retriesLeft = RETRY_TIMES;
            // Opens at once on the camera thread and arms the start timeout.
            postStartCamera(0);
        }
        Trace.debug(TAG, "startCapture: " + width + "x" + height + "@" + frameRate);
    }

    /**
     * Blocks the caller until any pending start has ended, the camera thread has torn the session
     * down and the thread has exited; only then is the observer told.
     */
    @Override
    public final void stopCapture() {
        Trace.debug(TAG, "Stop capture");

        final CountDownLatch barrier;
        synchronized (lock) {
            // Zeroing the retries makes a pending start give up at its next error instead of
            // retrying, so the wait below can end.
            if (starting) {
                retriesLeft = 0;
            }

            // lock.wait releases the lock so the camera thread can finish the start; for that
            // reason this must not be called on the camera thread itself.
            while (starting) {
                Trace.debug(TAG, "Stop capture when start processing, so wait it");
                ThreadUtils.waitUninterruptibly(lock);
            }

            // Teardown has to run on the camera thread, which stopCaptureInternal checks, so it is
            // posted there and awaited through a latch.
            if (cameraHandler != null) {
                final CountDownLatch done = new CountDownLatch(1);
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopCaptureInternal();
                        done.countDown();
                    }
                });
                barrier = done;
            } else {
                barrier = null;
            }
        }

        // Wait until the camera thread has stopped the capture.
        if (barrier != null) {
            // The latch is awaited outside lock, so camera-thread tasks that synchronize on lock,
            // such as queued zoom or focus runnables, can still run ahead of the teardown.
            ThreadUtils.awaitUninterruptibly(barrier);
        }

        synchronized (lock) {
            if (cameraThread != null) {
                // Clearing the handler first makes setZoom, setFocus and switchCamera treat the
                // camera as not running; join waits for the thread to exit before it is dropped.
                cameraHandler = null;
                cameraThread.quit();
                try {
                    cameraThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    cameraThread = null;
                }
            }

            // The observer is told about the stop even when nothing was running.
            CapturerObserver observer = (CapturerObserver) getObserver();
            if (observer != null) {
                observer.onCapturerStopped();
            }
        }
    }

    /**
     * Releases what one start created, in order: captures aborted and session closed, device
     * closed, watchdog released, then reader and texture detached from their listeners and closed.
     * Each step checks for null, so it can run twice or after a partial start. It clears cameraId,
     * which changeCaptureFormat reads as not running, so callers that reopen the same camera save
     * the id first, as onCameraError and switchCameraInternal do.
     */
    private void stopCaptureInternal() {
        Trace.debug(TAG, "Stop capture internal");

        if (Thread.currentThread() != cameraHandler.getLooper().getThread()) {
            Trace.error(TAG, "Check is on camera thread failed.");
            throw new RuntimeException("Not on camera thread.");
        }

        if (captureSession != null) {
            try {
                // abortCaptures failures are only logged, so the session and device still get
                // closed.
                captureSession.abortCaptures();
            } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
                Trace.error(TAG, "abortCaptures failed: " + e.getMessage());
            }
            captureSession.close();
            captureSession = null;
        }

        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }

        if (monitor != null) {
            monitor.release();
            monitor = null;
        }

        if (imageReader != null) {
            // The listener is removed before close so no callback arrives for a closed reader.
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageReader = null;
            Trace.debug(TAG, "Release image reader done");
        }

        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null, null);
            surfaceTexture.release();
            surfaceTexture = null;
            Trace.debug(TAG, "Release surface texture done");
        }

        this.frameBuffer = null;
        this.cameraId = null;
        Trace.info(TAG, "Stop capture internal done");
    }

    /**
     * Restarts only while a camera id is set; when capture is stopped the new format is not stored
     * and nothing happens. Example: running at 640x480@15, a call with 1280x720@30 blocks in
     * stopCapture until teardown ends, then startCapture schedules a new open with the new values.
     */
    @Override
    public final void changeCaptureFormat(final int width, final int height, final int framerate) {
        Trace.info(TAG, "changeCaptureFormat: " + width + "x" + height + "@" + framerate);
        final boolean restart;
        synchronized (lock) {
            restart = cameraId != null;
        }
        if (restart) {
            stopCapture();
            startCapture(width, height, framerate);
        }
    }

    // Update zoom ratios when starting.
    private void initZoomRatios() {
        // Zoom returns to index 0 on every open, which matches the newly created request that has
        // no crop region set.
        currentZoom = 0;
        final CameraCharacteristics info = characteristics;
        final float maxDigitalZoom = info.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        activeArraySize = info.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        pixelArraySize = info.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);

        // Builds 100 evenly spaced ratios in percent from 100 up to 100 times the maximum zoom,
        // indexed 0 to 99. For a maximum digital zoom of 4 the step is (400 - 100) / 100 = 3,
        // giving 100, 103, ..., 394 at indices 0 to 98 and 400 at index 99.
        if (maxDigitalZoom >= 1.0f) {
            int zoomRatio = 100;
            final float maxDigitalRatio = 100 * maxDigitalZoom;

            final float zoomValue = (maxDigitalRatio - zoomRatio) / 100;
            zoomRatios = new ArrayList<>();

            zoomRatios.add((float) zoomRatio);
            for (int i = 1; i < 99; i++) {
                zoomRatios.add((zoomRatio + (zoomValue * i)));
            }
            zoomRatios.add(maxDigitalRatio);
            maxZoom = zoomRatios.size() - 1;
        } else {
            // Zoom is then marked unsupported and setZoom refuses every value.
            zoomRatios = null;
        }

    }

    /**
     * Runs on the camera thread because the reader's listener was registered with cameraHandler.
     */
    @Override
    public final void onImageAvailable(ImageReader reader) {
        // Null means no new image is queued, so nothing is counted or delivered.
        Image image = reader.acquireNextImage();
        if (image == null) {
            return;
        }
        // Every acquired image counts for the watchdog, even if its conversion later fails.
        monitor.onFrame();
        CapturerCallback callback = this.callback;
        if (callback != null && !firstFrameReported) {
            callback.onFirstFrameCaptured();
            firstFrameReported = true;
        }
        try {
            int width = image.getWidth();
            int height = image.getHeight();
            int frameBufferSize = VideoUtils.calcBufferSize(convertImageFormat(imageFormat), width, height);
            // The buffer only grows; a smaller frame reuses the larger buffer and is delivered
            // with its own size.
            if (frameBuffer == null || frameBuffer.capacity() < frameBufferSize) {
                frameBuffer = ByteBuffer.allocateDirect(frameBufferSize);
            }
            ((Buffer) frameBuffer).clear();

            SystemClock.elapsedRealtime();
            // The Y plane goes with its own row stride, while U and V both go with plane 1's row
            // and pixel strides, which tell the converter how the chroma samples are spaced.
            int result = VideoUtils.Android420ToI420(image.getPlanes()[0].getBuffer(), image.getPlanes()[0].getRowStride(),
                    image.getPlanes()[1].getBuffer(), image.getPlanes()[2].getBuffer(),
                    image.getPlanes()[1].getRowStride(), image.getPlanes()[1].getPixelStride(),
                    width, height, frameBuffer.array());
            // A failed conversion drops the frame; the finally block still closes the image.
            if (result != 0) {
                Trace.error(TAG, "Convert android420 to i420 error");
                return;
            }

            // Each frame carries the sensor orientation, the negotiated fps, the converted format
            // and a monotonic elapsed-time timestamp.
            this.getObserver().onByteBufferFrameCaptured(frameBuffer.array(), frameBufferSize, width, height,
                    sensorOrientation, fps, convertImageFormat(imageFormat), SystemClock.elapsedRealtime(), frontFacing);
        } catch (Exception e) {
            Trace.error(TAG, "deliver frame error: " + e.getMessage());
        } finally {
            // The reader was created with two slots, so every image has to be closed for new ones
            // to be acquired.
            image.close();
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void setAutoFocus(boolean enabled) {
    }

    /**
     * Returns 0 when the torch change was posted, 1 when no session is running, and 2 when the
     * opened camera reports no flash or none has been opened yet. The change stays in the builder,
     * so later repeating requests such as zoom changes keep the torch state; a failed request is
     * only logged.
     */
    @Override
    public final int setFlash(final boolean enabled) {
        Trace.debug(TAG, "setFlash -> " + enabled);
        if (flashSupported) {
            synchronized (lock) {
                if (captureSession != null) {
                    cameraHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestBuilder.set(CaptureRequest.FLASH_MODE,
                                    enabled ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                            try {
                                startRepeatingRequest();
                            } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
                                e.printStackTrace();
                                Trace.error(TAG, "setFlash failed: " + e.getMessage());
                            }
                        }
                    });
                    return 0;
                }
            }
            Trace.error(TAG, "setFlash failed: camera is not running");
            return 1;
        }
        Trace.error(TAG, "setFlash failed: not supported");
        return 2;
    }

    /**
     * Starts one auto-focus scan, but only when the last request uses CONTROL_AF_MODE_AUTO; in
     * continuous video focus it just logs. It also runs once at the end of onConfigured.
     */
    @Override
    public final void setFocus() {
        Trace.debug(TAG, "setFocus");
        synchronized (lock) {
            final Handler cameraHandler = this.cameraHandler;
            if (cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            if (captureSession != null) {
                                Integer autoFocusMode = lastRequest.get(CaptureRequest.CONTROL_AF_MODE);
                                if (autoFocusMode != null && autoFocusMode == CaptureRequest.CONTROL_AF_MODE_AUTO) {
                                    Integer afTrigger = lastRequest.get(CaptureRequest.CONTROL_AF_TRIGGER);
                                    if (afTrigger == null) {
                                        afTrigger = CaptureRequest.CONTROL_AF_TRIGGER_IDLE;
                                    }
                                    // The trigger goes out in a single capture, not the repeating
                                    // request. The finally block then restores the builder's
                                    // previous trigger, or IDLE, so later repeating requests do
                                    // not keep restarting the scan.
                                    requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                                    try {
                                        captureSession.capture(requestBuilder.build(), captureCallback,
                                                Camera2Capturer.this.cameraHandler);
                                    } catch (CameraAccessException e) {
                                        e.printStackTrace();
                                        Trace.error(TAG, "setFocus failed: " + e.getMessage());
                                    } finally {
                                        requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, afTrigger);
                                    }
                                } else {
                                    Trace.error(TAG, "setFocus failed: auto-focus mode off");
                                }
                            }
                        }
                    }
                });
            } else {
                Trace.error(TAG, "setFocus failed: camera may not running");
            }
        }
    }

    @Override
    public final int getCurrentZoom() {
        return currentZoom;
    }

    @Override
    public final int getMaxZoom() {
        return maxZoom;
    }

    /**
     * Takes an index into zoomRatios from 0 to maxZoom. The current index returns at once and an
     * out-of-range one logs and throws. The crop is applied on the camera thread, and currentZoom
     * changes only if the new repeating request is accepted.
     */
    @Override
    public final void setZoom(final int zoom) {
        Trace.debug(TAG, "setZoom -> " + zoom);
        if (zoomRatios == null) {
            Trace.error(TAG, "setZoom failed: not support");
            return;
        }
        if (zoom == currentZoom) {
            return;
        } else if (zoom < 0 || zoom > maxZoom) {
            Trace.error(TAG, "setZoom failed: invalid zoom value, expect 0-" + maxZoom);
            throw new RuntimeException();
        }

        synchronized (lock) {
            final Handler cameraHandler = this.cameraHandler;
            if (cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            if (captureSession != null) {
                                // Worked example: a 4000x3000 active array at ratio 2.0 gives half
                                // sizes 1000 and 750 around the center (2000, 1500), so the crop
                                // is (1000, 750, 3000, 2250), half of each side, which is 2x zoom.
                                float ratio = zoomRatios.get(zoom) / 100;
                                int cropW, cropH, cropX, cropY;

                                // Center crop.
                                cropX = activeArraySize.width() / 2;
                                cropY = activeArraySize.height() / 2;
                                cropW = (int) ((activeArraySize.width() / (ratio * 2.0)));
                                cropH = (int) (activeArraySize.height() / (ratio * 2.0));

                                Rect newZoomRect = new Rect(cropX - cropW, cropY - cropH,
                                        cropX + cropW, cropY + cropH);
                                requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, newZoomRect);
                                try {
                                    startRepeatingRequest();
                                    currentZoom = zoom;
                                } catch (CameraAccessException |
                                        IllegalArgumentException | IllegalStateException e) {
                                    e.printStackTrace();
                                    Trace.error(TAG, "setZoom failed: " + e.getMessage());
                                }
                            }
                        }
                    }
                });
            } else {
                Trace.error(TAG, "setZoom failed: camera may not running");
            }
        }
    }

    /**
     * Returns -1 when not initialized, when fewer than two cameras exist, when a switch is
     * pending, or when there is no camera thread or a start is still pending. A return of 0 means
     * the switch was posted, and its result arrives through onSwitchDone or onSwitchError.
     */
    @Override
    public final int switchCamera() {
        Trace.info(TAG, "switchCamera");
        if (cameraManager == null) {
            Trace.error(TAG, "Switch camera failed: not initialize");
            return -1;
        }

        try {
            if (cameraManager.getCameraIdList().length < 2) {
                Trace.error(TAG, "Switch camera failed: no camera to switch to");
                return -1;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Trace.error(TAG, "Switch camera failed: " + e.getMessage());
            return -1;
        }

        synchronized (lock) {
            if (switching) {
                Trace.error(TAG, "Switch camera failed: switch is already under processing");
                return -1;
            }

            if (!starting && cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        switchCameraInternal();
                    }
                });
            } else {
                Trace.error(TAG, "Switch camera failed: not started");
                return -1;
            }
            switching = true;
        }
        return 0;
    }

    /**
     * Runs on the camera thread. It tears down the current camera, then picks one with the
     * opposite facing that is not the previous id; frontFacing reflects the camera actually opened
     * because openCamera rewrites it. A retriesLeft of 1 gives the new camera a single attempt.
     */
    final void switchCameraInternal() {
        final String previousId = cameraId;
        stopCaptureInternal();
        synchronized (lock) {
            Pair<String, Integer> camera = findCamera(!frontFacing, previousId);
            if (camera == null) {
                // starting is still false here, so onCameraError fires only the error callback and
                // onSwitchError.
                onCameraError("no camera to switch to");
                return;
            }
            cameraId = camera.first;
            imageFormat = camera.second;
            starting = true;
            retriesLeft = 1;
        }
        postStartCamera(0);
    }

    /**
     * Runs on the camera thread from deviceCallback.onOpened. In ImageReader mode the frames go to
     * a reader of previewSize in the chosen format with two buffers, and its listener runs on the
     * camera thread. The session callback gets a null handler, so it runs on this thread's looper.
     */
    final void createCaptureSession() {
        Surface surface;
        if (captureToTexture) {
            surfaceTexture = new SurfaceTexture(10);
            surfaceTexture.setOnFrameAvailableListener(this);
            surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height);
            surface = new Surface(surfaceTexture);
        } else {
            imageReader = ImageReader.newInstance(previewSize.width, previewSize.height, imageFormat, 2);
            imageReader.setOnImageAvailableListener(this, cameraHandler);
            surface = imageReader.getSurface();
        }

        try {
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            requestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The device is cleared when a stop or an error closed it before configuration
                    // finished; the late session is then closed instead of used.
                    if (cameraDevice == null) {
                        session.close();
                        return;
                    }

                    Trace.debug(TAG, "camera capture session configured done");
                    captureSession = session;
                    try {
                        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                                CaptureRequest.CONTROL_AE_MODE_ON);
                        // fpsRange holds thousandths, so dividing by fpsScale restores the
                        // device's units: a device range of [15, 30] was stored as 15000 to 30000
                        // and is sent as [15, 30] again.
                        requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                                new Range<Integer>(fpsRange.min / fpsScale, fpsRange.max / fpsScale));
                        requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);

                        // Auto anti-banding is set only if the camera lists it.
                        int[] mode = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
                        if (mode != null) {
                            for (int i : mode) {
                                if (i == CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO) {
                                    requestBuilder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE,
                                            CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO);
                                    Trace.debug(TAG, "Using anti-banding auto mode");
                                    break;
                                }
                            }
                        }

                        requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE,
                                CaptureRequest.CONTROL_AWB_MODE_AUTO);

                        setStabilization(requestBuilder);
                        setAutoFocusMode(requestBuilder);

                        // This also records the request in lastRequest, which setFocus reads.
                        startRepeatingRequest();
                        Trace.debug(TAG, "start set repeating request");
                    } catch (final CameraAccessException e) {
                        e.printStackTrace();
                        onCameraError("Start set repeating request failed: " + e.getMessage());
                        return;
                    }

                    // Only a configured session with a running request cancels the start timeout;
                    // readiness is then posted behind this callback, and one focus scan is tried.
                    mainHandler.removeCallbacks(startTimeout);
                    cameraHandler.post(new CameraReadyRunnable(Camera2Capturer.this));
                    setFocus();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    session.close();
                    String reason = "camera capture session configured failed";
                    onCameraError(reason);
                }
            }, null);
        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            onCameraError("create camera capture session failed: " + e.getMessage());
        }
    }

    final void onCameraClosed() {
        if (callback != null) {
            callback.onCameraClosed();
        }

    }

    /**
     * Runs on the camera thread. It loads the camera's characteristics, picks the supported output
     * size closest to requestedSize and the fps range closest to frameRate, and reads facing,
     * orientation, flash and zoom. It then asks the manager to open the device. Any exception in
     * these steps, NullPointerException included, goes to onCameraError and can be retried.
     */
    final void openCamera() {
        try {
            String id = this.cameraId;
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            this.characteristics = characteristics;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = captureToTexture
                    ? map.getOutputSizes(SurfaceTexture.class)
                    : map.getOutputSizes(imageFormat);
            if (sizes == null || sizes.length <= 0) {
                String error = "No supported capture size.";
                onCameraError(error);
                return;
            }

            List<Resolution> sizeList = new ArrayList<>(sizes.length);
            for (Size size : sizes) {
                sizeList.add(new Resolution(size.getWidth(), size.getHeight()));
            }
            previewSize = FormatSelector.closestSize(sizeList, requestedSize.width, requestedSize.height);
            Trace.info(TAG, "supported preview sizes: " + Arrays.toString(sizes));

            Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (ranges == null || ranges.length <= 0) {
                String error = "No supported capture fps.";
                onCameraError(error);
                return;
            }

            // Account for Camera2 capture fps in 1000 units.
            final Range<Integer> range = ranges[0];
            // Only the first range decides the scale. If ranges[0] is [15, 30], its upper bound is
            // under 1000, so fpsScale is 1000 and every range is stored times 1000; a device
            // reporting [15000, 30000] gets fpsScale 1.
            fpsScale = (range.getUpper() < 1000 ? 1000 : 1);
            List<FpsRange> fpsRangeList = new ArrayList<>(ranges.length);
            for (Range<Integer> r : ranges) {
                FpsRange fr = new FpsRange(r.getLower() * fpsScale, r.getUpper() * fpsScale);
                fpsRangeList.add(fr);
            }
            fpsRange = FormatSelector.closestFpsRange(fpsRangeList, frameRate);
            // fps is always in whole frames: 30000 / 1000 = 30.
            fps = fpsRange.max / 1000;
            Trace.info(TAG, "supported fps ranges: " + fpsRangeList);
            Trace.debug(TAG, "Using capture format: " + previewSize + "@" + fpsRange);

            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // frontFacing is replaced by what the opened camera reports, and switchCameraInternal
            // later inverts that value.
            frontFacing = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            flashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            initZoomRatios();

            StringBuilder sb = new StringBuilder();
            sb.append("id=").append(cameraId).append(", ");
            sb.append("facing=").append(frontFacing ? "front" : "back").append(", ");
            sb.append("orientation=").append(sensorOrientation).append(", ");
            sb.append("zoom=").append(maxZoom).append(", ");
            sb.append("hardwareLevel=");

            int level = this.characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                sb.append("LEGACY");
            } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
                sb.append("LIMITED");
            } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL) {
                sb.append("FULL");
            } else if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                sb.append("LEVEL_3");
            } else {
                sb.append("Unknown");
            }

            // support flash
            sb.append(", flash=").append(flashSupported);

            Trace.info(TAG, "Opening camera: " + sb.toString());
            callback.onCameraOpening(cameraId);
            // The device state callbacks run on the camera thread, keeping device and session
            // changes there.
            cameraManager.openCamera(cameraId, deviceCallback, cameraHandler);
        } catch (CameraAccessException | NullPointerException |
                IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
            onCameraError("setup camera error: " + e.getMessage());
        }
    }

    /** Return a camera id and image format. */
    private Pair<String, Integer> findCamera(boolean findFront, String exclude) {
        // Returns null when listing fails or the list is empty. A camera is skipped when excluded,
        // when its characteristics cannot be read, when it lacks YUV_420_888 output in ImageReader
        // mode, or when its facing is unknown. The first camera with the wanted facing wins at
        // once.
        String[] cameras;
        try {
            cameras = cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Trace.error(TAG, "getCameraIdList error: " + e.getMessage());
            return null;
        }
        if (cameras.length == 0) {
            Trace.error(TAG, "No camera device or not support camera2 api");
            return null;
        }

        // If no camera has the desired facing, fall back to the last usable one found.
        String firstId = null;
        String frontId = null;
        String backId = null;
        // Stays 0 when captureToTexture is set, since no format check runs then; in ImageReader
        // mode any returned id has YUV_420_888 output.
        int imageFormat = 0;
        for (String camera : cameras) {
            if (camera.equals(exclude)) {
                continue;
            }
            CameraCharacteristics characteristics;
            try {
                characteristics = cameraManager.getCameraCharacteristics(camera);
            } catch (CameraAccessException | IllegalArgumentException e) {
                e.printStackTrace();
                Trace.error(TAG, "getCameraCharacteristics error: " + e.getMessage());
                continue;
            }
            if (!captureToTexture) {
                final StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null && map.isOutputSupportedFor(ImageFormat.YUV_420_888)) {
                    imageFormat = ImageFormat.YUV_420_888;
                } else {
                    continue;
                }
            }
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing == null) {
                continue;
            }

            // At most one of frontId and backId can be set, because finding either ends the loop;
            // the fallbacks below therefore choose between that match and firstId.
            if (findFront && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                frontId = camera;
                break;
            }

            if (!findFront && facing == CameraCharacteristics.LENS_FACING_BACK) {
                backId = camera;
                break;
            }

            firstId = camera;
        }

        String id = frontId;
        if (id == null) {
            id = backId;
        }
        if (id == null) {
            id = firstId;
        }
        if (id != null) {
            return new Pair<>(id, imageFormat);
        }
        return null;
    }

    /**
     * Schedules the open on the camera thread after delayMs and startTimeout on the main thread
     * after START_TIMEOUT plus that delay, so a retry after RETRY_DELAY_MS still gets the full
     * timeout.
     */
    private void postStartCamera(long delayMs) {
        mainHandler.postDelayed(startTimeout, START_TIMEOUT + delayMs);
        cameraHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openCamera();
            }
        }, delayMs);
    }

    /**
     * Cancels the timeout at once from whichever thread calls it, then does the rest on the camera
     * thread under lock.
     */
    @SuppressWarnings("ConstantConditions")
    final void onCameraError(final String reason) {
        mainHandler.removeCallbacks(startTimeout);
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Trace.error(TAG, reason);
                synchronized (lock) {
                    // stopCaptureInternal clears cameraId, so the id is saved to reopen the same
                    // camera on retry.
                    final String retryId = cameraId;
                    stopCaptureInternal();
                    // Retries only a start still in progress; after a stop, retriesLeft was 0 and
                    // the start gives up here. From startCapture's 3, errors leave 2 and 1, which
                    // retry, then 0, which reports.
                    if (--retriesLeft > 0 && starting) {
                        cameraId = retryId;
                        postStartCamera(RETRY_DELAY_MS);
                        Trace.error(TAG, "Start capture error, retry");
                        return;
                    }

                    if (callback != null) {
                        callback.onCameraError(reason);
                    }

                    // A failed switch is reported to the result callback and a failed start to the
                    // observer, each before its flag is cleared.
                    if (switching) {
                        notifyStartResult(false, reason);
                        switching = false;
                    }
                    if (starting) {
                        notifyCapturerStarted(false);
                        starting = false;
                    }
                    // Wakes stopCapture if it was waiting for the start to end.
                    lock.notifyAll();
                }
            }
        });
    }

    // Builds the current request and sets it as the repeating request.
    final void startRepeatingRequest() throws CameraAccessException {
        CaptureRequest request = lastRequest = requestBuilder.build();
        captureSession.setRepeatingRequest(request, captureCallback, cameraHandler);
    }

    /**
     * Prefers continuous video focus, then plain auto; when neither is listed the template's AF
     * mode is left as it was, and setFocus scans only in the plain auto case.
     */
    final void setAutoFocusMode(CaptureRequest.Builder requestBuilder) {
        int[] availableAfModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        boolean useContinuousFocus = false;
        boolean useAuto = false;
        String af = "Auto focus is not available.";
        if (availableAfModes != null) {
            for (int mode : availableAfModes) {
                if (mode == CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO) {
                    useContinuousFocus = true;
                } else if (mode == CameraMetadata.CONTROL_AF_MODE_AUTO) {
                    useAuto = true;
                }
            }
            if (useContinuousFocus) {
                requestBuilder.set(
                        CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                af = "Using continuous video auto-focus.";
            } else if (useAuto) {
                requestBuilder.set(
                        CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                af = "Using normal auto-focus.";
            }
        }
        Trace.info(TAG, af);
    }

    /**
     * When one kind of stabilization is enabled the other is explicitly switched off; with neither
     * available the builder keeps the template's settings.
     */
    final void setStabilization(CaptureRequest.Builder requestBuilder) {
        // Prefer optical stabilization; fall back to video stabilization.
        boolean hasOptical = false;
        boolean hasSoftware = false;
        String info;
        int[] modes = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        if (modes != null) {
            for (int mode : modes) {
                if (mode == CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON) {
                    hasOptical = true;
                    break;
                }
            }
        }
        if (hasOptical) {
            requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                    CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON);
            requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
            info = "Using optical stabilization.";
        } else {
            modes = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
            if (modes != null) {
                for (int mode : modes) {
                    if (mode == CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON) {
                        hasSoftware = true;
                        break;
                    }
                }
            }
            if (hasSoftware) {
                requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                        CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON);
                requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                        CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                info = "Using video stabilization.";
            } else {
                info = "Stabilization not available.";
            }
        }
        Trace.info(TAG, info);
    }

    /**
     * Callbacks arrive on the camera thread passed to openCamera. onOpened continues the start,
     * while disconnect and error close the device and take the retry path.
     */
    private final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            createCaptureSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            // The identity check keeps a late callback for an older device from clearing a newer
            // one.
            if (cameraDevice == camera) {
                cameraDevice = null;
            }
            String reason = "camera disconnected";
            onCameraError(reason);
        }

        @Override
        public void onError(CameraDevice camera, int errCode) {
            camera.close();
            if (cameraDevice == camera) {
                cameraDevice = null;
            }
            String reason = "camera error: " + errCode;
            onCameraError(reason);
        }

        @Override
        public void onClosed(CameraDevice camera) {
            super.onClosed(camera);
            // Forwarded to the capturer callback for every completed device close, normal stops
            // included.
            onCameraClosed();
        }
    };

    private final CameraCaptureSession.CaptureCallback captureCallback
            = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };

    final void notifyCapturerStarted(boolean success) {
        CapturerObserver observer = (CapturerObserver) this.getObserver();
        if (observer != null) {
            observer.onCapturerStarted(success);
        }
    }

    /**
     * Called only for switches: success reports whether the new camera faces front, and failure
     * passes the reason on.
     */
    final void notifyStartResult(boolean success, String error) {
        if (resultCallback != null) {
            if (success) {
                resultCallback.onSwitchDone(isFrontCamera(cameraId));
            } else {
                resultCallback.onSwitchError(error);
            }
        }
    }

    int pendingCount = 0;
}
