/*
 * Finishes a start or switch on the camera thread once the repeating request runs: it reports
 * success, clears the flags, creates a FrameWatchdog and wakes stopCapture.
 */
package com.netease.nrtc.video.camera2;

import com.netease.nrtc.base.Trace;

final class CameraReadyRunnable implements Runnable {
    final Camera2Capturer camera;

    CameraReadyRunnable(Camera2Capturer camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        Trace.debug("Camera2Capturer", "Camera ready");
        synchronized (camera.lock) {
            if (camera.switching) {
                camera.notifyStartResult(true, null);
                camera.switching = false;
            }
            camera.starting = false;
            // Resetting here lets the next session report its first frame.
            camera.firstFrameReported = false;
            camera.notifyCapturerStarted(true);
            camera.monitor = new FrameWatchdog(camera.callback);
            camera.lock.notifyAll();
        }
    }
}
