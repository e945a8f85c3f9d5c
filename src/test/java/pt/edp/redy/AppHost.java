package pt.edp.redy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import pt.edp.edpc.redy.R;
import org.robolectric.RuntimeEnvironment;
import backend.BackendServer;
import pt.edp.redy.di.module.EndpointModule;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test host: the back-end stand-in, the launcher as a user's launch starts it, and what the screen shows. */
public final class AppHost {

    public static BackendServer backend;

    /** Rx tasks running now: the app's network calls run on its io threads, so a test can wait for the answers it asked for. */
    private static final java.util.concurrent.atomic.AtomicInteger RUNNING = new java.util.concurrent.atomic.AtomicInteger();

    static {
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(run -> () -> {
            RUNNING.incrementAndGet();
            try {
                run.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
    }

    /**
     * Starts the back-end stand-in where the app's endpoint setting points (the system property redy.backend, which
     * surefire gives each test JVM, else the settings file): clients made at the app's creation reach it.
     */
    public static BackendServer startBackend() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        int port = URI.create(System.getProperty("redy.backend", EndpointModule.setting("backend"))).getPort();
        backend = BackendServer.start(port, Paths.get("stubs/backend/house.json"));
        return backend;
    }

    /** The back end's data itself (not a copy), for a test to change what it holds, as its own sources would. */
    public static com.google.gson.JsonObject held() throws ReflectiveOperationException {
        java.lang.reflect.Field data = BackendServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (com.google.gson.JsonObject) data.get(backend);
    }

    /** The manifest's MAIN/LAUNCHER activity, created, started and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        main.setClassName(context, info.activityInfo.name);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Follows the activities that {@code from} starts, until one starts no other; returns the last. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Activity current = from;
        for (int i = 0; i < 10; i++) {
            Intent next = nextStarted(current, 4000);
            if (next == null || next.getComponent() == null) {
                return current;
            }
            current = start(next);
        }
        return current;
    }

    /** Waits (running the main looper) up to {@code millis} for the next activity that {@code from} starts. */
    public static Intent nextStarted(Activity from, long millis) {
        long end = System.currentTimeMillis() + millis;
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The back end up, the app launched, and the user signed in on the sign-in screen; the screen reached. */
    public static Activity signIn(String email, String password) throws Exception {
        startBackend();
        Activity login = follow(launch());
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        tap(login.findViewById(R.id.email_sign_in_button));
        // The answers come on the app's own threads: wait, up to 25 seconds as settle() does, for its next screen or
        // the privacy policy that a first sign-in on this device asks to accept.
        Intent next = null;
        android.app.Dialog policy = null;
        for (int i = 0; i < 100 && next == null && policy == null; i++) {
            next = nextStarted(login, 250);
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing() && latest.findViewById(R.id.checkbox_policy) != null) {
                policy = latest;
            }
        }
        if (next == null && policy != null) {
            ((android.widget.CompoundButton) policy.findViewById(R.id.checkbox_policy)).setChecked(true);
            tap(policy.findViewById(R.id.btn_submit));
            next = nextStarted(login, 25000);
        }
        return next == null ? login : follow(start(next));
    }

    /** The house owner signed in and through the walkthrough's Start: the dashboard. */
    public static Activity dashboard() throws Exception {
        Activity walkthrough = signIn("ana.silva@example.pt", "Redy#2026");
        tap(walkthrough.findViewById(R.id.btn_start));
        return follow(walkthrough);
    }

    /** Opens the side menu of {@code screen}, clicks the option with this id and returns the screen it opens. */
    public static Activity menu(Activity screen, int option) throws ClassNotFoundException {
        tap(screen.findViewById(R.id.menuButton));
        idle();
        tap(screen.findViewById(option));
        Intent next = nextStarted(screen, 4000);
        return next == null ? screen : follow(start(next));
    }

    /** After a test: pending work run, the sign-in stand-in's changes dropped, the back end stopped and TrustKit's one-per-process instance dropped for the next app. */
    public static void reset() throws ReflectiveOperationException {
        idle();
        com.amazonaws.mobileconnectors.cognitoidentityprovider.StandInUsers.reset();
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        for (java.lang.reflect.Field field : new java.lang.reflect.Field[] {
                com.datatheorem.android.trustkit.TrustKit.class.getDeclaredField("trustKitInstance"),
                com.datatheorem.android.trustkit.pinning.TrustManagerBuilder.class.getDeclaredField("baselineTrustManager")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Hands a push to the GCM receiver the manifest registers, then runs the service it starts. */
    public static void push(String type, String navigationKey, String message, String houseId) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent received = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("recipientId", "u-ana").putExtra("houseId", houseId).putExtra("title", "Redy")
                .putExtra("message", message).putExtra("type", type).putExtra("navigationKey", navigationKey).putExtra("payload", "{}");
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(received);
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        org.junit.Assert.assertEquals(pt.edp.redy.google.gcm.RedyGcmIntentService.class.getName(), started.getComponent().getClassName());
        org.robolectric.Robolectric.buildIntentService(pt.edp.redy.google.gcm.RedyGcmIntentService.class, started).create().handleIntent();
        idle();
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper with its clock moved on by {@code millis}, so delayed posts run. */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        idle();
    }

    /**
     * Runs the main looper until no Rx task runs and nothing is due on it: every answer asked for has landed. The
     * answers come on real threads, so it waits in real time too (each round's idle() sleeps, up to 25 seconds in all),
     * and one round first: a task just asked for counts once its io thread has taken it up.
     */
    public static void settle() {
        for (int i = 0; i < 100 && (i == 0 || RUNNING.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            later(100);
        }
    }

    /** Moves the clock on in steps of 100 ms, up to 6 s, until {@code done} holds. */
    public static void waitUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            later(100);
        }
    }

    /**
     * Taps {@code view} as a user would: fails when the view is not shown or lies outside its window (a layout that
     * pushes a control off the screen), then clicks it.
     */
    public static boolean tap(View view) {
        // A view in a scrolling list or page is scrolled to, and a screen still moving (a pager settling on a page)
        // is given up to a second of drawn frames, as a user would scroll and wait; a view that no scrolling brings
        // onto the window fails.
        if (!onScreen(view)) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        for (int i = 0; i < 10 && !onScreen(view); i++) {
            later(100);
            View window = view.getRootView();
            window.getViewTreeObserver().dispatchOnPreDraw();
            android.graphics.Picture frame = new android.graphics.Picture();
            window.draw(frame.beginRecording(Math.max(1, window.getWidth()), Math.max(1, window.getHeight())));
            frame.endRecording();
        }
        if (!view.isShown()) {
            throw new AssertionError("tapped view is not shown: " + describe(view));
        }
        if (!onScreen(view)) {
            View window = view.getRootView();
            android.graphics.Rect shown = new android.graphics.Rect();
            view.getGlobalVisibleRect(shown);
            StringBuilder within = new StringBuilder();
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                within.append(" < ").append(describe(v)).append(' ').append(v.getLeft()).append(',').append(v.getTop())
                        .append(' ').append(v.getWidth()).append('x').append(v.getHeight());
            }
            throw new AssertionError("tapped view lies outside its " + window.getWidth() + "x" + window.getHeight()
                    + " window: " + describe(view) + " at " + shown + within);
        }
        return view.performClick();
    }

    /** Whether {@code view} is shown and some of it lies inside its window, the window laid out anew as a frame would. */
    private static boolean onScreen(View view) {
        View window = view.getRootView();
        if (window.getWidth() > 0) {
            forceLayout(window);
            window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
            window.layout(window.getLeft(), window.getTop(), window.getRight(), window.getBottom());
        }
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.intersect(0, 0, window.getWidth(), window.getHeight());
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            forceLayout(((ViewGroup) view).getChildAt(i));
        }
    }

    private static String describe(View view) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "no id";
        return view.getClass().getSimpleName() + " (" + id + ")";
    }

    /** The first view under {@code view} that shows exactly {@code text}, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of every visible TextView (buttons and fields included), in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private AppHost() {
    }
}
