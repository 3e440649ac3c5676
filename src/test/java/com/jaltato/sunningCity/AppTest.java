package com.jaltato.sunningCity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.sunningCity.api.ApiClient;
import com.jaltato.sunningCity.mine.LoginActivity;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fi.iki.elonen.NanoHTTPD;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against a stub server of its own, started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        PreferencesUtil.putString(ApiClient.SERVER_URL, server.baseUrl());
    }

    /** Closes the screens the test opened (so none keeps listening for events), then the server. */
    @After
    public void stopServer() {
        // lets the bound views' click debounce reset, or the next test's first click is dropped
        idle();
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed by the test
            }
        }
        started.clear();
        server.stop();
    }

    /** Lets the main looper and the request threads run until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** A bare screen for a tab fragment, as the launcher hosts it. */
    public static class FragmentHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.fl_container);
            setContentView(container);
        }
    }

    /** Shows the fragment alone in a FragmentHost and returns it once its view is up. */
    protected static <F extends Fragment> F host(F fragment) {
        FragmentHost host = start(FragmentHost.class);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Recreates a started activity as a configuration change does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not started by the test");
    }

    /** Makes the server answer path with a failure, once ready lets it, until the returned handler is routed again. */
    protected StubServer.Handler failing(String path, CountDownLatch ready) {
        ShadowToast.reset();
        return server.route(path, request -> {
            try {
                ready.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new StubServer.Failure(500, "服务器繁忙");
        });
    }

    /** A load-more while path fails shows the failure and ends; then path is served again. */
    protected void failedLoadMore(SmartRefreshLayout refreshLayout, String path) {
        StubServer.Handler handler = failing(path, new CountDownLatch(0));
        waitFor("the footer at rest", () -> refreshLayout.getState() == RefreshState.None);
        assertTrue(refreshLayout.autoLoadMore());
        waitFor("the failed load-more to end", () -> ShadowToast.showedToast("服务器繁忙") && refreshLayout.getState() == RefreshState.None);
        server.route(path, handler);
    }

    /** While a pull to refresh waits for path, the list shows no rows it no longer holds; the failure then ends it. */
    protected void failedRefresh(SmartRefreshLayout refreshLayout, RecyclerView list, String path) {
        CountDownLatch answer = new CountDownLatch(1);
        StubServer.Handler handler = failing(path, answer);
        waitFor("the list at rest", () -> refreshLayout.getState() == RefreshState.None);
        assertTrue(refreshLayout.autoRefresh());
        waitFor("the refresh to start", () -> refreshLayout.getState() == RefreshState.Refreshing);
        waitFor("only the held rows shown", () -> list.getAdapter().getItemCount() == list.getChildCount());
        answer.countDown();
        waitFor("the failed refresh to end", () -> ShadowToast.showedToast("服务器繁忙") && refreshLayout.getState() == RefreshState.None);
        server.route(path, handler);
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    protected static Activity startNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen, as a user does, and waits until it closes. */
    protected static void login(String userName, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(userName);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor("login of " + userName, login::isFinishing);
    }

    /** The texts of every shown TextView under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view under root whose text is exactly text. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
