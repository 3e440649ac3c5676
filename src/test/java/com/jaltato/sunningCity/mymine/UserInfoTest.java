/*
 * Walks the avatar change on the user info screen: the test puts an image into the public pictures
 * folder, picks it through the album choice and the picker screen, then checks the server stored
 * the new head and the screen loaded it. The picker's result is handed to the screen by hand with
 * receiveResult, as Robolectric does not pass results between activities on its own. The same
 * result is delivered again after the image file is deleted, and no error may escape to RxJava's
 * global handler.
 */
package com.jaltato.sunningCity.mymine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.jaltato.sunningCity.AppTest;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class UserInfoTest extends AppTest {

    /** User info shows the stored user; a new avatar from the album is uploaded, saved to the user and shown. */
    @Test
    public void changeAvatarFromAlbum() throws Exception {
        login("zhangsan", "123456");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A bundled test image becomes the album's picture under a fixed name, replacing any file
        // left by an earlier run.
        try (InputStream in = StubServer.class.getResourceAsStream("/files/house1.png")) {
            Files.copy(in, new File(pictures, "me.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The screen gets the user stored at login, read from preferences under the key
        // "uersInfo".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("userInfo", PreferencesUtil.<UserInfoBean>getObject("uersInfo", null));
        UserInfoActivity info = start(UserInfoActivity.class, intent);
        assertEquals("zhangsan", ((TextView) info.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.tv_phone_number)).getText().toString());

        info.findViewById(R.id.ll_head).performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        // Position 1 of the choice list is the album; its label is checked after the click.
        choices.performItemClick(null, 1, 1);
        assertEquals("相册", choices.getAdapter().getItem(1));
        Activity picker = startNext(info);
        // The picker's content root holds a GridView as its second child; its first item is
        // selected before finishing.
        ViewGroup grid = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) grid.getChildAt(1)).performItemClick(null, 0, 0);
        viewWithText(grid, "完成").performClick();
        // The picker's request intent, result code and data are handed to the user info screen as
        // its activity result.
        shadowOf(info).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        JsonObject user = server.find("users", "userId", "3", "");
        // The upload finishes later; the resident's record gets its headSculpture once the server
        // has handled it.
        waitFor("new head on the server", () -> !StubServer.str(user, "headSculpture").isEmpty());
        // The stored address is the stub server's base URL plus the file name the server gave the
        // upload.
        assertEquals(server.baseUrl() + "files/1000.jpg", StubServer.str(user, "headSculpture"));
        // the screen loads the new head: Glide's request on the view completes (a failed load would not)
        ImageView head = info.findViewById(R.id.iv_head);
        waitFor("new head shown", () -> head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null
                && ((Request) head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());

        // a picked image gone before it is compressed is no crash (no unhandled error)
        List<Throwable> unhandled = new ArrayList<>();
        // RxJava errors that no subscriber can take go to this list instead of the thread's
        // uncaught handler.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        new File(pictures, "me.png").delete();
        shadowOf(info).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Compression of the missing file happens off the main thread, so the test waits before
        // running pending main-thread work.
        Thread.sleep(1000);
        idle();
        // The default handler is restored before the check, so a failure here does not leak into
        // later tests.
        RxJavaPlugins.reset();
        assertEquals(List.of(), unhandled);
    }
}
