/*
 * Controls the torch of the first camera that reports a flash. The constructor picks that camera
 * id and registers a torch callback on the main looper, which keeps isFlashOn in step with the
 * system. toggleFlash then asks for the opposite of that tracked state, so a toggle made before
 * any callback arrives asks for on.
 */
package com.priterex.themebox.themeiconwidget.utils.control;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Turns the torch of the first camera that has a flash on and off. The torch state is followed
 * through a TorchCallback, so a torch switched elsewhere is toggled correctly too.
 */
public class FlashHelper {
    private final CameraManager cameraManager;
    private String cameraId;
    /**
     * Written only by the torch callback on the main thread; false until the system reports a
     * state.
     */
    private boolean isFlashOn;

    public FlashHelper(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // Null marks that no usable flash was found and makes toggleFlash a no-op.
            cameraId = null;
        }
        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean enabled) {
                // Callbacks arrive for every camera, so events for other ids are ignored. With no
                // flash camera, cameraId is null and id.equals(null) is false.
                if (id.equals(cameraId)) {
                    isFlashOn = enabled;
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Does nothing on a device without a flash, or while the camera is in use.
     */
    public void toggleFlash() {
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, !isFlashOn);
        } catch (CameraAccessException e) {
            // Camera in use.
        }
    }
}
