package com.valrono.assistant.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (README): runs the app as Android would, under Robolectric. Creates the manifest's
 * Application, starts the launcher activity (or the activity/service named by -Dstart=CLASS), lets the app
 * hand on from screen to screen, clicks the views named by -Dclick=id1,id2 one after another, then prints
 * the screen that shows (view tree: class, id name, text) and writes it as target/screen.png. A started
 * service is destroyed before the run ends.
 * Not a test: its name keeps Surefire off it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> {
            System.out.println("START FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Activity current;
    /** The activities started so far, oldest first; a translucent screen leaves the one below it showing. */
    private final List<Activity> stack = new java.util.ArrayList<>();
    /** The services this run created. */
    private final List<ServiceController<? extends Service>> services = new java.util.ArrayList<>();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        String start = System.getProperty("start", "");
        if (start.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, PackageManager.MATCH_ALL);
            if (found.isEmpty()) {
                System.out.println("No launcher activity in the manifest: only the Application started.");
                return;
            }
            start = found.get(0).activityInfo.name;
        }
        Class<?> cls;
        try {
            cls = Class.forName(start);
        } catch (ClassNotFoundException e) {
            System.out.println("Could not start " + start + ": the class is not in the build (README: Left out of the build).");
            return;
        }
        if (Service.class.isAssignableFrom(cls)) {
            Intent intent = new Intent(app, cls).setAction(System.getProperty("action"));
            ServiceController<? extends Service> started = Robolectric.buildService(cls.asSubclass(Service.class), intent).create();
            services.add(started);
            bindDaemonServices(app, started.get());
            Service service = started.startCommand(0, 1).get();
            System.out.println("Service started: " + service.getClass().getName());
            settle();
        } else {
            current = Robolectric.buildActivity(cls.asSubclass(Activity.class), new Intent(app, cls)).setup().get();
            stack.add(current);
            settle();
        }
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty() || current == null) continue;
            int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
            View v = null;
            for (int i = stack.size() - 1; i >= 0 && v == null && res != 0; i--) {
                if (!stack.get(i).isFinishing()) v = stack.get(i).getWindow().getDecorView().findViewById(res);
            }
            System.out.println(v == null ? "click " + id + ": no such view on the screen" : "click " + id);
            if (v != null) {
                v.performClick();
                settle();
            }
        }
        if (current == null) return;
        for (Activity activity : stack) {
            if (activity.isFinishing()) continue;
            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        writePng(current.getWindow().getDecorView(), new File(System.getProperty("png", "target/screen.png")));
    }

    /**
     * Android creates a bound service and hands its binder to the client; Robolectric hands over only the
     * binders it is given. The app's own services bind each other with "&lt;package&gt;.DAEMONBIND": give them.
     */
    private void bindDaemonServices(Application app, Service started) throws Exception {
        String pkg = app.getPackageName();
        for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SERVICES).services) {
            if (!info.name.startsWith(pkg + ".")) continue;
            Class<? extends Service> cls = Class.forName(info.name).asSubclass(Service.class);
            Service service = started;
            if (!cls.isInstance(started)) {
                ServiceController<? extends Service> peer = Robolectric.buildService(cls).create();
                services.add(peer);
                service = peer.get();
            }
            Intent bind = new Intent(app, cls).setAction(pkg + ".DAEMONBIND");
            Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        }
    }

    /** Ends what the run started: its services are destroyed, as Android would, and their threads' last work runs. */
    @After
    public void destroyServices() throws InterruptedException {
        for (ServiceController<? extends Service> service : services) service.destroy();
        awaitBackground();
    }

    /**
     * Runs the main looper for the app's own delays and its background threads' work (posted back to the
     * main thread), and follows each activity the app starts.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(Duration.ofSeconds(3).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            awaitBackground();
            Application app = RuntimeEnvironment.getApplication();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) return;
            System.out.println("started: " + next);
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) continue;
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(cls, next).setup().get();
                stack.add(current);
            } catch (ClassNotFoundException e) {
                System.out.println("Could not start " + next.getComponent().getClassName() + ": not in the build.");
                return;
            }
        }
    }

    /** Idles the main looper until no other thread of the app's has work running, twice in a row (at most 10 s). */
    private static void awaitBackground() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 2 && i < 500; i++, Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            boolean busy = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t != Thread.currentThread()
                    && t.getThreadGroup() == Thread.currentThread().getThreadGroup() && t.getState() == Thread.State.RUNNABLE);
            quiet = busy ? 0 : quiet + 1;
        }
    }

    private static void print(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String vis = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + vis);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }

    private static void writePng(View root, File file) throws Exception {
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file + " (" + w + "x" + h + ")");
    }
}
