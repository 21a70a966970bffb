/*
 * Robolectric tests of the calculator's intruder selfie and fingerprint unlock, using shadows for
 * the camera service, the fingerprint sensor and the package manager. The selfie test registers a
 * front camera and lets two wrong PINs request a capture. It then feeds a small red frame through
 * its own ImageReader to the activity's listener and expects one JPEG named with the wrong PIN.
 * Fingerprint tests need a key store the JVM lacks, so DeviceKeyStore installs a provider named
 * AndroidKeyStore whose AES generator and KeyStore share one static map of keys by alias. Native
 * graphics mode lets the test draw real pixels onto the reader's surface.
 */
package com.selrovan.photovault.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.view.Surface;

import com.selrovan.photovault.AppTest;
import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.vault.VaultSettings;
import d.g.b.b.h.a.AppUtils;

/** The calculator's intruder selfie (front camera) and fingerprint unlock. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculatorDevicesTest extends AppTest {
    private CalculatorActivity activity;

    private void launch() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        settle();
    }

    private void enterWrongPin() {
        // Clears first, so each call enters exactly 9876 instead of appending to the previous
        // entry.
        click(activity, R.id.clear_button, R.id.button9, R.id.button8, R.id.button7, R.id.button6, R.id.equals_button);
    }

    @Test
    public void wrongPinsTakeAnIntruderSelfie() throws Exception {
        storePin("1234");
        AppUtils.put("intruder selfie", true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // Camera id 1 is registered as front-facing. With the permission granted and the setting
        // on, launch opens it.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", front);
        launch();
        assertNotNull("the front camera is open", activity.selfieCamera.cameraDevice);

        enterWrongPin();
        // The first wrong PIN requests no picture; the second one does.
        assertNull("one wrong PIN takes no picture", activity.selfieCamera.imageReader);
        enterWrongPin();
        assertNotNull("the second asks the camera for a picture", activity.selfieCamera.imageReader);

        // The camera's picture, handed to the code that receives it.
        ImageReader camera = ImageReader.newInstance(8, 8, PixelFormat.RGBA_8888, 1);
        // The listener is set to run on the main looper, so the frame's callback is posted to the
        // thread the test drives.
        camera.setOnImageAvailableListener(activity.selfieCamera, new Handler(Looper.getMainLooper()));
        Surface surface = camera.getSurface();
        // Drawing and posting a frame on the reader's surface makes an image available, which
        // triggers the activity's listener as a real capture would.
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(Color.RED);
        surface.unlockCanvasAndPost(canvas);
        settle();
        File[] selfies = new File(VaultSettings.intruderSelfieDir).listFiles();
        assertEquals(1, selfies.length);
        // The file name is a run of digits followed by the wrong PIN, for example
        // selfie_<digits>_9876.jpg.
        assertTrue(selfies[0].getName(), selfies[0].getName().matches("selfie_\\d+_9876\\.jpg"));
    }

    private ShadowFingerprintManager fingerprintSensor() {
        // The key store and sensor are set up before launch, so the activity finds them when it
        // starts.
        DeviceKeyStore.install();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // Detected hardware plus one enrolled fingerprint make the sensor report as usable.
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    @Test
    public void aRecognisedFingerprintOpensTheVault() throws Exception {
        storePin("1234");
        AppUtils.put("unlock finger", true);
        ShadowFingerprintManager sensor = fingerprintSensor();
        launch();
        // A success reported by the shadow sensor starts the vault and finishes the calculator.
        sensor.authenticationSucceeds();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedFingerprintGoesHomeOnlyWhenSet() throws Exception {
        storePin("1234");
        AppUtils.put("unlock finger", true);
        ShadowFingerprintManager sensor = fingerprintSensor();
        launch();
        sensor.authenticationFails();
        settle();
        // By default a failed fingerprint sends the user to the home screen. With go home when
        // unlock finger error set to false, a fresh launch starts nothing and stays open.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        AppUtils.put("go home when unlock finger error", false);
        launch();
        sensor.authenticationFails();
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    /** The device's "AndroidKeyStore", which the JVM does not have: AES keys kept by alias. */
    public static class DeviceKeyStore extends Provider {
        /**
         * Shared by every Generator and Store instance, so a key generated under an alias can be
         * read back through the KeyStore.
         */
        static final Map<String, Key> keys = new HashMap<>();

        /** Installs it for this test's classes (each sandbox has its own), in place of any other. */
        public static void install() {
            // The old provider is removed first because Security.addProvider does nothing when a
            // provider with the same name is already installed.
            Security.removeProvider("AndroidKeyStore");
            Security.addProvider(new DeviceKeyStore());
        }

        public DeviceKeyStore() {
            // The name must be AndroidKeyStore so that lookups by that provider name get this one.
            // The two put entries map service types to the nested classes, which Java instantiates
            // by class name.
            super("AndroidKeyStore", 1.0, "the device key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override
            protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                // Only the alias is kept from KeyGenParameterSpec, and the other parameters are
                // ignored. A spec of any other type throws ClassCastException.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(int size, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // Builds a 16-byte AES key and stores it under the alias from the last init,
                // replacing any key already there. Without a spec init, the alias is null and
                // HashMap accepts it as a key.
                SecretKey key = new SecretKeySpec(new byte[16], "AES");
                keys.put(alias, key);
                return key;
            }
        }

        public static class Store extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                // Returns null for an unknown alias, and the password is ignored.
                return keys.get(alias);
            }

            @Override
            public void engineLoad(java.io.InputStream stream, char[] password) {
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                // No certificates are kept, so every certificate lookup returns null.
                return null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return null;
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return null;
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                // Entries set through the KeyStore go into the same map as generated keys.
                keys.put(alias, key);
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
            }

            @Override
            public void engineDeleteEntry(String alias) {
                keys.remove(alias);
            }

            @Override
            public Enumeration<String> engineAliases() {
                // Enumerates the shared map's live key set.
                return Collections.enumeration(keys.keySet());
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return keys.containsKey(alias);
            }

            @Override
            public int engineSize() {
                return keys.size();
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                // Every stored entry is a key entry, so this matches containsAlias, while
                // engineIsCertificateEntry is always false.
                return keys.containsKey(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            @Override
            public void engineStore(java.io.OutputStream stream, char[] password) {
            }
        }
    }
}
