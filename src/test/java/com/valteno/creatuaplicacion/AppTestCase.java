package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;

import com.squareup.picasso.Picasso;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of every test: Robolectric stands for the device and the server stand-in for the
 * backend. Each test gets a fresh process as Android would give it (Robolectric makes a new App;
 * the statics a process would lose are reset here) and the sample data as it is in the file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public static final File SAMPLE_DATA = new File("stubs/server/sample-data.json");

    private static StandInServer server;

    static {
        // Retrofit hands its callbacks to Android's main thread only on a VM that says it is Dalvik;
        // elsewhere it calls them on OkHttp's threads, where no view may be touched.
        System.setProperty("java.vm.name", "Dalvik");
        // Before any app class loads, even in a test's field initializers.
        server();
    }

    /**
     * Starts the stand-in once per JVM and points the app's server setting at it. BuildConfig reads
     * the setting when it is first loaded, so every test of the run shares this one server.
     */
    protected static StandInServer server() {
        try {
            if (server == null) {
                server = StandInServer.start(SAMPLE_DATA, 0);
                System.setProperty("creatuaplicacion.server", server.rootUrl());
            }
            return server;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Before
    public void freshData() throws Exception {
        server().reset(dataFile());
        MainModule.forceClearAllCaches();
        // A device has an ANDROID_ID, which the app sends as its device id; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60");
    }

    /** The data this test's server starts from. */
    protected File dataFile() {
        return SAMPLE_DATA;
    }

    @After
    public void endProcess() throws Exception {
        // Picasso takes one singleton per process; the next test's App sets its own.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // So does the design library's snackbar queue, which would keep this test's snackbar current.
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // ButterKnife's debounced clicks stay off until the main loop runs after a tap; a new
        // process starts with them on.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Starts the app from its launcher and waits until the design's home screen is shown. */
    protected static MainActivity startApp() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        waitUntil(() -> shownFragment(activity) != null);
        return activity;
    }

    /** The screen shown in the main activity's content. */
    protected static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    /** Taps an item of the drawer, as the user does. */
    protected static void tapDrawerItem(MainActivity activity, int menuItemId) {
        NavigationView drawer = activity.findViewById(R.id.main_navigationView);
        drawer.getMenu().performIdentifierAction(menuItemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the given one started last, created and shown as Android would. */
    protected static <T extends Activity> T nextActivity(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs the sample data's registered user in, through the app's own repository. */
    protected static User logIn(String email, String password) {
        final UserRepository users = MainModule.getUserRepository(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setEmail(email);
        user.setPassword(password);
        user.setDeviceId(users.getDeviceId());
        user.setAppId(BuildConfig.APP_ID);
        final User[] logged = new User[1];
        users.authenticate(user, new Authenticate.Listener() {
            @Override
            public void onSuccess(User user) {
                logged[0] = user;
            }

            @Override
            public void onError(Exception exception) {
                throw new AssertionError(exception);
            }

            @Override
            public void onNoInternetAvailable() {
                throw new AssertionError("No connection to the stand-in");
            }
        });
        waitUntil(() -> logged[0] != null);
        return logged[0];
    }

    /** Runs the main looper, as the device would, until the condition holds (or fails after 20 s). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    if (looper != Looper.getMainLooper()) {
                        shadowOf(looper).idle();
                    }
                }
                // Time moves on as on a device, so delayed work (Picasso's batches, postDelayed)
                // comes due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("Timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
