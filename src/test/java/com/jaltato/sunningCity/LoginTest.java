package com.jaltato.sunningCity;

import static org.junit.Assert.assertEquals;

import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void ordinaryUserLogsIn() {
        login("zhangsan", "123456");
        assertEquals("3", PreferencesUtil.getString("role"));
        UserInfoBean user = PreferencesUtil.getObject("uersInfo", null);
        assertEquals("13800000001", user.mobile);
    }
}
