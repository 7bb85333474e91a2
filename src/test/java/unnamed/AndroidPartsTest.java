package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void partitionPermissionsSplitsSpecialOnes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiBridge bridge = new MultiBridge(activity);
        String background = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
        PermissionRequest request = bridge.partitionPermissions(Manifest.permission.CAMERA, background,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.CAMERA);
        assertSame(activity, request.activity);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.normalPermissions.toArray()));
        assertEquals(Arrays.asList(background, Manifest.permission.SYSTEM_ALERT_WINDOW),
                Arrays.asList(request.specialPermissions.toArray()));
        // on Android 10 background location is asked like a normal permission
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            assertTrue(bridge.partitionPermissions(background).normalPermissions.contains(background));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void storageManagerInitializeCreatesAndLoadsBothFiles() throws IOException {
        assertFalse(StorageManager.initialize(null));
        File publicFile = new File(context.getFilesDir(), "UnityAdsStorage-public-data.json");
        Files.write(publicFile.toPath(), "{\"k\": 1}".getBytes());
        assertTrue(StorageManager.initialize(context));
        assertEquals(1, StorageManager.findStorage(StorageManager.StorageLocation.PUBLIC).data.optInt("k"));
        StorageEntry privateStorage = StorageManager.findStorage(StorageManager.StorageLocation.PRIVATE);
        assertEquals(new File(context.getFilesDir(), "UnityAdsStorage-private-data.json").getPath(), privateStorage.path);
        assertTrue(new File(privateStorage.path).exists());
    }

    @Test
    public void initSessionIdsAndElapsedTime() {
        InitSession session = new InitSession(null, null);
        assertEquals("", session.gameId);
        assertEquals(36, session.getSessionId().length());
        assertNotEquals(session.getSessionId(), new InitSession(null, "g").getSessionId());
        session.startTime = System.nanoTime() - 2_000_000_000L;
        assertTrue(session.elapsedMillis() >= 2000);
    }

    @Test
    public void systemProxyOnlyOnMobileAndNotDirect() {
        Proxy http = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy", 8080));
        List<Proxy>[] answer = new List[] {Collections.singletonList(http)};
        ProxySelector saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return answer[0];
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            assertSame(http, ProxyUtil.getSystemProxy(context));
            answer[0] = Collections.singletonList(Proxy.NO_PROXY);
            assertNull(ProxyUtil.getSystemProxy(context));
            answer[0] = Collections.singletonList(http);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            assertNull(ProxyUtil.getSystemProxy(context));
        } finally {
            ProxySelector.setDefault(saved);
        }
    }

    @Test
    public void decodeDrawableScalesFrom480Dpi() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapDrawable drawable = EmbeddedImageLoader.decodeDrawable(activity,
                Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        assertEquals(Math.round(90f * dpi / 480), drawable.getBitmap().getWidth());
        assertNull(EmbeddedImageLoader.decodeDrawable(activity, "not base64 !"));
    }

    @Test
    public void notificationChannelNamedAfterPackage() {
        assertEquals(context.getPackageName(), NotificationChannelHolder.DEFAULT.channel.getId());
        assertEquals(3, new NotificationChannelHolder("id", "name").channel.getImportance());
    }

    @Test
    public void removeLayoutListenerTaskStopsTheHandler() {
        LayoutObservedView view = new LayoutObservedView(context);
        int[] calls = {0};
        LayoutChangeHandler handler = new LayoutChangeHandler(() -> calls[0]++);
        view.addOnLayoutChangeListener(handler);
        view.layout(0, 0, 10, 10);
        new RemoveLayoutListenerTask(view, handler).run();
        view.layout(0, 0, 20, 20);
        assertEquals(1, calls[0]);
    }
}
