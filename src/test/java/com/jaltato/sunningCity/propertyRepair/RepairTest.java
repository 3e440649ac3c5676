/*
 * Drives the property repair screens through their views under Robolectric, against the server
 * held by AppTest, whose "repairs" list the tests read and change. A type grid opens a host
 * activity that holds three list fragments, indexed by status: 0 pending, 1 resolved and 2
 * unresolved. A row opens a detail where an answer moves the order to another tab, and the owner
 * can delete it from the "my repairs" list. Each list expects ids newest first, ten per page. The
 * helpers map a status to its fragment, read ids in adapter order, click a row after the looper
 * settles, read an icon's resource id, and open or answer a detail. login switches the current
 * user within one test, so the calls that follow act as that user.
 */
package com.jaltato.sunningCity.propertyRepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jaltato.sunningCity.AppTest;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.api.ApiClient;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class RepairTest extends AppTest {

    /** The grid keeps the shown types with their icons; the first opens the status tabs. */
    @Test
    public void typeGridOpensStatusTabsWithLoadMore() {
        // No login is done here, and the type grid and status tabs still load.
        PropertyRepairActivity types = start(PropertyRepairActivity.class);
        waitFor("repair types", () -> types.adapter.getItemCount() > 0);
        idle();
        // The grid's texts must come in exactly this order, five types.
        assertEquals(Arrays.asList("电梯设施", "消防设施", "门窗维修", "照明设施", "其他"), texts(types.recyclerView));
        assertEquals(R.mipmap.icon_elevator, iconOf(types.recyclerView, 0));
        assertEquals(R.mipmap.icon_another, iconOf(types.recyclerView, 4));
        // The second type only shows a toast and starts no activity.
        clickRow(types.recyclerView, 1);
        assertTrue(ShadowToast.showedToast("疯狂开发中！！"));

        clickRow(types.recyclerView, 0);
        ElevatorPropertyRepairActivity host = (ElevatorPropertyRepairActivity) startNext(types);
        ElevatorPropertyRepairListFragment pending = tab(host, 0);
        // Each tab loads on its own, so all three are awaited before any of them is checked.
        waitFor("the three tabs", () -> tab(host, 1).adapter.getData().size() > 0 && tab(host, 2).adapter.getData().size() > 0
                && pending.adapter.getData().size() == 10);
        // Resolved and unresolved ids come newest first: 4, 3, 1 and 5, 2.
        assertEquals(Arrays.asList("4", "3", "1"), ids(tab(host, 1)));
        assertEquals(Arrays.asList("5", "2"), ids(tab(host, 2)));
        // Pending rows must not show the result label that answered orders carry.
        assertFalse(texts(pending.recyclerView).contains("解决结果："));

        failedLoadMore(pending.refreshLayout, "app/repair/list");
        pending.refreshLayout.autoLoadMore();
        waitFor("the second page", () -> pending.adapter.getData().size() > 10);
        // Pending holds twelve orders: 17 down to 8 on page one, then 7 and 6 appended.
        assertEquals(Arrays.asList("17", "16", "15", "14", "13", "12", "11", "10", "9", "8", "7", "6"), ids(pending));
        failedRefresh(pending.refreshLayout, pending.recyclerView, "app/repair/list");

        host.tabLayout.getTabAt(1).select();
        idle();
        // Selecting tab 1 hides the pending fragment rather than removing it.
        assertTrue(pending.isHidden());
        assertTrue(texts(tab(host, 1).recyclerView).contains("已更换按键面板"));

        ElevatorPropertyRepairActivity again = recreate(host);
        waitFor("the tabs after a recreation", () -> ids(tab(again, 2)).equals(Arrays.asList("5", "2")) && ids(tab(again, 0)).size() == 10);
        // After recreation the selection is back on tab 0 with the other two hidden, and exactly
        // three list fragments exist, so the restored ones are not duplicated.
        assertTrue(!tab(again, 0).isHidden() && tab(again, 1).isHidden() && tab(again, 2).isHidden());
        assertEquals(0, again.tabLayout.getSelectedTabPosition());
        assertEquals(3, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ElevatorPropertyRepairListFragment).count());
    }

    /** Answered as resolved and as not resolved, each order moves tab; a stale screen can't answer again. */
    @Test
    public void pendingOrderIsAnsweredAndMovesTab() {
        login("zhangsan", "123456");
        ElevatorPropertyRepairActivity host = start(ElevatorPropertyRepairActivity.class);
        ElevatorPropertyRepairListFragment pending = tab(host, 0);
        waitFor("pending orders", () -> pending.adapter.getData().size() > 0);
        // Two screens open on order 17. The second becomes stale once the first has answered.
        ElevatorPropertyRepairDetailActivity detail = openDetail(host, pending, "17");
        ElevatorPropertyRepairDetailActivity stale = openDetail(host, pending, "17");
        assertEquals(View.VISIBLE, detail.llOperation.getVisibility());
        assertEquals(View.GONE, detail.ivDelete.getVisibility());

        answer(detail, R.id.tv_has_complete, "已更换门机");
        waitFor("the answer", () -> detail.llOperation.getVisibility() == View.GONE);
        JsonObject order = server.find("repairs", "id", "17", "");
        // Answering "resolved" stores status "1", the typed answer and the logged-in user as
        // solver.
        assertEquals("1", StubServer.str(order, "status"));
        assertEquals("已更换门机", StubServer.str(order, "solveAnswer"));
        assertEquals("zhangsan", StubServer.str(order, "solveName"));
        // Order 17 in tab 1 and 16 at the head of pending show that both lists reloaded.
        waitFor("the order in the resolved tab", () -> ids(tab(host, 1)).contains("17") && ids(pending).indexOf("16") == 0);

        // The stale screen answers "not resolved". The server keeps status "1" and the screen
        // keeps its answer bar.
        answer(stale, R.id.tv_no_complete, "没修好");
        waitFor("the refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", StubServer.str(order, "status"));
        assertEquals(View.VISIBLE, stale.llOperation.getVisibility());

        ElevatorPropertyRepairDetailActivity other = openDetail(host, pending, "16");
        answer(other, R.id.tv_no_complete, "配件缺货");
        waitFor("the order in the unresolved tab", () -> ids(tab(host, 2)).contains("16") && ids(pending).indexOf("15") == 0);
        // Answering "not resolved" stores status "2" and moves order 16 to tab 2, leaving 15 first
        // in pending.
        assertEquals("2", StubServer.str(server.find("repairs", "id", "16", ""), "status"));
        assertEquals(View.GONE, other.llOperation.getVisibility());
    }

    /** The owner deletes from "my repairs" after confirming, and can load more again; another user gets no delete. */
    @Test
    public void ownerDeletesOrderOthersCannot() {
        login("zhangsan", "123456");
        MyPublishElevatorPropertyRepairActivity mine = start(MyPublishElevatorPropertyRepairActivity.class);
        waitFor("my orders", () -> mine.adapter.getData().size() == 10);
        mine.refreshLayout.autoLoadMore();
        waitFor("the last page", () -> mine.adapter.getData().size() == 12);
        // Row 0 is order 14, this user's newest, as the list in myRepairsAppendSecondPage shows.
        clickRow(mine.recyclerView, 0);
        ElevatorPropertyRepairDetailActivity detail = (ElevatorPropertyRepairDetailActivity) startNext(mine);
        waitFor("the detail", () -> detail.tvContent.getText().length() > 0);
        assertEquals(View.VISIBLE, detail.ivDelete.getVisibility());
        detail.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the deletion", detail::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));
        waitFor("my orders reloaded", () -> ids(mine.adapter).size() == 10 && !ids(mine.adapter).contains("14"));
        assertFalse(server.list("repairs").toString().contains("\"id\":\"14\""));
        assertTrue("load-more works again after the reload", mine.refreshLayout.autoLoadMore());
        // Eleven of this user's orders remain, so page two adds one row to ten.
        waitFor("the second page again", () -> mine.adapter.getData().size() == 11);

        // A second user sees order 13 without a delete icon, and a direct API delete gets code 403
        // and leaves the order on the server.
        login("lisi", "123456");
        ElevatorPropertyRepairActivity host = start(ElevatorPropertyRepairActivity.class);
        waitFor("pending orders", () -> tab(host, 0).adapter.getData().size() > 0);
        ElevatorPropertyRepairDetailActivity others = openDetail(host, tab(host, 0), "13");
        assertEquals(View.GONE, others.ivDelete.getVisibility());
        assertEquals(403, ApiClient.getApiService().deleteElevatorRepair("13").blockingFirst().code);
        assertEquals("13", StubServer.str(server.find("repairs", "id", "13", ""), "id"));
    }

    /** My repairs lists only my orders, and load-more appends the second page. */
    @Test
    public void myRepairsAppendSecondPage() {
        login("zhangsan", "123456");
        MyPublishElevatorPropertyRepairActivity mine = start(MyPublishElevatorPropertyRepairActivity.class);
        waitFor("my orders", () -> mine.adapter.getData().size() == 10);
        failedLoadMore(mine.refreshLayout, "app/repair/list");
        mine.refreshLayout.autoLoadMore();
        waitFor("the second page", () -> mine.adapter.getData().size() > 10);
        // Twelve ids newest first across both pages. 17, 16, 15, 5 and 4 are absent, as they are
        // not this user's orders.
        assertEquals(Arrays.asList("14", "13", "12", "11", "10", "9", "8", "7", "6", "3", "2", "1"), ids(mine.adapter));
        failedRefresh(mine.refreshLayout, mine.recyclerView, "app/repair/list");

        // without a stored user there is nothing to load, and load-more is no crash
        PreferencesUtil.setObject("uersInfo", null);
        // With no stored user the screen still starts, and load-more must be accepted, end in
        // state None and add nothing.
        MyPublishElevatorPropertyRepairActivity none = start(MyPublishElevatorPropertyRepairActivity.class);
        assertTrue(none.refreshLayout.autoLoadMore());
        waitFor("the load-more to end", () -> none.refreshLayout.getState() == RefreshState.None);
        assertEquals(0, none.adapter.getData().size());
    }

    /**
     * The cast assumes each slot of fragments holds a list fragment.
     */
    private static ElevatorPropertyRepairListFragment tab(ElevatorPropertyRepairActivity host, int status) {
        return (ElevatorPropertyRepairListFragment) host.fragments[status];
    }

    private static List<String> ids(ElevatorPropertyRepairListFragment fragment) {
        return ids(fragment.adapter);
    }

    /**
     * Ids keep adapter order, so assertions can check the ordering as well as the contents.
     */
    private static List<String> ids(BaseQuickAdapter<ElevatorPropertyRepairBean, ?> adapter) {
        List<String> ids = new ArrayList<>();
        for (ElevatorPropertyRepairBean bean : adapter.getData()) {
            ids.add(bean.id);
        }
        return ids;
    }

    /**
     * Unlike the news test's helper, this one runs the main looper once instead of polling. The
     * holder must be bound by then, or findViewHolderForAdapterPosition returns null and the click
     * throws. The second idle lets the click's started activity or toast be recorded.
     */
    private static void clickRow(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        idle();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static int iconOf(RecyclerView recyclerView, int position) {
        ImageView icon = recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_icon);
        // The shadow gives the resource id the drawable was created from, which is compared with
        // the mipmap ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static ElevatorPropertyRepairDetailActivity openDetail(ElevatorPropertyRepairActivity host,
                                                                   ElevatorPropertyRepairListFragment fragment, String id) {
        // indexOf gives -1 for an id not in the list, and clicking that position then fails the
        // test.
        clickRow(fragment.recyclerView, ids(fragment).indexOf(id));
        ElevatorPropertyRepairDetailActivity detail = (ElevatorPropertyRepairDetailActivity) startNext(host);
        // Non-empty content text marks the detail reply as arrived.
        waitFor("the detail of " + id, () -> detail.tvContent.getText().length() > 0);
        return detail;
    }

    /** Clicks an answer button of the detail, types the answer and confirms the dialog. */
    private static void answer(ElevatorPropertyRepairDetailActivity detail, int button, String text) {
        detail.findViewById(button).performClick();
        // The click only shows the dialog after the looper runs, so idle comes before the latest
        // dialog is read. The confirm does not wait for the reply, so callers wait on its effect.
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }
}
