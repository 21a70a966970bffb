/*
 * Opens the front camera as soon as the controller is built, if the CAMERA permission is granted;
 * the device arrives later through the state callback and is kept in cameraDevice. takePicture
 * does nothing until then. Once the device is open, it builds a 640x480 JPEG reader, a capture
 * session whose only output is that reader's surface, and one still capture. onImageAvailable then
 * writes the JPEG bytes to a file. pendingPin carries the entered PIN from takePicture to the file
 * name, and every camera and image callback runs on the main-thread handler.
 */
package app.vault;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.TextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * The intruder selfie: opens the front camera behind the calculator's hidden TextureView and,
 * when asked, takes a picture that is stored in VaultSettings.intruderSelfieDir as
 * selfie_&lt;time&gt;_&lt;wrong PIN&gt;.jpg.
 */
public class CameraController implements ImageReader.OnImageAvailableListener {
    private static final String TAG = "CameraController";

    public CameraDevice cameraDevice;
    public final TextureView textureView;
    public final Activity activity;
    /**
     * Every camera, session and image callback is delivered here, so cameraDevice, imageReader and
     * pendingPin are only touched from the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The reader that receives the picture; null until a picture is asked for. */
    public ImageReader imageReader;
    /**
     * Set by the latest takePicture call and read when the file is named, so a second call before
     * the image arrives replaces the first PIN.
     */
    private String pendingPin;

    public CameraController(TextureView textureView, Activity activity) {
        this.textureView = textureView;
        this.activity = activity;
        // Opening is asynchronous: a takePicture call right after construction finds cameraDevice
        // still null and returns without a picture.
        openFrontCamera();
    }

    private void openFrontCamera() {
        // Without the permission nothing is opened, cameraDevice stays null, and every takePicture
        // call returns early.
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // LENS_FACING may be null; the null check keeps the unboxing comparison from
                // throwing.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    manager.openCamera(id, new CameraDevice.StateCallback() {
                        @Override
                        public void onOpened(CameraDevice camera) {
                            cameraDevice = camera;
                        }

                        @Override
                        public void onDisconnected(CameraDevice camera) {
                            camera.close();
                            // Clearing the field makes later takePicture calls return early
                            // instead of using the closed device.
                            cameraDevice = null;
                        }

                        @Override
                        public void onError(CameraDevice camera, int error) {
                            camera.close();
                            cameraDevice = null;
                        }
                    }, handler);
                    // Only the first front-facing camera is opened; if there is none, nothing
                    // opens and nothing is logged.
                    return;
                }
            }
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "front camera not opened", e);
        }
    }

    /** Takes a picture with the open camera; it is stored under the given wrong PIN. */
    public void takePicture(String enteredPin) {
        if (cameraDevice == null) {
            return;
        }
        pendingPin = enteredPin;
        // Each call makes a new reader and stores it in the field, so the session and
        // onImageAvailable use the latest one; with maxImages 1 it holds one image at a time.
        imageReader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(this, handler);
        try {
            // The request built in onConfigured targets this same surface, because a capture may
            // only target surfaces the session was configured with.
            cameraDevice.createCaptureSession(Collections.singletonList(imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            try {
                                CaptureRequest.Builder request = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                                request.addTarget(imageReader.getSurface());
                                session.capture(request.build(), null, handler);
                            } catch (CameraAccessException | IllegalStateException | NullPointerException e) {
                                Log.e(TAG, "capture failed", e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.e(TAG, "capture session not configured");
                        }
                    }, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "capture session failed", e);
        }
    }

    /** Receives the camera's picture and stores it. */
    @Override
    public void onImageAvailable(ImageReader reader) {
        // acquireLatestImage can return null when no image is ready, and then nothing is written.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            // A JPEG image has one plane holding the compressed bytes, and remaining() gives their
            // count.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] jpeg = new byte[buffer.remaining()];
            buffer.get(jpeg);
            File dir = new File(VaultSettings.intruderSelfieDir);
            dir.mkdirs();
            // For example, with pendingPin "1234" the name is selfie_<current millis>_1234.jpg.
            File file = new File(dir, "selfie_" + System.currentTimeMillis() + "_" + pendingPin + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            }
        } catch (IOException e) {
            Log.e(TAG, "selfie not stored", e);
        } finally {
            // Closing in finally frees the reader's single image slot even when writing fails.
            image.close();
        }
    }
}
