package com.nortevik.saleslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nortevik.saleslite.Logic.AppMrg;

import companyserver.CompanyServer;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The host's part, shared by the tests and the start command: the stand-in server on this machine,
 * the network, and the activities that the app starts, each built and shown in turn.
 */
public class Host {
    public static CompanyServer server;
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private static Bitmap frame;
    private static long lastStep;

    /** A fresh install: the stand-in server up, the network on, no stored data. */
    public static void freshInstall() {
        if (server == null) {
            server = CompanyServer.start(0);
            System.setProperty("saleslite.server", "127.0.0.1:" + server.port());
        }
        online(true);
        // Robolectric's MediaPlayer opens only sources it is told about: the scan and alert tones.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        started.clear();
        Realm.init(context());
        Realm.deleteRealm(null);
        AppMrg.clear();
        AppMrg.AppURL = null;
        AppMrg.WebserviceURL = null;
        AppMrg.token = null;
        AppMrg.listLog.clear();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void online(boolean validated) {
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (validated) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Starts the app as its launcher does and follows it until the screen settles. */
    public static Activity launch() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        until(() -> main.get().isFinishing(), 15000);
        return settle(1000);
    }

    /** Types the user and password on the login screen and signs in. */
    public static void typeLogin(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edtName)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.loginLayout).performClick();
    }

    /** A fresh install, signed in as user and synced: ends on Home. */
    public static Activity signIn(String user, String password) {
        freshInstall();
        typeLogin(launch(), user, password);
        until(() -> current().getClass().getSimpleName().equals("HomeActivity"), 20000);
        return settle(500);
    }

    /** Runs the main looper and starts each activity the app asks for, until quiet for quietMs. */
    public static Activity settle(long quietMs) {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMs) {
            if (step()) {
                quietSince = System.currentTimeMillis();
            }
        }
        return current();
    }

    /** Runs until cond holds (or fails after timeoutMs). */
    public static void until(BooleanSupplier cond, long timeoutMs) {
        // A slow machine gets at least half a minute.
        long end = System.currentTimeMillis() + Math.max(timeoutMs, 30000);
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on " + current());
            }
            step();
        }
    }

    private static boolean step() {
        // The app's clock moves with the real one, so that its delayed tasks run, and the screen
        // draws its frames (sliding panels move while drawn).
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lastStep == 0 ? 1 : Math.max(now - lastStep, 1)));
        lastStep = now;
        Activity screen = current();
        if (screen != null && screen.getWindow().getDecorView().getWidth() > 0) {
            View root = screen.getWindow().getDecorView();
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            try {
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            return true;
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                started.add(Robolectric.buildActivity(cls, next).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            return true;
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException ignored) {
        }
        return false;
    }

    /** The newest activity that has not finished. */
    public static Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return started.isEmpty() ? null : started.get(started.size() - 1).get();
    }

    /** The controller of the current activity, which moves it through its lifecycle. */
    public static ActivityController<? extends Activity> controller() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (started.get(i).get() == current()) return started.get(i);
        }
        return null;
    }

    /** The fragment that the current activity shows in fragment_container. */
    public static Fragment screen() {
        return ((FragmentActivity) current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The texts a person sees on the screen, in order. */
    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                t = ((EditText) v).getHint();
            }
            if (t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
