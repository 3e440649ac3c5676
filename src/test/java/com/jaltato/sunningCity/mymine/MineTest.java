/*
 * Checks the Mine tab and the screens it leads to against the stub server: about us, feedback,
 * login and logout by role, the update check, and which screens a tourist may reach. Tests that
 * host MineFragment keep its root view and read it again after login or logout, so they prove Mine
 * redraws itself when the account changes. The logged-in state is read back from PreferencesUtil's
 * stored role, which in these tests is "1" for the admin, "2" for the tourist and "3" for a
 * resident.
 */
package com.jaltato.sunningCity.mymine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltato.sunningCity.AppTest;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.mine.AboutAsActivity;
import com.jaltato.sunningCity.mine.FeedbackActivity;
import com.jaltato.sunningCity.mine.LoginActivity;
import com.jaltato.sunningCity.utils.PreferencesUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTest {

    /** About us shows the server's profile and contacts, and the app's version. */
    @Test
    public void aboutUsShowsServerData() {
        // The phone number is changed on the server before the screen starts, so seeing it proves
        // the screen shows server data.
        server.data.getAsJsonObject("about").addProperty("contactPhoneNumber", "0755-87654321");
        AboutAsActivity about = start(AboutAsActivity.class);
        TextView phone = about.findViewById(R.id.tv_phone);
        // The phone field stays empty until the response is bound.
        waitFor("about us", () -> phone.getText().length() > 0);
        assertEquals("0755-87654321", phone.getText().toString());
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(Arrays.asList(
                "阳光城社区", "service@sunning.example", "V1.2.2")));
    }

    /** A user's feedback reaches the server under the user, its msg is shown and the screen closes. */
    @Test
    public void feedbackReachesServer() {
        login("zhangsan", "123456");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_message)).setText("楼道灯坏了");
        feedback.findViewById(R.id.tv_upload).performClick();
        // The screen finishing is the sign the upload succeeded.
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The stored record carries the logged-in resident's user id as a string and the typed
        // text.
        JsonObject stored = server.list("feedback").get(0).getAsJsonObject();
        assertEquals("3", stored.get("userId").getAsString());
        assertEquals("楼道灯坏了", stored.get("content").getAsString());
    }

    /** An empty message is refused by the server: its reason is shown and the screen stays. */
    @Test
    public void emptyFeedbackShowsReason() {
        login("zhangsan", "123456");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Nothing is typed, so the toast carries the server's refusal.
        feedback.findViewById(R.id.tv_upload).performClick();
        waitFor("refusal", () -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        // The refused message leaves the server's feedback list empty.
        assertEquals(0, server.list("feedback").size());
    }

    /** Mine logs in the admin and a resident (role stored, Mine refreshed by Event 4); logout brings back the tourist. */
    @Test
    public void loginAndLogoutFromMine() {
        MineFragment mine = host(new MineFragment());
        View root = mine.getView();
        assertTouristView(root);
        // A tourist tapping login gets the login screen; the test then logs in through its helper
        // rather than that screen.
        root.findViewById(R.id.tv_login).performClick();
        assertNextScreen(mine, LoginActivity.class);
        login("13111111111", "admin123");
        // The root view kept from before shows the admin's account only once Mine has redrawn
        // after login.
        waitFor("admin on Mine", () -> texts(root).contains("13111111111"));
        assertEquals("1", PreferencesUtil.getString("role", ""));
        // Logout and publish appear for the logged-in admin, while the tourist view hides both.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_publish).getVisibility());

        root.findViewById(R.id.tv_logout).performClick();
        // Logging out falls back to the tourist: login shown, name row, logout and publish hidden,
        // role "2".
        waitFor("tourist again", () -> root.findViewById(R.id.tv_login).getVisibility() == View.VISIBLE);
        assertTouristView(root);
        assertEquals("2", PreferencesUtil.getString("role", ""));

        login("zhangsan", "123456");
        // Both the name and the phone must show, as Mine now holds the resident.
        waitFor("resident on Mine", () -> texts(root).containsAll(Arrays.asList("zhangsan", "13800000001")));
        assertEquals("3", PreferencesUtil.getString("role", ""));
    }

    /** A wrong password shows the server's message; the login screen stays and Mine keeps the tourist. */
    @Test
    public void wrongPasswordKeepsTourist() {
        MineFragment mine = host(new MineFragment());
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        // An existing account with a wrong password; the toast is the server's message.
        login.findViewById(R.id.tv_login).performClick();
        waitFor("refusal", () -> "账号或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen stays open, and neither the stored role nor Mine changes.
        assertFalse(login.isFinishing());
        assertEquals("2", PreferencesUtil.getString("role", ""));
        assertTouristView(mine.getView());
    }

    /** Check update says the app is up to date for version 3, and offers a newer one, downloaded on "立即更新". */
    @Test
    public void checkUpdate() {
        MineFragment mine = host(new MineFragment());
        mine.getView().findViewById(R.id.ll_update).performClick();
        // With the stub's default version the check only toasts; no dialog is created.
        waitFor("up to date", () -> "当前已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Version id 4 is newer than the app's, so the next check offers it.
        JsonObject version = server.data.getAsJsonObject("version");
        version.addProperty("id", 4);
        version.addProperty("version", "1.3.0");
        version.addProperty("content", "新增意见反馈,修复已知问题");
        mine.getView().findViewById(R.id.ll_update).performClick();
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The title is a fixed prefix, a space and the version name.
        assertEquals("发现新版本 1.3.0", dialog.getTitle().toString());
        // The comma-separated content becomes lines: the two items split at the comma, which is
        // replaced by a newline.
        assertEquals("新增意见反馈\n修复已知问题", dialog.getMessage().toString());
        // Confirming downloads the file, and the toast names it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("download", () -> "下载完成：update.apk".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Feedback and user info: a tourist is sent to login from feedback and user info; a user reaches both screens. */
    @Test
    public void touristIsSentToLogin() {
        MineFragment mine = host(new MineFragment());
        View root = mine.getView();
        // A tourist's taps on feedback and on user info both start login.
        root.findViewById(R.id.ll_feadback).performClick();
        assertNextScreen(mine, LoginActivity.class);
        idle();
        root.findViewById(R.id.ll_person_info).performClick();
        assertNextScreen(mine, LoginActivity.class);

        login("zhangsan", "123456");
        waitFor("resident on Mine", () -> texts(root).contains("zhangsan"));
        root.findViewById(R.id.ll_feadback).performClick();
        assertNextScreen(mine, FeedbackActivity.class);
        idle();
        root.findViewById(R.id.ll_person_info).performClick();
        Intent info = assertNextScreen(mine, UserInfoActivity.class);
        // User info receives the current user as a serializable extra, here carrying the
        // resident's name.
        assertEquals("zhangsan", ((UserInfoBean) info.getSerializableExtra("userInfo")).username);
    }

    /**
     * The tourist layout: only the login entry visible; name row, logout and publish gone.
     */
    private static void assertTouristView(View root) {
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_name).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_publish).getVisibility());
    }

    private static Intent assertNextScreen(MineFragment mine, Class<?> type) {
        // Each call takes the next started intent off Robolectric's queue, so successive checks
        // follow the order screens were opened; the intent is returned so callers can read its
        // extras.
        Intent intent = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
