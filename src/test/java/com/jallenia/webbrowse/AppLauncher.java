/*
 * Runs the app under Robolectric as an interactive session: launch builds a launcher intent for
 * the chosen activity, opens it, then runs commands from launcher.script and, for launcher.hold
 * seconds, from lines appended to target/launcher.cmd. `stack` holds one ActivityController per
 * open screen, newest at the head. open pushes a new controller and moves the one below through
 * pause and stop. After each command, follow starts the activities the app asked for, pops
 * finished ones and resumes the one beneath. Commands act on the showing dialog or the top
 * activity through root and view, and `lastScreen` and `notes` keep the output down to changed
 * screens and new notifications.
 */
package com.jallenia.webbrowse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a launcher does, with Robolectric as the device, follows the screens it opens and
 * takes commands. Not a test: run it with
 * <pre>
 *   mvn -q test -Dtest=AppLauncher [-Dlauncher.activity=SplashActivity1] [-Dlauncher.script='wait 3000;tree;click iv_red']
 *   mvn -q test -Dtest=AppLauncher -Dlauncher.hold=600     # then: echo 'click iv_red' >> target/launcher.cmd
 * </pre>
 * Commands: tree | click ID | text ID WORDS | back | wait MS | shot FILE.png | quit (ID = a resource id name or a view's text),
 * what the device or its user does: grant | deny | clip TEXT | bg | fg | location LAT LON, and offer URL (the page
 * offers a file for download, as a web engine does). Notifications posted are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * ArrayDeque push and peek work on the head, and its stream runs from the head, so the first
     * match in a stream is the top-most screen.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The last printed screen line; a screen is printed only when its text differs from this.
     */
    private String lastScreen = "";
    /**
     * Notification lines already printed, so each distinct one appears once across all later
     * follow calls.
     */
    private final Set<String> notes = new HashSet<>();

    @Test public void launch() throws Exception {
        if (System.getProperty("launcher.activity") == null && System.getProperty("launcher.script") == null
                && Long.getLong("launcher.hold", 0) == 0) return;  // plain `mvn test`
        // Gives the device a 411 by 891 dp screen, so layouts and screenshots have a real size.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        int port = backend.BackendServer.start(0);   // the backend stand-in, on this machine
        com.jallenia.weather.base.data.net.RetrofitFactory.setBaseUrl("http://127.0.0.1:" + port + "/");
        say("backend stand-in on port " + port);
        Application app = RuntimeEnvironment.getApplication();
        // Creates the androidx startup provider under the authority that library registers, so its
        // initializers run before the first activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");  // a device has an id
        String name = System.getProperty("launcher.activity", "SplashActivity");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, "com.jallenia.webbrowse.ui.activity." + name);
        open(intent);
        // Commands are separated by semicolons and blank ones are skipped; run returns false only
        // for quit, which ends the whole session at once.
        for (String c : System.getProperty("launcher.script", "wait 3000").split(";")) if (!c.isBlank() && !run(c.trim())) return;
        // The hold time is in seconds and defaults to 0, so the loop below is skipped when no hold
        // is given.
        long until = System.currentTimeMillis() + 1000L * Long.getLong("launcher.hold", 0);
        File cmd = new File("target/launcher.cmd");
        int done = 0;
        while (System.currentTimeMillis() < until) {
            List<String> lines = cmd.exists() ? Files.readAllLines(cmd.toPath()) : new ArrayList<>();
            // `done` survives between polls, so the whole file is reread every 200 ms but each
            // appended line runs only once.
            for (; done < lines.size(); done++) if (!lines.get(done).isBlank() && !run(lines.get(done).trim())) return;
            idle(200);
            Thread.sleep(200);
        }
    }

    /**
     * Throws if the stack is empty; open pushes before any command can call this.
     */
    private Activity top() { return stack.peek().get(); }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> live = stack.stream().filter(c -> !c.get().isFinishing()).findFirst().orElse(null);
        // Only the top-most screen that is not finishing is compared, so a matching activity
        // deeper in the stack gets a new instance instead.
        if (live != null && live.get().getClass() == cls && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) { live.newIntent(intent); return; }   // single top: the one on top gets it
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) below.pause();
        say("start " + cls.getSimpleName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        // If the new activity finished during its own setup, as a screen that only forwards
        // elsewhere might, the one below stays paused, and follow later resumes it when it pops
        // the finished one.
        if (below != null && !top().isFinishing()) below.stop();   // as on a device: stopped once the new one shows
        idle(100);
    }

    /** Follows the app: starts what it started, drops what it finished, prints each new screen. */
    private void follow() throws Exception {
        // At most 20 starts or pops per call, so an app that keeps starting activities cannot hold
        // the loop forever.
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) { open(next); continue; }
            if (stack.size() > 1 && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop().pause();
                // The activity below is stopped by open, so it needs a restart before it can
                // resume; one that was only paused skips the restart. The cast needs every
                // activity to be a LifecycleOwner.
                if (!((LifecycleOwner) top()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) stack.peek().restart();
                stack.peek().resume();
                done.stop().destroy();
                continue;
            }
            break;
        }
        // destroy returns the controller, so the test is true for every finished controller below
        // the top: each is destroyed and removed in one pass.
        stack.removeIf(c -> c != stack.peek() && c.get().isFinishing() && c.destroy() != null);   // finished under the top: destroyed
        String screen = top().getClass().getSimpleName() + (dialog() != null ? " + dialog" : "") + ": " + texts(root());
        // When the last remaining activity finishes, the line reports the app as done instead of
        // listing its texts.
        if (stack.size() == 1 && top().isFinishing()) screen = "none (the app finished)";
        if (!screen.equals(lastScreen)) say("screen " + (lastScreen = screen));
        for (Notification n : shadowOf(top().getSystemService(NotificationManager.class)).getAllNotifications()) {
            // A notification with a content intent also shows the data of the intent it would
            // send.
            String note = "notification " + shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText()
                    + (n.contentIntent != null ? " -> " + shadowOf(n.contentIntent).getSavedIntent().getData() : "");
            if (notes.add(note)) say(note);
        }
    }

    private boolean run(String line) throws Exception {
        // Splitting into at most three parts keeps spaces in the last part, so "text et_search two
        // words" sets "two words".
        String[] w = line.split("\\s+", 3);
        say("> " + line);
        switch (w[0]) {
            case "quit": return false;
            case "tree": dump(root(), 0); break;
            case "click": view(w[1]).performClick(); break;
            case "text": ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "back": if (dialog() != null) dialog().onBackPressed(); else top().onBackPressed(); break;   // as the back key does
            // Sleeps in 100 ms steps while also moving the main looper clock 100 ms and following
            // the app; a time that is not a multiple of 100 rounds up, so wait 250 takes three
            // steps.
            case "wait": for (long t = Long.parseLong(w[1]); t > 0; t -= 100) { Thread.sleep(100); idle(100); follow(); } break;   // real time too: network calls run on other threads
            case "shot": shot(root(), new File(w[1])); break;
            case "grant": case "deny": {   // the user answers the last permission prompt
                // Takes the top-most activity that has ever asked for a permission; with none, get
                // throws NoSuchElementException and the session ends.
                Activity asking = stack.stream().map(c -> c.get()).filter(a -> shadowOf(a).getLastRequestedPermission() != null).findFirst().get();
                ShadowActivity.PermissionsRequest r = shadowOf(asking).getLastRequestedPermission();
                boolean yes = w[0].equals("grant");
                if (yes) shadowOf(asking.getApplication()).grantPermissions(r.requestedPermissions);
                else shadowOf(asking.getApplication()).denyPermissions(r.requestedPermissions);
                // Every permission in the request gets the same answer.
                int[] results = new int[r.requestedPermissions.length];
                Arrays.fill(results, yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                asking.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
                break;
            }
            // The text after the four letters of "clip" becomes the primary clip, with an empty
            // label.
            case "clip": top().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", line.substring(4).trim())); break;
            // Stops the top screen and lets one second pass on the main looper before the next
            // command.
            case "bg": stack.peek().pause().stop(); idle(1000); break;   // home key: the app goes to the background
            case "fg": stack.peek().restart().resume(); break;
            case "location": {   // the device gets a fix
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(w[1]));
                fix.setLongitude(Double.parseDouble(w[2]));
                fix.setTime(System.currentTimeMillis());
                shadowOf(top().getSystemService(LocationManager.class)).simulateLocation(fix);
                break;
            }
            // Calls the download listener the WebView in web_view has registered, as the engine
            // would, with an empty user agent, mime type and disposition and a length of 0.
            case "offer": shadowOf((WebView) view("web_view")).getDownloadListener().onDownloadStart(w[1], "", null, "", 0); break;   // the page offers a file
            default: say("unknown command");
        }
        // Each command is followed by 300 ms of main-looper time and a follow, so screens the
        // command opened are started and printed.
        idle(300);
        follow();
        return true;
    }

    /**
     * Only the newest dialog is checked; if it is not showing, commands act on the activity even
     * when an older dialog is still up.
     */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() { return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView(); }

    /**
     * A name that is a resource id is looked up only by id, first in the dialog or window and then
     * in the activity; any other name is matched against the exact text of a TextView under root.
     */
    private View view(String name) {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        View v = id == 0 ? null : root().findViewById(id);
        if (v == null && id != 0) v = top().findViewById(id);
        if (id == 0) v = byText(root(), name);
        if (v == null) throw new IllegalArgumentException("no view @id/" + name + " or with that text");
        return v;
    }

    private static View byText(View v, String text) {
        // Depth-first, in child order, so the first match in layout order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String texts(View v) {
        // INVISIBLE and GONE views and everything under them add nothing, so the screen line shows
        // only what the user could read.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append('"').append(((TextView) v).getText()).append("\" ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private void dump(View v, int depth) {
        // Unlike texts, INVISIBLE views are still listed here, with their size; only GONE subtrees
        // are left out.
        if (v.getVisibility() == View.GONE) return;
        String id = "";
        // Only ids with a nonzero top byte, as resource ids have, are looked up; ids made at
        // runtime and failed lookups print no id.
        try { if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) id = " @id/" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        say("  ".repeat(depth) + v.getClass().getSimpleName() + id + text + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
    }

    private void shot(View v, File f) throws Exception {
        // createBitmap rejects a zero width or height, so a view that was never laid out gives a 1
        // by 1 image.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        try (OutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        say("wrote " + f.getAbsolutePath());
    }

    /**
     * Moves the paused main-looper clock forward by ms and runs every task that falls due in that
     * time.
     */
    private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * Flushes on each line so the output shows up at once while the session is waiting on the
     * command file.
     */
    private static void say(String s) { System.out.println("[app] " + s); System.out.flush(); }
}
