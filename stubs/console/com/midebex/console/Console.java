/*
 * Stand-in for the phone and its launcher: the run console. `bash stubs/console/run.sh` builds the app, starts the
 * backend replacement (com.midebex.server.LocalBackend) when it is in the build, runs the app under Robolectric
 * with its own manifest and resources, opens the manifest's launcher activity and reads commands on standard input:
 * screen, tap <id> | tap "<text>", type <id> <text>, drag <id> <x%> <y%>, back, wait <seconds>, allow, deny,
 * pick <file>, shortcut "<label>", shot <file.png>, quit. Before each command the app's clock moves on by the time
 * that really passed. It is not a test: JUnit only starts Robolectric's sandbox for the command loop.
 */
package com.midebex.console;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Console {

    private static final String MANIFEST = "src/main/AndroidManifest.xml";
    private static final String VALUES = "src/main/res/values";
    private static final long STEP_MS = 100;
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /** Settings pages where a special permission is switched, and the app's details page (the refused ones). */
    private static final List<String> SETTINGS = Arrays.asList(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Settings.ACTION_APP_NOTIFICATION_SETTINGS, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

    /** An opened activity of the app and who started it for which result. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Intent intent;
        final Screen caller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Screen caller, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final List<String> leftApp = new ArrayList<>();
    private PrintStream out;
    private Application app;
    private String openError;
    private int toastsSeen;
    /** Toasts shown in windows of their own (ToastUtils with the overlay permission), not yet on `screen`. */
    private final List<String> windowToasts = new ArrayList<>();
    private final Set<View> toastWindowsSeen = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Runtime permissions the user refused: the app's details page in the settings grants them. */
    private final Set<String> refused = new LinkedHashSet<>();
    /** When the app's clock last matched the real one (System.nanoTime()). */
    private long clockSynced;
    /**
     * A request for a result that left the app (a pick, a settings page), or the app's details page in the
     * settings: `pick`, `allow` / `deny` or `back` answers it.
     */
    private Screen outsideCaller;
    private Intent outsideIntent;
    private boolean outsideForResult;
    /** The pending runtime-permission request (the system's dialog over the activity that asked). */
    private Screen permissionCaller;
    private Intent permissionIntent;

    public static void main(String[] args) {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        startBackend();
        Result result = new JUnitCore().run(Console.class);
        for (Failure f : result.getFailures()) {
            System.out.println("the console stopped: " + f.getException());
            f.getException().printStackTrace();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts com.midebex.server.LocalBackend (by reflection: it is written apart) on the app's api_base_url port. */
    private static void startBackend() {
        Class<?> backend;
        try {
            backend = Class.forName("com.midebex.server.LocalBackend");
        } catch (ClassNotFoundException e) {
            System.out.println("backend replacement not present");
            return;
        }
        try {
            String url = null;
            File[] values = new File(VALUES).listFiles((dir, name) -> name.endsWith(".xml"));
            for (File f : values == null ? new File[0] : values) {
                NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f)
                        .getElementsByTagName("string");
                for (int i = 0; i < strings.getLength(); i++) {
                    Element e = (Element) strings.item(i);
                    if (e.getAttribute("name").equals("api_base_url")) {
                        url = e.getTextContent().trim();
                    }
                }
            }
            if (url == null) {
                System.out.println("backend replacement not started: no api_base_url in " + VALUES);
                return;
            }
            backend.getMethod("start", int.class).invoke(null, URI.create(url).getPort());
        } catch (InvocationTargetException e) {
            System.out.println("backend replacement did not start: " + e.getCause());
        } catch (Exception e) {
            System.out.println("backend replacement did not start: " + e);
        }
    }

    @Test
    public void run() throws Exception {
        out = System.out;
        app = RuntimeEnvironment.getApplication();
        // the phone has a front camera (the home screen checks for one before the beauty test)
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Each run has a single front camera at index 0, whereas a real phone may have no front
        // camera or may list its cameras in another order.
        ShadowCamera.addCameraInfo(0, front);
        // and an Android id, as every phone has
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4a60");
        WeChatStandIn.install(app);
        String launcher = launcherActivity();
        if (launcher == null) {
            openError = "the manifest names no MAIN/LAUNCHER activity";
            out.println(openError);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            open(launcher, intent, null, -1);
        }
        settle();
        clockSynced = System.nanoTime();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            int sp = line.indexOf(' ');
            String cmd = sp < 0 ? line : line.substring(0, sp);
            String arg = sp < 0 ? "" : line.substring(sp + 1).trim();
            if (cmd.equals("quit")) {
                break;
            }
            try {
                catchUp();
                command(cmd, arg);
            } catch (Throwable t) {
                report("the app threw", t);
            }
            try {
                settle();
            } catch (Throwable t) {
                report("the app threw", t);
            }
        }
        out.println("bye");
    }

    private void command(String cmd, String arg) throws Exception {
        switch (cmd) {
            case "screen":
                screen();
                break;
            case "tap":
                tap(arg);
                break;
            case "type": {
                String[] idText = arg.split("\\s+", 2);
                View v = byId(idText[0]);
                if (v instanceof ViewGroup) v = v.getFocusables(View.FOCUS_FORWARD).stream().filter(f -> f instanceof EditText).findFirst().orElse(v);
                if (!(v instanceof TextView)) {
                    out.println(v == null ? "no visible view with id " + idText[0] : idText[0] + " takes no text");
                    return;
                }
                // The text goes in through one setText call, so a TextWatcher sees a single edit
                // of the whole text. On a phone, a keyboard sends its input through the input
                // method, usually one character or word at a time.
                v.requestFocus();
                ((TextView) v).setText(idText.length > 1 ? unquote(idText[1]) : "");
                if (v instanceof EditText) {
                    ((EditText) v).setSelection(((EditText) v).length());
                }
                out.println("typed into " + idText[0]);
                break;
            }
            case "drag":
                drag(arg.split("\\s+"));
                break;
            case "back":
                back();
                break;
            case "wait": {
                long ms;
                try {
                    ms = (long) (Double.parseDouble(arg) * 1000);
                } catch (NumberFormatException e) {
                    out.println("wait <seconds>");
                    return;
                }
                long end = System.nanoTime() + ms * 1_000_000;
                for (long left; (left = end - System.nanoTime()) > 0; ) {
                    Thread.sleep(Math.max(1, Math.min(STEP_MS, left / 1_000_000)));
                    catchUp();
                }
                out.println("waited " + arg + " s");
                break;
            }
            case "allow":
            case "deny":
                answerPermission(cmd.equals("allow"));
                break;
            case "pick":
                pick(arg);
                break;
            case "shortcut":
                shortcut(unquote(arg));
                break;
            case "shot":
                shot(unquote(arg));
                break;
            default:
                out.println("commands: screen, tap <id> | tap \"<text>\", type <id> <text>, drag <id> <x%> <y%>, back,"
                        + " wait <seconds>, allow, deny, pick <file>, shortcut \"<label>\", shot <file.png>, quit");
        }
    }

    // ---- activities ------------------------------------------------------------------------------------------

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private String launcherActivity() throws Exception {
        Element manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(MANIFEST))
                .getDocumentElement();
        String pkg = manifest.getAttribute("package");
        for (String tag : new String[] {"activity", "activity-alias"}) {
            NodeList activities = manifest.getElementsByTagName(tag);
            for (int i = 0; i < activities.getLength(); i++) {
                Element a = (Element) activities.item(i);
                NodeList filters = a.getElementsByTagName("intent-filter");
                for (int j = 0; j < filters.getLength(); j++) {
                    Element f = (Element) filters.item(j);
                    if (hasName(f, "action", Intent.ACTION_MAIN) && hasName(f, "category", Intent.CATEGORY_LAUNCHER)) {
                        String name = a.getAttribute(tag.equals("activity") ? "android:name" : "android:targetActivity");
                        return name.startsWith(".") ? pkg + name : name.contains(".") ? name : pkg + "." + name;
                    }
                }
            }
        }
        return null;
    }

    private static boolean hasName(Element parent, String tag, String name) {
        NodeList nodes = parent.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            if (name.equals(((Element) nodes.item(i)).getAttribute("android:name"))) {
                return true;
            }
        }
        return false;
    }

    /** Opens one of the app's activities over the top one, as the system does on startActivity. */
    private void open(String name, Intent intent, Screen caller, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            String source = name.replace('.', '/') + ".java";
            boolean excluded = false;
            try {
                excluded = new String(Files.readAllBytes(new File("pom.xml").toPath()), StandardCharsets.UTF_8)
                        .contains("<exclude>" + source + "</exclude>");
            } catch (IOException ignored) {
                // no pom.xml: say only that the class is missing
            }
            openError = "could not open " + name + ": the class is not in the build"
                    + (excluded ? " (" + source + " is on pom.xml's exclude list: it does not compile yet)" : " (" + e + ")");
            out.println(openError);
            return;
        }
        Screen below = top();
        if (below != null) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> c;
        try {
            c = Robolectric.buildActivity(cls, intent);
            shadowOf(c.get()).setIsTaskRoot(below == null);
            c.create();
            if (!c.get().isFinishing()) {
                c.start().postCreate(null);
            }
            if (!c.get().isFinishing()) {
                c.resume().visible().topActivityResumed(true);
            }
        } catch (Throwable t) {
            openError = "could not open " + name;
            report(openError, t);
            if (below != null) {
                below.controller.resume();
            }
            return;
        }
        if (below != null) {
            below.controller.stop();
        }
        stack.add(new Screen(c, intent, caller, requestCode));
        openError = null;
        out.println("opened " + name);
    }

    /** Moves the app's clock on by the real time passed since it last matched, running what falls due on the way. */
    private void catchUp() {
        // The app's clock moves only here, before each command and in steps of up to 100 ms during
        // `wait`. Timers that fall due while the console waits for input run late, all together
        // when the next line arrives, unlike on a phone, where the clock runs on its own.
        long ms = (System.nanoTime() - clockSynced) / 1_000_000;
        clockSynced += ms * 1_000_000;
        for (long done = 0; done < ms; done += STEP_MS) {
            try {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(STEP_MS, ms - done)));
            } catch (Throwable t) {
                report("the app threw", t);
            }
            settle();
        }
    }

    /** Runs what is due on the main looper, then opens started activities and closes finished ones until calm. */
    private void settle() {
        for (int round = 0; round < 50; round++) {
            try {
                shadowOf(android.os.Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                report("the app threw", t);
            }
            noteWindowToasts();
            boolean changed = startActivities();
            for (Screen s : new ArrayList<>(stack)) {
                if (s.activity.isFinishing() || s.activity.isDestroyed()) {
                    finished(s);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private boolean startActivities() {
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        List<ShadowActivity.IntentForResult> started =
                new ArrayList<>(ReflectionHelpers.getField(instrumentation, "startedActivitiesForResults"));
        ReflectionHelpers.callInstanceMethod(instrumentation, "clearNextStartedActivities");
        Screen from = top();
        for (ShadowActivity.IntentForResult s : started) {
            Intent intent = s.intent;
            String target = null;
            ComponentName cn = intent.getComponent();
            if (cn != null && cn.getPackageName().equals(app.getPackageName())) {
                target = cn.getClassName();
            } else if (cn == null) {
                ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
                if (ri != null && ri.activityInfo.packageName.equals(app.getPackageName())) {
                    target = ri.activityInfo.name;
                }
            }
            if (target != null) {
                open(target, intent, s.requestCode >= 0 ? from : null, s.requestCode);
                continue;
            }
            if (WeChatStandIn.answers(app, intent, out)) continue;
            // Every runtime-permission request stops for `allow` or `deny` however often it was
            // refused before. Android 11 and later instead answers with a denial and shows no
            // dialog once the user has denied the same permission twice.
            if (REQUEST_PERMISSIONS.equals(intent.getAction()) && from != null) {
                permissionCaller = from;
                permissionIntent = intent;
                from.controller.pause();
                String[] names = intent.getStringArrayExtra(PERMISSION_NAMES);
                out.println("the app asks for " + String.join(", ", names) + " (allow / deny)");
                if (allGranted(names)) {
                    out.println("already granted: the system answers at once");
                    answerPermission(true);
                }
                continue;
            }
            // An intent for another app starts nothing here: it is only printed and listed for
            // `screen`. On a phone it would open the other app, or startActivity would throw
            // ActivityNotFoundException when nothing resolves it.
            leftApp.add(describe(intent) + (s.requestCode >= 0 ? " (for a result)" : ""));
            out.println("left the app: " + describe(intent));
            boolean details = Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction());
            if ((s.requestCode >= 0 || details) && from != null && outsideCaller == null) {
                outsideCaller = from;
                outsideIntent = intent;
                outsideForResult = s.requestCode >= 0;
                from.controller.pause().stop();
                out.println("the other app is in front until " + (isPick(intent) ? "`pick <file>` or " : "")
                        + (SETTINGS.contains(intent.getAction()) ? "`allow` / `deny` (switched there) or " : "") + "`back`");
            }
        }
        return !started.isEmpty();
    }

    /** An activity finished: the one below returns, with the result if it asked for one. */
    private void finished(Screen s) {
        boolean wasTop = s == top();
        stack.remove(s);
        Screen below = top();
        if (wasTop && below != null && below != outsideCaller) {
            below.controller.restart();
        }
        if (s.caller != null && stack.contains(s.caller)) {
            ShadowActivity done = shadowOf(s.activity);
            shadowOf(s.caller.activity).receiveResult(s.intent, done.getResultCode(), done.getResultIntent());
        }
        if (wasTop && below != null && below != outsideCaller) {
            below.controller.resume().topActivityResumed(true);
        }
        try {
            s.controller.close();
        } catch (Throwable t) {
            report("the app threw while closing " + s.activity.getClass().getName(), t);
        }
        out.println("closed " + s.activity.getClass().getName()
                + (below == null ? "; no activity is left (the app is closed)"
                        : wasTop ? "; back to " + below.activity.getClass().getName() : ""));
    }

    /** A settings page for a special permission is in front: the user switches it on or off there. */
    private void special(String action, boolean on) {
        switch (action) {
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                ShadowSettings.setCanDrawOverlays(on);
                break;
            case Settings.ACTION_APP_NOTIFICATION_SETTINGS:
                shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(on);
                break;
            case Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION:
                if (on) {
                    shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    shadowOf(app).denyPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
                break;
            case Settings.ACTION_APPLICATION_DETAILS_SETTINGS: // `deny` leaves the refused permissions refused
                if (on && !refused.isEmpty()) {
                    // One `allow` on the details page grants every permission refused so far. On a
                    // phone, each permission is switched separately on that page.
                    shadowOf(app).grantPermissions(refused.toArray(new String[0]));
                    out.println("granted " + String.join(", ", refused));
                    refused.clear();
                }
                break;
        }
    }

    private void returnFromOutside(int resultCode, Intent data) {
        Screen s = outsideCaller;
        outsideCaller = null;
        if (!stack.contains(s)) {
            return;
        }
        boolean front = s == top();
        if (front) {
            s.controller.restart();
        }
        if (outsideForResult) {
            shadowOf(s.activity).receiveResult(outsideIntent, resultCode, data);
        }
        if (front) {
            s.controller.resume().topActivityResumed(true);
        }
    }

    private static boolean isPick(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return inner != null && isPick(inner);
        }
        return Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction());
    }

    private void pick(String arg) {
        if (outsideCaller == null || !isPick(outsideIntent)) {
            out.println("no image pick is pending");
            return;
        }
        File file = new File(unquote(arg)).getAbsoluteFile();
        if (!file.isFile()) {
            out.println("no such file: " + file);
            return;
        }
        Uri uri = Uri.fromFile(file);
        returnFromOutside(Activity.RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        out.println("picked " + uri);
    }

    private void back() {
        if (outsideCaller != null) {
            returnFromOutside(Activity.RESULT_CANCELED, null);
            out.println("back from the other app (cancelled)");
            return;
        }
        if (permissionIntent != null) {
            answerPermission(false);
            return;
        }
        Dialog d = topDialog();
        Screen s = top();
        if (d == null && s == null) {
            out.println("no activity");
            return;
        }
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) {
                d.dispatchKeyEvent(key);
            } else {
                s.activity.dispatchKeyEvent(key);
            }
        }
        out.println("back pressed on " + (d != null ? d.getClass().getName() : s.activity.getClass().getName()));
        if (d == null && shadowOf(s.activity).isTaskMovedToBack()) {
            out.println("the app moved to the background");
        }
    }

    // ---- permissions -----------------------------------------------------------------------------------------

    private boolean allGranted(String[] names) {
        for (String p : names) {
            if (app.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Grants or denies the pending request, then hands the answer back as the system's dialog does. */
    private void answerPermission(boolean grant) {
        Screen s = permissionCaller;
        Intent request = permissionIntent;
        if (s == null && outsideCaller != null && SETTINGS.contains(outsideIntent.getAction())) {
            special(outsideIntent.getAction(), grant);
            out.println((grant ? "switched on in " : "switched off in ") + outsideIntent.getAction() + "; back to the app");
            returnFromOutside(Activity.RESULT_CANCELED, null);
            return;
        }
        if (s == null) {
            out.println("no permission request is pending");
            return;
        }
        permissionCaller = null;
        permissionIntent = null;
        String[] names = request.getStringArrayExtra(PERMISSION_NAMES);
        int[] results = new int[names.length];
        if (grant) {
            shadowOf(app).grantPermissions(names);
            refused.removeAll(Arrays.asList(names));
        } else {
            shadowOf(app).denyPermissions(names);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            refused.addAll(Arrays.asList(names));
        }
        out.println((grant ? "granted " : "denied ") + String.join(", ", names));
        if (stack.contains(s)) {
            shadowOf(s.activity).receiveResult(request, Activity.RESULT_OK,
                    new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
            if (s == top() && s != outsideCaller) {
                s.controller.resume();
            }
        }
    }

    // ---- windows and views -----------------------------------------------------------------------------------

    /** The showing dialog over the top activity (the last one shown), if any. */
    private Dialog topDialog() {
        Screen s = top();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            Activity owner = owner(d);
            if (d.isShowing() && (owner == null || s != null && owner == s.activity)) {
                return d;
            }
        }
        return null;
    }

    private static Activity owner(Dialog d) {
        if (d.getOwnerActivity() != null) {
            return d.getOwnerActivity();
        }
        for (Context c = d.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
        }
        return null;
    }

    private View topWindow() {
        Dialog d = topDialog();
        if (d != null && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        Screen s = top();
        return s == null || s.activity.getWindow() == null ? null : s.activity.getWindow().getDecorView();
    }

    private View topContent() {
        View decor = topWindow();
        if (decor == null) {
            return null;
        }
        View content = decor.findViewById(android.R.id.content);
        return content != null ? content : decor;
    }

    private void screen() {
        Dialog d = topDialog();
        Screen s = top();
        if (s == null) {
            out.println("no activity" + (openError != null ? ": " + openError : ""));
        } else {
            out.println("activity " + s.activity.getClass().getName());
        }
        if (d != null) {
            out.println("dialog " + d.getClass().getName());
        }
        View root = topContent();
        StringBuilder sb = new StringBuilder();
        if (root != null) {
            dump(root, 1, sb);
        }
        for (View w : addedWindows()) {
            if (!isToast(w)) {
                sb.append("window\n");
                dump(w, 1, sb);
            }
        }
        out.print(sb);
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            out.println("toast: " + toastText(toasts.get(toastsSeen)));
        }
        noteWindowToasts();
        for (String text : windowToasts) {
            out.println("toast: " + text);
        }
        windowToasts.clear();
        for (String intent : leftApp) {
            out.println("left the app: " + intent);
        }
        leftApp.clear();
        if (permissionIntent != null) {
            out.println("the system asks: allow " + String.join(", ", permissionIntent.getStringArrayExtra(PERMISSION_NAMES))
                    + "? (allow / deny)");
        }
        if (outsideCaller != null) {
            out.println("in front: another app for " + describe(outsideIntent)
                    + (isPick(outsideIntent) ? " (pick <file> / back)" : SETTINGS.contains(outsideIntent.getAction())
                            ? " (allow / deny / back)" : " (back)"));
        }
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            out.println("shortcut \"" + shortcut.getShortLabel() + "\""); // on the launcher
        }
    }

    /** The launcher starts a pinned shortcut's intent (opened when the console settles). */
    private void shortcut(String label) {
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            if (label.contentEquals(shortcut.getShortLabel())) {
                out.println("the launcher starts the shortcut \"" + label + "\"");
                app.startActivity(new Intent(shortcut.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        out.println("no pinned shortcut \"" + label + "\"");
    }

    /** The windows the app added itself (not an activity's or a dialog's) that show, oldest first. */
    private static List<View> addedWindows() {
        List<View> windows = new ArrayList<>();
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View v : new ArrayList<>(roots)) {
            if (!v.getClass().getName().equals("com.android.internal.policy.DecorView")
                    && v.getVisibility() == View.VISIBLE) {
                windows.add(v);
            }
        }
        return windows;
    }

    private static boolean isToast(View window) {
        if (!(window.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return false;
        }
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
        return lp.type == WindowManager.LayoutParams.TYPE_TOAST || String.valueOf(lp.getTitle()).contains("Toast");
    }

    /** Keeps the text of each toast window that came up, for the next `screen`, though it may be gone by then. */
    private void noteWindowToasts() {
        List<View> toastWindows = new ArrayList<>();
        for (View w : addedWindows()) {
            if (isToast(w)) {
                toastWindows.add(w);
                if (toastWindowsSeen.add(w)) {
                    List<String> texts = new ArrayList<>();
                    collectTexts(w, texts);
                    windowToasts.add(String.join(" / ", texts));
                }
            }
        }
        toastWindowsSeen.retainAll(toastWindows);
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) {
            sb.append(" #").append(id);
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) {
                sb.append(" \"").append(oneLine(t.getText())).append('"');
            } else if (t.getHint() != null && t.getHint().length() > 0) {
                sb.append(" hint \"").append(oneLine(t.getHint())).append('"');
            }
        } else if (v.getContentDescription() != null) {
            sb.append(" desc \"").append(oneLine(v.getContentDescription())).append('"');
        }
        if (!v.isEnabled()) {
            sb.append(" disabled");
        }
        if (v.isSelected()) {
            sb.append(" selected");
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) {
            sb.append(" checked");
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String oneLine(CharSequence text) {
        String s = text.toString().replace("\n", "\\n");
        return s.length() > 200 ? s.substring(0, 200) + "..." : s;
    }

    private static String toastText(Toast toast) {
        String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
        if (text != null || toast.getView() == null) {
            return String.valueOf(text);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(toast.getView(), texts);
        return String.join(" / ", texts);
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(oneLine(((TextView) v).getText()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The visible views of the windows the app added (the newest first), then of the top window, depth first. */
    private List<View> visibleViews() {
        List<View> views = new ArrayList<>();
        List<View> windows = addedWindows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            collect(windows.get(i), views);
        }
        View root = topWindow();
        if (root != null) {
            collect(root, views);
        }
        return views;
    }

    private static void collect(View v, List<View> views) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), views);
            }
        }
    }

    private View byId(String id) {
        for (View v : visibleViews()) {
            if (id.equals(idName(v))) {
                return v;
            }
        }
        return null;
    }

    private void tap(String arg) {
        if (!arg.startsWith("\"")) {
            View v = byId(arg);
            if (v == null) {
                out.println("no visible view with id " + arg);
            } else if (!v.isEnabled()) {
                out.println(arg + " is disabled");
            } else {
                // performClick runs the click listener without any touch events, so onTouch
                // listeners and pressed states never see the tap, unlike a finger on a phone. The
                // same holds for the tap by text further down.
                out.println("tapped " + arg + (v.performClick() ? "" : " (nothing handles the tap)"));
            }
            return;
        }
        String text = unquote(arg);
        View found = null;
        for (View v : visibleViews()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)
                    && (found == null || ((TextView) v).getText().toString().trim().equals(text))) {
                found = v;
                if (((TextView) v).getText().toString().trim().equals(text)) {
                    break;
                }
            }
        }
        if (found == null) {
            out.println("no visible text \"" + text + "\"");
            return;
        }
        CharSequence shown = ((TextView) found).getText();
        if (shown instanceof Spanned) {
            Spanned spanned = (Spanned) shown;
            int at = shown.toString().indexOf(text);
            for (ClickableSpan span : spanned.getSpans(at, at + text.length(), ClickableSpan.class)) {
                if (spanned.getSpanStart(span) <= at && spanned.getSpanEnd(span) >= at + text.length()) {
                    span.onClick(found);
                    out.println("tapped the link \"" + text + "\"");
                    return;
                }
            }
        }
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                if (!v.isEnabled()) {
                    out.println("\"" + text + "\" is disabled");
                } else {
                    v.performClick();
                    out.println("tapped \"" + text + "\"" + (v == found ? "" : " (" + v.getClass().getSimpleName()
                            + (idName(v) != null ? " #" + idName(v) : "") + ")"));
                }
                return;
            }
        }
        out.println("nothing clickable holds \"" + text + "\"");
    }

    /** A finger down on the middle of the view, moved to x% / y% of it (from its left and top edges), lifted. */
    private void drag(String[] args) {
        View v = byId(args[0]);
        float px;
        float py;
        try {
            px = Float.parseFloat(args[1].replace("%", "")) / 100;
            py = Float.parseFloat(args[2].replace("%", "")) / 100;
        } catch (RuntimeException e) {
            out.println("drag <id> <x%> <y%>");
            return;
        }
        if (v == null) {
            out.println("no visible view with id " + args[0]);
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x0 = at[0] + v.getWidth() / 2f;
        float y0 = at[1] + v.getHeight() / 2f;
        float x1 = at[0] + v.getWidth() * px;
        float y1 = at[1] + v.getHeight() * py;
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        boolean handled = touch(root, down, 0, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            touch(root, down, i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        // The eleven events after the finger down are stamped 10 ms apart from the uptime at the
        // down, so every drag lasts 110 ms of app time however the command was typed. On a phone,
        // the timing comes from the finger.
        touch(root, down, 11, MotionEvent.ACTION_UP, x1, y1);
        out.println("dragged " + args[0] + " to " + args[1] + " " + args[2]
                + (handled ? "" : " (nothing handles the drag)"));
    }

    private static boolean touch(View root, long down, int step, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, down + step * 10L, action, x, y, 0);
        try {
            return root.dispatchTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    private void shot(String file) throws Exception {
        View root = topWindow();
        Bitmap bitmap;
        // With no window that has a size, the shot is a black image of the display's size. A real
        // screenshot would show whatever is behind, such as the launcher.
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
        } else {
            bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
        }
        Canvas canvas = new Canvas(bitmap);
        for (View w : addedWindows()) { // the app's own windows, over the activity where they stand on the screen
            int[] at = new int[2];
            w.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            w.draw(canvas);
            canvas.translate(-at[0], -at[1]);
        }
        File f = new File(file).getAbsoluteFile();
        try (FileOutputStream o = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        out.println("wrote " + f + " (" + bitmap.getWidth() + "x" + bitmap.getHeight()
                + (root == null ? ", no window: blank" : "") + ")");
    }

    // ---- text ------------------------------------------------------------------------------------------------

    private static String unquote(String s) {
        s = s.trim();
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            sb.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            sb.append(" type=").append(intent.getType());
        }
        if (intent.getComponent() != null) {
            sb.append(" to ").append(intent.getComponent().flattenToShortString());
        } else if (intent.getPackage() != null) {
            sb.append(" to ").append(intent.getPackage());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                sb.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]"
                        : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        return sb.toString();
    }

    private void report(String what, Throwable t) {
        out.println(what + ": " + t);
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c != t) {
                out.println("  caused by " + c);
            }
            StackTraceElement[] frames = c.getStackTrace();
            for (int i = 0; i < Math.min(8, frames.length); i++) {
                out.println("    at " + frames[i]);
            }
        }
    }
}
