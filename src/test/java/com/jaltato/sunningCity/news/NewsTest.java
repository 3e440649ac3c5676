/*
 * Drives the news screens through their views under Robolectric, against the server held by
 * AppTest. Each test logs in, starts an activity and waits on adapter contents. It then clicks
 * rows, tabs and dialog buttons, and checks both the views and the server's stored lists. The
 * private helpers find a fragment by type, click a row once its view holder exists, and check item
 * id prefixes. Village items carry ids starting with "2" and party items ids starting with "3",
 * which lets a list prove it holds only its own kind.
 */
package com.jaltato.sunningCity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jaltato.sunningCity.AppTest;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.bean.NewsBean;
import com.jaltato.sunningCity.utils.ImagePreviewNoDelActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTest {

    /**
     * Returns the first fragment in the activity's fragment manager that is an instance of type,
     * so a subclass also matches. It throws AssertionError instead of returning null, so a missing
     * tab fails with its class name rather than a later NullPointerException.
     */
    private static <F extends Fragment> F fragment(NewsActivity news, Class<F> type) {
        for (Fragment fragment : news.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is laid out, so the scroll comes
     * first and the wait polls until the holder exists before its item view is clicked.
     */
    private static void clickRow(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        waitFor("row " + position, () -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * An empty list passes, so each caller first waits for a non-empty size.
     */
    private static void assertIds(List<NewsBean.NewsData> list, String prefix) {
        for (NewsBean.NewsData data : list) {
            assertTrue(data.id + " is of the other kind", data.id.startsWith(prefix));
        }
    }

    /** Village news: two pages; a row opens its detail with author and images; no delete for a resident. */
    @Test
    public void villageListPagesAndOpensDetailWithImages() {
        login("zhangsan", "123456");
        NewsActivity news = start(NewsActivity.class);
        NewsCunCunListFragment village = fragment(news, NewsCunCunListFragment.class);
        // The first page holds ten rows, and 12 after load-more means the second page adds two.
        waitFor("first page", () -> village.adapter.getData().size() == 10);
        assertEquals("村委会换届选举公告", village.adapter.getData().get(0).title);
        // The inherited check is given this list's endpoint path, and the real load-more after it
        // must still reach 12 rows.
        failedLoadMore(village.refreshLayout, "app/news/village/list");
        village.refreshLayout.autoLoadMore();
        waitFor("second page", () -> village.adapter.getData().size() == 12);
        assertEquals("春耕备耕工作通知", village.adapter.getData().get(11).title);
        assertIds(village.adapter.getData(), "2");

        clickRow(village.recyclerView, 0);
        // The cast fails the test if the row click started anything other than the detail.
        NewsDetailActivity detail = (NewsDetailActivity) startNext(news);
        // Two images in the detail adapter show that the detail reply has arrived, so the text
        // fields below are filled.
        waitFor("detail", () -> detail.adapter.getData().size() == 2);
        assertEquals("村务详情", detail.tvAllTitle.getText().toString());
        assertEquals("村委会换届选举公告", detail.tvTitle.getText().toString());
        assertEquals("作者：李会计", detail.tvAuthor.getText().toString());
        assertEquals("发布日期：2019-06-12 09:00:00", detail.tvCreatTime.getText().toString());
        assertTrue(detail.tvContent.getText().toString().startsWith("村委会换届选举公告："));
        // The resident login gets no delete icon, while the admin test below expects it visible.
        assertEquals(View.GONE, detail.ivDelete.getVisibility());

        clickRow(detail.recyclerView, 1);
        Activity preview = startNext(detail);
        assertTrue(preview instanceof ImagePreviewNoDelActivity);
        // Clicking image position 1 should open the preview on that image, shown as the counter
        // "2/2" among the window's texts.
        assertTrue(texts(preview.getWindow().getDecorView()).contains("2/2"));

        failedRefresh(village.refreshLayout, village.recyclerView, "app/news/village/list");
        // The recreated activity must show exactly one village fragment, visible and reloaded to
        // ten rows. A count of two would mean a new fragment was added beside the restored one.
        NewsActivity again = recreate(news);
        waitFor("the village tab after a recreation", () -> fragment(again, NewsCunCunListFragment.class).adapter.getData().size() == 10);
        assertFalse(fragment(again, NewsCunCunListFragment.class).isHidden());
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewsCunCunListFragment).count());
    }

    /** Party news: its own tab and list, detail without author; the admin deletes, the list reloads (Event 12) and pages again. */
    @Test
    public void adminDeletesPartyNewsAndListReloads() {
        login("13111111111", "admin123");
        NewsActivity news = start(NewsActivity.class);
        ((TabLayout) news.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // The tab click only posts work, so the main looper runs before the party fragment is
        // looked up and the village one is expected hidden.
        idle();
        NewsClassListFragment party = fragment(news, NewsClassListFragment.class);
        waitFor("party list", () -> party.adapter.getData().size() == 10);
        assertTrue(fragment(news, NewsCunCunListFragment.class).isHidden());
        assertEquals("主题党日活动", party.adapter.getData().get(0).title);
        assertIds(party.adapter.getData(), "3");
        failedLoadMore(party.refreshLayout, "app/news/party/list");
        party.refreshLayout.autoLoadMore();
        waitFor("the last page", () -> party.adapter.getData().size() == 12);

        clickRow(party.recyclerView, 0);
        NewsDetailActivity detail = (NewsDetailActivity) startNext(news);
        // This wait is on the title because the party detail is not checked for images.
        waitFor("detail", () -> "主题党日活动".equals(detail.tvTitle.getText().toString()));
        assertEquals("党政详情", detail.tvAllTitle.getText().toString());
        assertEquals(View.GONE, detail.tvAuthor.getVisibility());
        assertEquals(View.VISIBLE, detail.ivDelete.getVisibility());

        detail.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The detail finishing marks a successful delete, and only then is the success toast
        // expected.
        waitFor("delete", detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The reload starts again from page one: still ten rows, but a different first title,
        // which shows the row is gone from the server and not just from the adapter.
        waitFor("reload", () -> party.adapter.getData().size() == 10
                && "党课学习安排".equals(party.adapter.getData().get(0).title));
        // 12 party items less the deleted one leaves 11, and the village list is untouched at 12.
        assertEquals(11, server.list("partyNews").size());
        assertEquals(12, server.list("villageNews").size());
        assertTrue("load-more works again after the reload", party.refreshLayout.autoLoadMore());
        // With 11 party items left, page two adds one row to the ten.
        waitFor("the second page again", () -> party.adapter.getData().size() == 11);
        failedRefresh(party.refreshLayout, party.recyclerView, "app/news/party/list");

        NewsActivity again = recreate(news);
        ((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        NewsClassListFragment restored = fragment(again, NewsClassListFragment.class);
        waitFor("the party tab after a recreation", () -> restored.adapter.getData().size() == 10);
        clickRow(restored.recyclerView, 0);
        // The village detail uses status 0, the same as the getIntExtra default, so only a value
        // of 1 proves the party extra was set.
        assertEquals("opens party news", 1, shadowOf(again).getNextStartedActivity().getIntExtra("status", 0));
    }

    /** A delete the server refuses (the item is already gone) leaves the detail open. */
    @Test
    public void refusedDeleteKeepsDetailOpen() {
        login("13111111111", "admin123");
        // Starts the detail directly with a village id and status 0, without going through the
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("id", "212").putExtra("status", 0);
        NewsDetailActivity detail = start(NewsDetailActivity.class, intent);
        waitFor("detail", () -> detail.adapter.getData().size() == 2);
        // Removes an entry from the server's list after the detail has loaded, so the screen still
        // offers delete while the server's data has changed.
        server.list("villageNews").remove(0);

        detail.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The latest dialog after the confirm click is the one whose hiding marks the reply.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("reply", () -> !loading.isShowing());
        assertFalse(detail.isFinishing());
        assertNotEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
