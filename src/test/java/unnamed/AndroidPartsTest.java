/*
 * Robolectric tests drive several Android-facing helpers against a simulated application:
 * permission splitting, storage file setup, session ids and timing, mobile-only proxy lookup,
 * density-scaled image decoding, notification channel defaults and removal of a layout listener.
 * Tests that need an activity, a view or a network state build it themselves. The two tests that
 * change process-wide values, the SDK level and the default ProxySelector, put them back in
 * finally blocks so a failing assert cannot leave them changed.
 */
package unnamed;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.*;
import android.os.Build;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidPartsTest {
    /**
     * The application from the Robolectric environment; the storage and proxy tests use its files
     * directory and connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void partitionPermissionsSplitsSpecialOnes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiBridge bridge = new MultiBridge(activity);
        // The input holds CAMERA twice plus two special permissions. The asserts expect the
        // duplicate to collapse into one normal entry and the special ones to stay in the order
        // given, at the runner's configured SDK level.
        PermissionRequest request = bridge.partitionPermissions(CAMERA, ACCESS_BACKGROUND_LOCATION, SYSTEM_ALERT_WINDOW, CAMERA);
        assertSame(activity, request.activity);
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(request.normalPermissions.toArray()));
        assertEquals(Arrays.asList(ACCESS_BACKGROUND_LOCATION, SYSTEM_ALERT_WINDOW),
                Arrays.asList(request.specialPermissions.toArray()));
        // on Android 10 background location is asked like a normal permission
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, so ReflectionHelpers forces it to Q (API 29); the value saved
        // just above is restored in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            assertTrue(bridge.partitionPermissions(ACCESS_BACKGROUND_LOCATION).normalPermissions.contains(ACCESS_BACKGROUND_LOCATION));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void storageManagerInitializeCreatesAndLoadsBothFiles() throws IOException {
        // A null context must make initialize return false rather than throw.
        assertFalse(StorageManager.initialize(null));
        File publicFile = new File(context.getFilesDir(), "UnityAdsStorage-public-data.json");
        // The public file is written first, so initialize has to load existing JSON (k comes back
        // as 1); the private file is absent and must be created, as the exists check shows.
        Files.write(publicFile.toPath(), "{\"k\": 1}".getBytes());
        assertTrue(StorageManager.initialize(context));
        assertEquals(1, StorageManager.findStorage(StorageManager.StorageLocation.PUBLIC).data.optInt("k"));
        StorageEntry privateStorage = StorageManager.findStorage(StorageManager.StorageLocation.PRIVATE);
        // Only the path suffix is checked because the absolute location of the files directory
        // depends on the sandbox.
        assertTrue(privateStorage.path.endsWith("files/UnityAdsStorage-private-data.json"));
        assertTrue(new File(privateStorage.path).exists());
    }

    @Test
    public void initSessionIdsAndElapsedTime() {
        InitSession session = new InitSession(null, null);
        // A null game id is expected to become the empty string, and two sessions must get
        // different session ids.
        assertEquals("", session.gameId);
        assertNotEquals(session.getSessionId(), new InitSession(null, "g").getSessionId());
        // Moving startTime back by 2,000,000,000 ns (2 s) must make elapsedMillis at least 2000,
        // so elapsed time is taken from a nanoTime-based start and converted to milliseconds.
        session.startTime = System.nanoTime() - 2_000_000_000L;
        assertTrue(session.elapsedMillis() >= 2000);
    }

    @Test
    public void systemProxyOnlyOnMobileAndNotDirect() {
        InetSocketAddress proxy = InetSocketAddress.createUnresolved("proxy", 8080);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ProxySelector saved = ProxySelector.getDefault();
        try {
            // ProxySelector.of(proxy) answers with that proxy for every URI; with a mobile network
            // active, getSystemProxy must return its address.
            ProxySelector.setDefault(ProxySelector.of(proxy));
            shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
            assertEquals(proxy, ProxyUtil.getSystemProxy(context).address());
            // The same selector on Wi-Fi must give null, so the system proxy is only consulted on
            // mobile networks.
            shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
            assertNull(ProxyUtil.getSystemProxy(context));
            // Back on mobile, a selector whose only answer is DIRECT must still yield null.
            shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
            ProxySelector.setDefault(ProxySelector.of(null)); // DIRECT
            assertNull(ProxyUtil.getSystemProxy(context));
        } finally {
            // Restores the JVM-wide default selector so it does not carry over into other tests.
            ProxySelector.setDefault(saved);
        }
    }

    private static NetworkInfo network(int type) {
        // A connected network of the given type, with subtype 0 and marked available, which is
        // enough for the active-network checks above.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void decodeDrawableScalesFrom480Dpi() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 90x60 PNG (PNG is lossless, so the quality of 100 has no effect), Base64-encoded below
        // to stand for an embedded image string.
        Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapDrawable drawable = EmbeddedImageLoader.decodeDrawable(activity,
                Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        // The decoder treats source images as 480 dpi, so the width becomes round(90 * densityDpi
        // / 480): 30 at 160 dpi, 90 at 480 dpi.
        assertEquals(Math.round(90f * dpi / 480), drawable.getBitmap().getWidth());
        // Text that is not valid Base64 must give null, not an exception.
        assertNull(EmbeddedImageLoader.decodeDrawable(activity, "not base64 !"));
    }

    @Test
    public void notificationChannelNamedAfterPackage() {
        // The default channel's id must equal the package name, and a channel built from an id and
        // a name must get importance level 3.
        assertEquals(context.getPackageName(), NotificationChannelHolder.DEFAULT.channel.getId());
        assertEquals(3, new NotificationChannelHolder("id", "name").channel.getImportance());
    }

    @Test
    public void removeLayoutListenerTaskStopsTheHandler() {
        LayoutObservedView view = new LayoutObservedView(context);
        int[] calls = {0};
        LayoutChangeHandler handler = new LayoutChangeHandler(() -> calls[0]++);
        // The listener counts layout callbacks; the size change from 0x0 to 10x10 fires it once.
        view.addOnLayoutChangeListener(handler);
        view.layout(0, 0, 10, 10);
        // Running the task removes the listener, so the later layout to 20x20 must leave the count
        // at 1.
        new RemoveLayoutListenerTask(view, handler).run();
        view.layout(0, 0, 20, 20);
        assertEquals(1, calls[0]);
    }
}
