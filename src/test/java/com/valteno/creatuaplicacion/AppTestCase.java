package com.valteno.creatuaplicacion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.LoginActivity;
import com.valteno.creatuaplicacion.ui.activity.MainActivity;
import com.valteno.creatuaplicacion.ui.activity.RegisterActivity;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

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
        // MainModule keeps the context the first repository was built with (weakly): it is this
        // test's app, not the last test's, whatever repository a test asks for first.
        MainModule.getUserRepository(RuntimeEnvironment.getApplication());
    }

    /** The data this test's server starts from. */
    protected File dataFile() {
        return SAMPLE_DATA;
    }

    /** Serves the sample data with this change, as the backend edits its data. */
    protected static void serveSampleDataWith(Consumer<JsonObject> change) throws IOException {
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(SAMPLE_DATA.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        change.accept(data);
        // Beside the sample, whose images and documents it names.
        File file = File.createTempFile("changed-data", ".json", SAMPLE_DATA.getAbsoluteFile().getParentFile());
        try {
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            server().reset(file);
        } finally {
            file.delete();
        }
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
        return launchApp().get();
    }

    /** As startApp, keeping the controller that can re-create the activity. */
    protected static ActivityController<MainActivity> launchApp() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        waitUntil(() -> shownFragment(controller.get()) != null);
        return controller;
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

    /** Starts the app, taps this drawer item and waits until its screen, of this type, is shown. */
    protected static MainActivity openSection(int menuItemId, Class<?> type) {
        final MainActivity activity = startApp();
        tapDrawerItem(activity, menuItemId);
        waitUntil(() -> type.isInstance(shownFragment(activity)));
        return activity;
    }

    /** Taps a view, then runs the main looper: ButterKnife's debounced clicks and dialogs wait for it. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the activity's field, as the user does. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the activity's TextView with this id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the view. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of the view and all below it, those not empty, in order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts that the dialog shows. */
    protected static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Lays the list out on a phone's screen, so that it has its rows, and gives their texts. */
    protected static List<String> listTexts(View list) {
        layOut(list, 1920);
        return texts(list);
    }

    /** Measures and lays the view out 1080 px wide and this high (a phone's screen: 1920). */
    protected static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The dialogs the activity's framework fragment manager holds. */
    protected static List<android.app.Fragment> dialogFragments(Activity activity) {
        List<android.app.Fragment> dialogs = new ArrayList<>();
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof android.app.DialogFragment) dialogs.add(fragment);
        }
        return dialogs;
    }

    /** The text of the snackbar the activity shows, or null. */
    protected static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text != null ? text.getText().toString() : null;
    }

    /** Hands a finished activity's result to the one that started it, as Android does. */
    protected static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The screen on top closed: the activity under it is shown again (paused and resumed). */
    protected static void backTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /**
     * A visitor registers on the register screen, logs in on the login screen that follows, and
     * both hand their results back until the caller has its own, as Android does.
     */
    protected static void registerAndLogIn(RegisterActivity register, Activity caller, String name, String email, String password) {
        type(register, R.id.register_et_name, name);
        type(register, R.id.register_et_email, email);
        type(register, R.id.register_et_password, password);
        register.findViewById(R.id.register_btn_send).performClick();
        passTimeUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        LoginActivity login = nextActivity(register, LoginActivity.class);
        type(login, R.id.login_et_email, email);
        type(login, R.id.login_et_password, password);
        login.findViewById(R.id.login_btn_send).performClick();
        passTimeUntil(login::isFinishing);
        returnResult(login, register);
        passTimeUntil(register::isFinishing);
        returnResult(register, caller);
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

    /** As waitUntil, the clock running on half a second a pass, for the screens' delayed steps (2 s). */
    protected static void passTimeUntil(Callable<Boolean> condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.call();
        });
    }
}
