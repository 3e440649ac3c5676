/*
 * Drives the house screens end to end against the test server. It covers the rent and sale lists
 * with paging and failures, detail screens with calling and deleting, and publishing with picked
 * images. Each test starts HouseListActivity through houseList, and logs in through the real login
 * screen first when it needs a user. It then waits on the fragments' adapters and shown texts,
 * because requests finish on other threads. Helpers read ids from the adapter, open a row by
 * tapping it and starting the screen it requested, and make choices by acting on the dialogs the
 * screens open.
 */
package com.jaltato.sunningCity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaltato.sunningCity.AppTest;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.bean.HouseListBean;
import com.jaltato.sunningCity.mine.LoginActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class HouseTest extends AppTest {

    /**
     * The isMyPublish extra chooses between every listed house (false) and only the logged-in
     * user's houses (true), as the tests below expect.
     */
    private static HouseListActivity houseList(boolean mine) {
        return start(HouseListActivity.class, new Intent(RuntimeEnvironment.getApplication(), HouseListActivity.class)
                .putExtra("isMyPublish", mine));
    }

    /**
     * Returns ids in adapter order, the form the assertions compare with range.
     */
    private static List<String> ids(LeaseHouseFragment fragment) {
        List<String> ids = new ArrayList<>();
        for (HouseListBean.HouseBean house : fragment.adapter.getData()) {
            ids.add(house.id);
        }
        return ids;
    }

    private static String first(LeaseHouseFragment fragment) {
        // An empty list gives "", so waits can compare with equals without a null check.
        return fragment.adapter.getData().isEmpty() ? "" : fragment.adapter.getData().get(0).id;
    }

    /**
     * Both ends are inclusive, so range(102, 112, 2) gives 102, 104, … 112, which is six ids.
     */
    private static List<String> range(int from, int to, int step) {
        List<String> ids = new ArrayList<>();
        for (int id = from; id <= to; id += step) {
            ids.add(String.valueOf(id));
        }
        return ids;
    }

    /** Scrolls the list to the bottom as a user would pull up, and reports whether a load started. */
    private static boolean loadMore(LeaseHouseFragment fragment) {
        // autoLoadMore is tried only once the footer is at rest, so a load that is still ending
        // cannot make it return false.
        waitFor("the footer at rest", () -> fragment.refreshLayout.getState() == RefreshState.None);
        return fragment.refreshLayout.autoLoadMore();
    }

    private static Activity openRow(LeaseHouseFragment fragment, int position) {
        // The view holder exists only once the row is laid out, so this wait also covers a list
        // that is still loading.
        waitFor("row " + position, () -> fragment.recyclerView.findViewHolderForAdapterPosition(position) != null);
        fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap only records the intent; startNext launches it so the test gets the new screen.
        return startNext(fragment.getActivity());
    }

    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void listsPageByTenAndMyPublishedShowsOnlyMine() {
        HouseListActivity list = houseList(false);
        LeaseHouseFragment lease = list.leaseFragment;
        LeaseHouseFragment sale = list.saleFragment;
        // Both tabs load their first page on their own at start, ten houses each.
        waitFor("first pages", () -> lease.adapter.getData().size() == 10 && sale.adapter.getData().size() == 10);
        assertEquals(range(101, 110, 1), ids(lease));
        waitFor("first row shown", () -> texts(lease.recyclerView).containsAll(Arrays.asList("阳光花园两室一厅", "两室一厅,80㎡,南", "￥2500/月")));
        // There are 12 lease houses, so page 2 brings two and ends paging, and the next load-more
        // is refused.
        assertTrue(loadMore(lease));
        waitFor("lease page 2", () -> lease.adapter.getData().size() == 12);
        assertEquals(range(101, 112, 1), ids(lease));
        assertFalse("load-more stops after the last page", loadMore(lease));

        // Switching tabs hides the lease fragment and shows the sale one, rather than replacing
        // it.
        list.findViewById(R.id.tv_sale).performClick();
        idle();
        assertTrue(lease.isHidden() && !sale.isHidden());
        waitFor("sale row shown", () -> texts(sale.recyclerView).contains("￥80万元"));
        assertTrue(loadMore(sale));
        // There are 11 sale houses: ten on page 1 and one on page 2.
        waitFor("sale page 2", () -> sale.adapter.getData().size() == 11);
        assertEquals(range(201, 211, 1), ids(sale));
        assertFalse(loadMore(sale));

        // Publishing without a login must open the login screen.
        list.findViewById(R.id.tv_publish).performClick();
        assertEquals("a tourist is sent to log in", LoginActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        login("lisi", "123456");
        HouseListActivity mine = houseList(true);
        // lisi's houses are the even ids: six rentals, 102 to 112, and five sales, 202 to 210.
        waitFor("my houses", () -> mine.leaseFragment.adapter.getData().size() == 6 && mine.saleFragment.adapter.getData().size() == 5);
        assertEquals(range(102, 112, 2), ids(mine.leaseFragment));
        assertEquals(range(202, 210, 2), ids(mine.saleFragment));

        // Recreation must restore the existing fragments rather than add new ones. Exactly two
        // LeaseHouseFragment instances means one lease and one sale, and the sale tab is still
        // hidden.
        HouseListActivity again = recreate(mine);
        waitFor("my houses after a recreation", () -> again.leaseFragment.adapter.getData().size() == 6 && again.saleFragment.isHidden());
        assertEquals(range(102, 112, 2), ids(again.leaseFragment));
        assertEquals(2, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LeaseHouseFragment).count());
    }

    /** Pages hold through a failed load-more and an event for others; a failed refresh leaves no stale rows. */
    @Test
    public void leaseListKeepsItsPagesThroughFailuresAndEvents() {
        // The server's rental list is extended in place with ids 113 to 122, each copied from the
        // first house. Their createTime day falls from 27 for id 113 to 18 for id 122. With the 12
        // seeded rentals this gives 22, so page 3 exists.
        JsonArray rent = server.list("rentHouses");
        for (int id = 113; id <= 122; id++) {
            JsonObject copy = rent.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(id));
            copy.addProperty("createTime", "2019-01-" + (140 - id));
            rent.add(copy);
        }
        LeaseHouseFragment lease = houseList(false).leaseFragment;
        waitFor("page 1", () -> lease.adapter.getData().size() == 10);
        // A failed load-more must not advance the page. The next load still asks for page 2 and
        // gets ids 111 to 120.
        failedLoadMore(lease.refreshLayout, "app/rent/list");
        assertTrue(loadMore(lease));
        // The wait uses >=, so a doubled page fails on the id assertion instead of timing out.
        waitFor("page 2", () -> lease.adapter.getData().size() >= 12);
        assertEquals(range(101, 120, 1), ids(lease));
        // A login on another screen must leave this list's paging alone, so page 3 still follows.
        login("lisi", "123456");
        assertTrue("still more after another screen's event", loadMore(lease));
        waitFor("page 3", () -> lease.adapter.getData().size() >= 22);
        assertEquals(range(101, 122, 1), ids(lease));
        // Last, a refresh held and then failed must leave no rows on screen beyond those the
        // adapter holds.
        failedRefresh(lease.refreshLayout, lease.recyclerView, "app/rent/list");
    }

    @Test
    public void ownerSeesDetailAndDeletesLeaseAndSaleHouses() throws Exception {
        // zhangsan's six rentals are the odd ids 101 to 111. Row 0, id 101, is deleted here,
        // leaving 103 to 111.
        login("zhangsan", "123456");
        HouseListActivity mine = houseList(true);
        LeaseHouseFragment lease = mine.leaseFragment;
        waitFor("my lease houses", () -> lease.adapter.getData().size() == 6);
        LeaseHouseDetailActivity detail = (LeaseHouseDetailActivity) openRow(lease, 0);
        waitFor("the detail", () -> shown(detail).contains("阳光花园两室一厅"));
        detail.findViewById(R.id.iv_call).performClick();
        idle();
        // The call icon opens the dialer with the owner's number as a tel: URI.
        assertEquals("tel:13800000001", shadowOf(detail).getNextStartedActivity().getDataString());
        assertTrue(shown(detail).containsAll(Arrays.asList("2500元/月", "两室一厅", "80㎡", "楼层：6/31层", "朝向：南",
                "入住：2019-07-01", "配置：空调,洗衣机", "精装修，拎包入住。", "zhangsan")));
        // The banner's first child is its ViewPager; one page means this rental has one image.
        assertEquals(1, ((ViewPager) detail.banner.getChildAt(0)).getAdapter().getCount());
        // The owner sees the delete icon.
        assertEquals(View.VISIBLE, detail.ivDelete.getVisibility());
        detail.ivDelete.performClick();
        // Delete first asks in a dialog, and only tv_confirm sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the delete", detail::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));
        // Once the detail closes after a delete, the lease tab reloads from the server.
        waitFor("the lease list reloaded", () -> ids(lease).equals(range(103, 111, 2)));

        HouseListActivity again = houseList(true);
        again.findViewById(R.id.tv_sale).performClick();
        LeaseHouseFragment sale = again.saleFragment;
        waitFor("my sale houses", () -> sale.adapter.getData().size() == 6);
        SaleHouseDetailActivity saleDetail = (SaleHouseDetailActivity) openRow(sale, 0);
        waitFor("the sale detail", () -> shown(saleDetail).containsAll(Arrays.asList("阳光城三室两厅出售", "80万元", "130㎡", "朝向：南", "装修：精装")));
        // This sale house has two images, so the pager holds two pages.
        assertEquals(2, ((ViewPager) saleDetail.banner.getChildAt(0)).getAdapter().getCount());
        saleDetail.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the sale delete", saleDetail::isFinishing);
        waitFor("the sale list reloaded", () -> ids(sale).equals(range(203, 211, 2)));
        // each tab reloads only its own kind: the lease tab shows no sale house
        Thread.sleep(500);
        idle();
        assertEquals(range(103, 111, 2), ids(lease));
    }

    @Test
    public void anotherUserSeesNoDeleteAndIsRefused() {
        login("lisi", "123456");
        HouseListActivity list = houseList(false);
        waitFor("the list", () -> list.leaseFragment.adapter.getData().size() == 10);
        LeaseHouseDetailActivity detail = (LeaseHouseDetailActivity) openRow(list.leaseFragment, 0);
        waitFor("the detail", () -> shown(detail).contains("zhangsan"));
        // A user who is not the owner gets no delete icon.
        assertEquals(View.GONE, detail.ivDelete.getVisibility());

        // a listing without its owner can't be called, and is no crash
        server.route("app/rent/info", request -> server.find("rentHouses", "id", request.param("id"), ""));
        server.route("app/sale/info", request -> server.find("saleHouses", "id", request.param("id"), ""));
        // Lease row 1 and sale row 0 are opened only after the routes change, so they load the
        // answers without an owner while detail keeps its earlier one.
        LeaseHouseDetailActivity lease = (LeaseHouseDetailActivity) openRow(list.leaseFragment, 1);
        list.findViewById(R.id.tv_sale).performClick();
        SaleHouseDetailActivity sale = (SaleHouseDetailActivity) openRow(list.saleFragment, 0);
        waitFor("the details", () -> shown(lease).contains("城中村单间出租") && shown(sale).contains("阳光城三室两厅出售"));
        for (Activity ownerless : Arrays.asList(lease, sale)) {
            ownerless.findViewById(R.id.iv_call).performClick();
            idle();
            // A tap on the call icon without an owner starts no activity.
            assertEquals(null, shadowOf(ownerless).getNextStartedActivity());
        }
        // even a delete sent anyway is refused by the server
        detail.ivDelete.performClick();
        // The hidden icon still takes a click, so the confirm dialog opens and the request goes
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After confirming, the latest dialog is the loading one, and its closing marks the
        // server's answer.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the refusal", () -> !loading.isShowing());
        // The refused delete leaves the screen open and the server's 12 rentals in place.
        assertFalse(detail.isFinishing());
        assertEquals(12, server.list("rentHouses").size());
    }

    /**
     * Writes a 64×48 PNG in one color, a picture the image picker can list.
     */
    private static void write(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Searches depth first, root included, and returns the first view of the given type, or null
     * when there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The ViewGroup test sits in the loop condition, so a view that is not a group ends the
        // search at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens an options picker by its field and confirms its item. */
    private static void choose(Activity publish, int field, int item) {
        publish.findViewById(field).performClick();
        idle();
        // The field opens an AlertDialog list; an item click marks the choice and the positive
        // button confirms it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Positions count from 0, so item 2 is the third option.
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Taps the add cell, "相册", two pictures and "完成", and hands the picks back. */
    private static void pickTwoImages(PublishHouseActivity publish) {
        RecyclerView images = publish.findViewById(R.id.recyclerView);
        // While no image is picked, cell 0 of the image list is the add cell.
        waitFor("the add cell", () -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        // Item 1 of the source list starts the picker activity, which is launched here.
        Activity picker = startNext(publish);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Tapping the first two grid cells selects two pictures.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        viewWithText(picker.getWindow().getDecorView(), "完成").performClick();
        // The picker's result code and intent are handed to the publish screen by hand, because
        // the two started activities are not linked.
        shadowOf(publish).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static PublishHouseActivity openPublish(HouseListActivity list, String title, String price, String floor, String content) {
        list.findViewById(R.id.tv_publish).performClick();
        idle();
        PublishHouseActivity publish = (PublishHouseActivity) startNext(list);
        // The form is filled only after its options arrive: five areas, four types, and the first
        // function cell laid out.
        waitFor("the options", () -> publish.areaBeans.size() == 5 && publish.typeBeans.size() == 4
                && publish.tvFunction.findViewHolderForAdapterPosition(0) != null);
        ((EditText) publish.findViewById(R.id.et_title)).setText(title);
        ((EditText) publish.findViewById(R.id.et_price)).setText(price);
        ((EditText) publish.findViewById(R.id.tv_floor)).setText(floor);
        ((EditText) publish.findViewById(R.id.et_des)).setText(content);
        // These picks give the stored area 80, direction 南北通透 and type 两室一厅 asserted below.
        choose(publish, R.id.tv_area, 2);
        choose(publish, R.id.tv_orientation, 1);
        choose(publish, R.id.tv_shape, 2);
        return publish;
    }

    /**
     * Joins the named fields with "|" and writes "-" for an absent one, so one assertion checks a
     * whole record, including fields that must be missing.
     */
    private static String fields(JsonObject house, String... names) {
        List<String> values = new ArrayList<>();
        for (String name : names) {
            values.add(house.has(name) ? StubServer.str(house, name) : "-");
        }
        return String.join("|", values);
    }

    @Test
    public void publishesLeaseAndSaleHousesWithPickedImages() throws Exception {
        // The pictures go to the public pictures folder, where the picker looks for images.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        write(new File(pictures, "a.png"), 0xFF3366CC);
        write(new File(pictures, "b.png"), 0xFFCC6633);
        login("zhangsan", "123456");
        HouseListActivity list = houseList(false);
        waitFor("the lists", () -> list.leaseFragment.adapter.getData().size() == 10);
        // The lease list is first paged to its end, so the reload after publishing must reset
        // paging before load-more can work again.
        assertTrue(loadMore(list.leaseFragment));
        waitFor("the last lease page", () -> list.leaseFragment.adapter.getData().size() == 12);

        PublishHouseActivity publish = openPublish(list, "", "3200", "12", "近地铁，采光好");
        publish.findViewById(R.id.tv_publish).performClick();
        idle();
        // An empty title is refused with a toast and nothing is sent.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_title)).setText("滨江新房出租");
        publish.findViewById(R.id.tv_time).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 6 is the seventh month, as the stored liveTime shows.
        date.updateDate(2019, 6, 1);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Tapping the first function cell changes its selection; the stored config string lists
        // the resulting set.
        publish.tvFunction.findViewHolderForAdapterPosition(0).itemView.performClick();
        pickTwoImages(publish);
        publish.findViewById(R.id.tv_publish).performClick();
        waitFor("the lease publish", publish::isFinishing);
        JsonArray rent = server.list("rentHouses");
        // 13 rentals: the 12 seeded plus the new one, which is appended last.
        assertEquals(13, rent.size());
        JsonObject house = rent.get(12).getAsJsonObject();
        assertEquals("滨江新房出租|3200|80|南北通透|两室一厅|12|2019-07-01|洗衣机,冰箱,热水器,宽带,电视,|近地铁，采光好|1|3",
                fields(house, "title", "rent", "area", "direction", "htype", "storey", "liveTime", "config", "content", "state", "userId"));
        assertEquals(2, house.getAsJsonArray("imgUrl").size());
        // After the reload, the new house comes first in the lease list.
        waitFor("the lease list shows it", () -> first(list.leaseFragment).equals(StubServer.str(house, "id")));
        assertTrue("load-more works again after the reload", loadMore(list.leaseFragment));
        // The whole list is now 10 on page 1 and 3 on page 2.
        waitFor("all 13 lease houses", () -> list.leaseFragment.adapter.getData().size() == 13);

        publish = openPublish(list, "湖景房出售", "260", "18", "满五唯一");
        // Switching to sale brings in the renovation choice; item 2 is stored as tag 精装, and
        // liveTime and config must be absent.
        publish.findViewById(R.id.rb_sale).performClick();
        choose(publish, R.id.tv_renovation, 2);
        pickTwoImages(publish);
        // an image gone before it is compressed is reported, and the screen stays
        new File(pictures, "b.png").delete();
        // b.png was removed after picking, so compression fails, a toast shows and the screen
        // stays. Rewriting the file lets the same picks publish.
        publish.findViewById(R.id.tv_publish).performClick();
        waitFor("the compression failure", () -> ShadowToast.showedToast("图片压缩失败"));
        assertFalse(publish.isFinishing());
        write(new File(pictures, "b.png"), 0xFFCC6633);
        publish.findViewById(R.id.tv_publish).performClick();
        waitFor("the sale publish", publish::isFinishing);
        JsonArray sales = server.list("saleHouses");
        // The new sale house is the last entry in the server's list.
        JsonObject sold = sales.get(sales.size() - 1).getAsJsonObject();
        assertEquals("湖景房出售|260|80|南北通透|两室一厅|18|精装|-|-|满五唯一|1|3",
                fields(sold, "title", "rent", "area", "direction", "htype", "storey", "tag", "liveTime", "config", "content", "state", "userId"));
        assertEquals(2, sold.getAsJsonArray("imgUrl").size());
        // After the reload, the new house leads the sale list.
        waitFor("the sale list shows it", () -> first(list.saleFragment).equals(StubServer.str(sold, "id")));
    }
}
