/*
 * Drives the launcher activity against the stub server and checks the home tab end to end: the
 * tourist login at start, tab switching, the index rows and the screens they open, how failed
 * requests end, and the version check at launch. Each test starts MainActivity through
 * launchAndWaitForHome, which waits until a house title from the index is on screen, so later
 * assertions see loaded data. Tests change the server's data or routes before the request they
 * want to affect, then trigger a refresh or a fresh launch to read the change. Started screens are
 * read from Robolectric's queue of started intents.
 */
package com.jaltato.sunningCity.myhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.jaltato.sunningCity.AppTest;
import com.jaltato.sunningCity.MainActivity;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.house.HouseListActivity;
import com.jaltato.sunningCity.house.LeaseHouseDetailActivity;
import com.jaltato.sunningCity.mymine.MineFragment;
import com.jaltato.sunningCity.neighborhoodcircle.NeighborhoodCircleFragment;
import com.jaltato.sunningCity.news.NewsActivity;
import com.jaltato.sunningCity.propertyRepair.PropertyRepairActivity;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** A phone screen tall enough to lay out every home row. */
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest extends AppTest {

    /**
     * Assumes the home fragment is the first one the activity's fragment manager holds; any other
     * first fragment fails the cast.
     */
    private static SunningFragment home(MainActivity main) {
        return (SunningFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static MainActivity launchAndWaitForHome() {
        MainActivity main = start(MainActivity.class);
        // Waiting for a house title means the index response has arrived and been bound, so the
        // checks that follow read real data.
        waitFor("the home page", () -> texts(home(main).recyclerView).contains("阳光花园两室一厅"));
        return main;
    }

    private static String nextStarted(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric removes each intent it returns here, so two calls see two separate starts;
        // an empty string instead of null turns "nothing started" into a plain assertion mismatch.
        return intent == null ? "" : intent.getComponent().getClassName();
    }

    /** Three tabs; the tourist is logged in at start; each tab shows its own fragment. */
    @Test
    public void launcherLogsTouristInAndSwitchesTabs() {
        MainActivity main = launchAndWaitForHome();
        // Role "2" is the tourist role; the admin reads "1" and a resident "3" in MineTest.
        assertEquals("2", PreferencesUtil.getString("role"));
        assertFalse(PreferencesUtil.getString("token").isEmpty());
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals("首页", navigation.getMenu().getItem(0).getTitle());
        assertEquals("邻里圈", navigation.getMenu().getItem(1).getTitle());
        assertEquals("我的", navigation.getMenu().getItem(2).getTitle());

        // Each selection is followed by idle so the fragment switch has run before visibility is
        // checked.
        navigation.setSelectedItemId(R.id.navigation_circle);
        idle();
        assertShown(main, NeighborhoodCircleFragment.class);
        navigation.setSelectedItemId(R.id.navigation_mine);
        idle();
        assertShown(main, MineFragment.class);
        navigation.setSelectedItemId(R.id.navigation_home);
        idle();
        assertShown(main, SunningFragment.class);
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // For every fragment, being visible must match being an instance of the expected type,
            // so only the chosen tab shows and the rest are hidden; the class name labels the
            // failing fragment.
            assertEquals(fragment.getClass().getSimpleName(), type.isInstance(fragment), fragment.isVisible());
        }
    }

    /** Banners, the shown menus in order, messages and houses; refresh; each tap opens its module. */
    @Test
    public void homeShowsIndexAndOpensEachModule() {
        MainActivity main = launchAndWaitForHome();
        SunningFragment home = home(main);
        List<String> texts = texts(home.recyclerView);
        assertFalse("a hidden menu is not shown", texts.contains("停车缴费"));
        // Adjacent indexes in the flattened text list prove the four shown menus appear in this
        // order with nothing between them.
        assertEquals(texts.indexOf("房屋租售") + 1, texts.indexOf("物业报修"));
        assertEquals(texts.indexOf("物业报修") + 1, texts.indexOf("村务党务"));
        assertEquals(texts.indexOf("村务党务") + 1, texts.indexOf("邻里圈"));
        assertTrue(texts.contains("小区停水通知") && texts.contains("2019-06-10 09:00:00"));
        assertTrue(texts.contains("两室一厅,80㎡,南") && texts.contains("￥2500/月"));

        // The new message exists only on the server, so only a real refresh of the index can bring
        // it on screen.
        JsonObject message = new JsonObject();
        message.addProperty("title", "电梯检修通知");
        message.addProperty("createTime", "2019-06-12 09:00:00");
        server.list("messages").add(message);
        home.refreshLayout.autoRefresh();
        waitFor("the refreshed index", () -> texts(home.recyclerView).contains("电梯检修通知"));

        // The banner is the index's first row, and its first child is the ViewPager; two pages
        // means two banners came from the server.
        Banner banner = (Banner) home.recyclerView.getLayoutManager().findViewByPosition(0);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), ad.getComponent().getClassName());
        // The url extra is the full address on the stub server, its base URL plus the image path.
        assertEquals(server.baseUrl() + "files/banner1.png", ad.getStringExtra("url"));

        tapMenu(home, "房屋租售");
        assertEquals(HouseListActivity.class.getName(), nextStarted(main));
        tapMenu(home, "物业报修");
        assertEquals(PropertyRepairActivity.class.getName(), nextStarted(main));
        tapMenu(home, "村务党务");
        assertEquals(NewsActivity.class.getName(), nextStarted(main));
        ((View) viewWithText(home.recyclerView, "阳光花园两室一厅").getParent().getParent()).performClick();
        // The clicked view is the grandparent of the title text, the whole house row; the detail
        // screen gets the house id as a string extra.
        LeaseHouseDetailActivity detail = (LeaseHouseDetailActivity) startNext(main);
        assertEquals("101", detail.getIntent().getStringExtra("id"));
        // The circle menu opens no activity; it switches the bottom navigation to the circle tab
        // instead.
        tapMenu(home, "邻里圈");
        idle();
        assertEquals(R.id.navigation_circle, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        assertShown(main, NeighborhoodCircleFragment.class);
    }

    /** Failing user info is asked for again on a pull to refresh, not without end; a failed refresh ends. */
    @Test
    public void failedRequestsEndAndAreNotRepeated() throws Exception {
        // Counts every user info request; each one fails with a server error.
        AtomicInteger asked = new AtomicInteger();
        server.route("app/user/info", request -> {
            asked.incrementAndGet();
            throw new StubServer.Failure(500, "服务器繁忙");
        });
        SunningFragment home = home(launchAndWaitForHome());
        // Half a second passes and only one request was made, so a failed user info request is not
        // retried by itself.
        Thread.sleep(500);
        idle();
        assertEquals(1, asked.get());
        // The index now fails too, so the refresh below must end on its failure path.
        server.route("app/index", request -> {
            throw new StubServer.Failure(500, "服务器繁忙");
        });
        assertTrue(home.refreshLayout.autoRefresh());
        // A second user info request shows the pull to refresh asked again, and state None shows
        // the layout left refreshing despite the error.
        waitFor("the failed refresh to end", () -> asked.get() == 2 && home.refreshLayout.getState() == RefreshState.None);
    }

    /**
     * A menu item is clicked through the parent of its label.
     */
    private static void tapMenu(SunningFragment home, String name) {
        ((View) viewWithText(home.recyclerView, name).getParent()).performClick();
    }

    /** At start, a version newer than 3 brings the update dialog with its lines; version 3 none. */
    @Test
    public void updateDialogOnlyForNewerVersion() {
        launchAndWaitForHome();
        // The stub's default version counts as current, so the first launch shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The version record is changed in place, so the second launch's check sees id 4, newer
        // than the app's 3.
        JsonObject version = server.data.getAsJsonObject("version");
        version.addProperty("id", 4);
        version.addProperty("version", "1.3.0");
        version.addProperty("content", "新增邻里圈私密发布,修复已知问题");
        launchAndWaitForHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's texts are joined so a failed check prints everything the dialog held.
        String shown = String.join("|", texts(dialog.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("1.3.0") && shown.contains("新增邻里圈私密发布") && shown.contains("修复已知问题"));
    }
}
