package com.jaltato.sunningCity.mymine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltato.sunningCity.AppTest;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.mine.AboutAsActivity;
import com.jaltato.sunningCity.mine.FeedbackActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTest {

    /** J18: about us shows the server's profile and contacts, and the app's version. */
    @Test
    public void aboutUsShowsServerData() {
        server.data.getAsJsonObject("about").addProperty("contactPhoneNumber", "0755-87654321");
        AboutAsActivity about = start(AboutAsActivity.class);
        TextView phone = about.findViewById(R.id.tv_phone);
        waitFor("about us", () -> phone.getText().length() > 0);
        assertEquals("0755-87654321", phone.getText().toString());
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(Arrays.asList(
                "阳光城社区", "service@sunning.example", "V1.2.2")));
    }

    /** J19: a user's feedback reaches the server under the user, its msg is shown and the screen closes. */
    @Test
    public void feedbackReachesServer() {
        login("zhangsan", "123456");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_message)).setText("楼道灯坏了");
        feedback.findViewById(R.id.tv_upload).performClick();
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.list("feedback").get(0).getAsJsonObject();
        assertEquals("3", stored.get("userId").getAsString());
        assertEquals("楼道灯坏了", stored.get("content").getAsString());
    }

    /** An empty message is refused by the server: its reason is shown and the screen stays. */
    @Test
    public void emptyFeedbackShowsReason() {
        login("zhangsan", "123456");
        FeedbackActivity feedback = start(FeedbackActivity.class);
        feedback.findViewById(R.id.tv_upload).performClick();
        waitFor("refusal", () -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        assertEquals(0, server.list("feedback").size());
    }
}
