/*
 * Exercises the neighborhood circle against the stub server: paging and refresh, the fab by role,
 * post detail with like, comment and delete, publishing a private post with a place and images,
 * the place list without a location, and one user's own posts. Tests read list contents through
 * the adapter's data (posts, ids), rows through laid-out view holders (row), and the server's side
 * through its neighbours list (post). Accounts switch by logging in between steps; a screen
 * started from another is taken with startNext, and its result is handed back with receiveResult.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltato.sunningCity.AppTest;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean.NegihborhoodBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.house.MyPublishCircleActivity;
import com.jaltato.sunningCity.mine.LoginActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CircleTest extends AppTest {

    /**
     * idle runs first so pending adapter changes are laid out; a position with no laid-out holder
     * gives null and the call fails.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<NegihborhoodBean> posts(RecyclerView list) {
        return ((BaseQuickAdapter<NegihborhoodBean, ?>) list.getAdapter()).getData();
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (NegihborhoodBean post : posts(list)) {
            ids.add(post.id);
        }
        return ids;
    }

    /**
     * Linear search of the server's posts; ids compare as strings, and null means no post has that
     * id.
     */
    private JsonObject post(String id) {
        for (JsonElement post : server.list("neighbours")) {
            if (id.equals(post.getAsJsonObject().get("id").getAsString())) {
                return post.getAsJsonObject();
            }
        }
        return null;
    }

    private static String nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Two pages with load-more; the fab sends a tourist to login and a user to publish. */
    @Test
    public void listPagesAndFabByRole() {
        login("tourist", "YOUR_TOURIST_PASSWORD");
        NeighborhoodCircleFragment circle = host(new NeighborhoodCircleFragment());
        // A page holds ten posts, so ten rows means the first page arrived.
        waitFor("first page", () -> circle.recyclerView.getAdapter().getItemCount() == 10);
        // The first row shows the author, the text and the like count.
        assertTrue(texts(row(circle.recyclerView, 0)).containsAll(List.of("zhangsan", "今晚小区广场有露天电影。", "1")));
        failedLoadMore(circle.refreshLayout, "app/neighbours/list");
        circle.refreshLayout.autoLoadMore();
        // The second page adds one post, eleven public posts in all.
        waitFor("second page", () -> circle.recyclerView.getAdapter().getItemCount() == 11);
        for (NegihborhoodBean post : posts(circle.recyclerView)) {
            // State "0" marks a public post; the publish test shows a private one saved with "1".
            assertEquals("a tourist sees public posts only", "0", post.state);
        }
        failedRefresh(circle.refreshLayout, circle.recyclerView, "app/neighbours/list");

        // The fab checks the login on each tap: a tourist goes to login, and after logging in the
        // same fab opens publishing.
        circle.getView().findViewById(R.id.fab).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(circle.getActivity()));
        login("zhangsan", "123456");
        circle.getView().findViewById(R.id.fab).performClick();
        assertEquals(PublishNeighborhoodCircleActivity.class.getName(), nextStarted(circle.getActivity()));
        idle();
    }

    /** Detail, like and unlike (the list follows), a comment, and the author's delete. */
    @Test
    public void detailLikeCommentAndDelete() {
        login("zhangsan", "123456");
        NeighborhoodCircleFragment circle = host(new NeighborhoodCircleFragment());
        waitFor("list", () -> circle.recyclerView.getAdapter().getItemCount() == 10);
        // Row 2 is post 212, whose detail the following steps check.
        assertEquals("212", posts(circle.recyclerView).get(2).id);
        row(circle.recyclerView, 2).performClick();
        NeighborhoodCircleDetailActivity detail = (NeighborhoodCircleDetailActivity) startNext(circle.getActivity());
        waitFor("detail", () -> detail.tvContent.getText().length() > 0);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("zhangsan", "端午节包粽子活动，报名的邻居请留言。",
                "邻里中心", "点赞2", "评论1", "共1条评论", "13111111111", "已报名。")));
        assertEquals(1, detail.recyclerView.getAdapter().getItemCount());
        // The delete icon shows because the logged-in resident wrote this post.
        assertEquals(View.VISIBLE, detail.ivDelete.getVisibility());

        // Liking adds one, 2 to 3, on the detail and on the list row behind it; tapping the count
        // then takes the like back.
        detail.ivZan.performClick();
        waitFor("like", () -> "点赞3".equals(detail.tvZan.getText().toString()));
        waitFor("list count", () -> "3".equals(((TextView) row(circle.recyclerView, 2).findViewById(R.id.tv_like)).getText().toString()));
        detail.tvZan.performClick();
        waitFor("unlike", () -> "点赞2".equals(detail.tvZan.getText().toString()));
        waitFor("list count", () -> "2".equals(((TextView) row(circle.recyclerView, 2).findViewById(R.id.tv_like)).getText().toString()));

        detail.findViewById(R.id.tv_to_commit).performClick();
        idle();
        // The comment box is a dialog fragment found by its tag once idle has run its transaction.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("myDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_commit)).setText("我也报名");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        // The count goes from one comment to two and the new text joins the comment list.
        waitFor("comment", () -> "共2条评论".equals(detail.tvCommitCount.getText().toString()));
        assertTrue(texts(detail.commitRecycle).contains("我也报名"));

        detail.ivDelete.performClick();
        // Delete asks for confirmation; confirming removes the post on the server and closes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("delete", detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, post("212"));
        // The list reloads to a full page of ten without 212, so the next post filled the page.
        waitFor("list reload", () -> posts(circle.recyclerView).size() == 10 && !ids(circle.recyclerView).contains("212"));
    }

    /** Someone else's post shows no delete; a tourist's like opens login and likes nothing. */
    @Test
    public void othersSeeNoDeleteAndTouristLikeNeedsLogin() {
        login("tourist", "YOUR_TOURIST_PASSWORD");
        // The detail is opened directly with the post id, with no list behind it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeighborhoodCircleDetailActivity.class).putExtra("id", "212");
        NeighborhoodCircleDetailActivity detail = start(NeighborhoodCircleDetailActivity.class, intent);
        waitFor("detail", () -> detail.tvContent.getText().length() > 0);
        assertEquals(View.GONE, detail.ivDelete.getVisibility());
        detail.ivZan.performClick();
        // A tourist's like starts login instead, and the server's likes stay at two.
        assertEquals(LoginActivity.class.getName(), nextStarted(detail));
        idle();
        assertEquals(2, post("212").getAsJsonArray("likes").size());
    }

    /** Empty text is refused; a private post with a nearby place and two images is saved. */
    @Test
    public void publishPrivatePostWithPlaceAndImages() throws Exception {
        login("zhangsan", "123456");
        NeighborhoodCircleFragment circle = host(new NeighborhoodCircleFragment());
        waitFor("list", () -> circle.recyclerView.getAdapter().getItemCount() == 10);
        circle.getView().findViewById(R.id.fab).performClick();
        PublishNeighborhoodCircleActivity publish = (PublishNeighborhoodCircleActivity) startNext(circle.getActivity());
        // The post count before publishing; the new post is expected at this index.
        int before = server.list("neighbours").size();

        // Publishing with no text is refused by a toast.
        publish.findViewById(R.id.tv_publish).performClick();
        idle();
        assertEquals("请输入您描述的文字", ShadowToast.getTextOfLatestToast());
        publish.etContent.setText("周末一起打羽毛球");

        publish.findViewById(R.id.ll_private).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the visibility choice is private, shown in the status once confirmed.
        shadowOf(picker).clickOnItem(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("私密：仅自己可见", publish.tvPrivateStatus.getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        // The screen needs the fine-location permission and a last known GPS fix to look up nearby
        // places.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5405);
        here.setLongitude(114.0605);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        publish.findViewById(R.id.ll_address).performClick();
        AddressListActivity places = (AddressListActivity) startNext(publish);
        waitFor("places", () -> places.recyclerView.getAdapter().getItemCount() > 0);
        // Picking the first place closes the list with the place as its poiItem result.
        row(places.recyclerView, 0).performClick();
        assertTrue(places.isFinishing());
        PoiItem place = shadowOf(places).getResultIntent().getParcelableExtra("poiItem");
        // Once handed back, the place's title becomes the shown address.
        shadowOf(publish).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals(place.getTitle(), publish.tvAddressName.getText().toString());

        // The first cell of the image grid opens the choice dialog; item 1 starts the image
        // picker.
        row(publish.recyclerView, 0).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        Intent pick = shadowOf(publish).getNextStartedActivity();
        // Two copies of a bundled image in the cache folder are returned as the picker's
        // selection.
        ArrayList<ImageItem> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageItem image = new ImageItem();
            image.path = new File(app.getCacheDir(), "pick" + i + ".png").getPath();
            try (InputStream in = getClass().getResourceAsStream("/files/circle1.png")) {
                Files.copy(in, new File(image.path).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            images.add(image);
        }
        // The result uses the picker library's own code and extra, so the screen reads it as
        // picked items.
        shadowOf(publish).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images));
        idle();
        // Three cells: the two picked images and one more.
        assertEquals(3, publish.recyclerView.getAdapter().getItemCount());

        // an image gone before it is compressed is reported, and the screen stays
        new File(images.get(1).path).delete();
        publish.findViewById(R.id.tv_publish).performClick();
        waitFor("the compression failure", () -> ShadowToast.showedToast("图片压缩失败"));
        assertFalse(publish.isFinishing());
        try (InputStream in = getClass().getResourceAsStream("/files/circle1.png")) {
            // Putting the deleted file back lets the retry compress both images.
            Files.copy(in, new File(images.get(1).path).toPath());
        }
        publish.findViewById(R.id.tv_publish).performClick();
        waitFor("publish", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.list("neighbours").size());
        // The new post is appended, so it sits at the old count.
        JsonObject saved = server.list("neighbours").get(before).getAsJsonObject();
        assertEquals("周末一起打羽毛球", saved.get("content").getAsString());
        assertEquals("1", saved.get("state").getAsString());
        assertEquals(place.getTitle(), saved.get("place").getAsString());
        // The position is stored as longitude, then latitude, joined by a comma.
        assertEquals(place.getLatLonPoint().getLongitude() + "," + place.getLatLonPoint().getLatitude(), saved.get("lotLat").getAsString());
        assertEquals(2, saved.getAsJsonArray("imgUrl").size());
        // The circle list reloads with the new post first.
        waitFor("list reload", () -> !posts(circle.recyclerView).isEmpty() && "周末一起打羽毛球".equals(posts(circle.recyclerView).get(0).content));

        login("lisi", "123456");
        NeighborhoodCircleFragment other = host(new NeighborhoodCircleFragment());
        waitFor("lisi's list", () -> other.recyclerView.getAdapter().getItemCount() == 10);
        // Another resident's list leaves out the private post.
        assertFalse(ids(other.recyclerView).contains(saved.get("id").getAsString()));
    }

    /** Without a location fix the place list says so. */
    @Test
    public void placesWithoutLocationSayRetry() {
        // This test grants no location permission and sets no fix, so locating fails and the
        // screen asks to retry.
        start(AddressListActivity.class);
        idle();
        assertEquals("定位失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    /** My published posts list only mine, my private one included, each with its like count. */
    @Test
    public void myPublishedPostsAreOnlyMine() {
        // One more like, by user "2", gives post 210 a count of 2 on its row.
        post("210").getAsJsonArray("likes").add("2");
        login("lisi", "123456");
        MyPublishCircleActivity mine = start(MyPublishCircleActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor("my posts", () -> posts(list).size() == 5);
        // The five own posts come in descending id order.
        assertEquals(List.of("213", "210", "207", "205", "202"), ids(list));
        waitFor("row 210", () -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("2", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_like)).getText().toString());
        SmartRefreshLayout refresh = mine.findViewById(R.id.refresh_layout);
        failedRefresh(refresh, list, "app/neighbours/list");

        // with a second page of mine, load-more works again after the reload a publish asks for
        for (int id = 300; id < 310; id++) {
            JsonObject copy = post("210").deepCopy();
            copy.addProperty("id", String.valueOf(id));
            server.list("neighbours").add(copy);
        }
        refresh.autoRefresh();
        // State None means the refresh has ended before load-more is asked for.
        waitFor("page 1", () -> posts(list).size() == 10 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitFor("the last page", () -> posts(list).size() == 15 && refresh.getState() == RefreshState.None);
        // The event a publish posts makes the list reload back to its first page of ten.
        EventBus.getDefault().post(new Event(EventContanst.REFRESH_NEIGHBORHOOD));
        waitFor("the reload", () -> posts(list).size() == 10);
        // autoLoadMore reports whether a load-more started, so true shows the reload cleared what
        // stopped loading after the last page.
        assertTrue("load-more works again after the reload", refresh.autoLoadMore());
    }
}
