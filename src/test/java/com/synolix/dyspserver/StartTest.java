package com.synolix.dyspserver;

import android.view.View;

import com.synolix.dyspserver.mvp.main.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: consent, then login refused and accepted, then the main screen of the user's role. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
        phone = new Phone();
    }

    @Test
    public void officerLogsInAfterConsentAndSeesThePoliceTab() {
        phone.start();
        assertTrue(phone.texts(), phone.texts().contains("[btn_agree]"));
        phone.tap("btn_agree").settle(2500);
        assertEquals("LoginActivity", phone.describe());

        phone.login("police01", "000000");
        assertEquals("密码错误", phone.toast());
        phone.type("login_password", "123456").tap("login_login").settle(1000);

        assertEquals(MainActivity.class, phone.activity().getClass());
        assertEquals(View.VISIBLE, phone.view("navigation_police").getVisibility());
        assertEquals(View.GONE, phone.view("navigation_install").getVisibility());
        assertTrue(phone.texts(), phone.texts().contains("一键报警"));
    }

    @Test
    public void installerSeesTheSignTab() {
        phone = new Phone().login("install01");

        assertEquals(phone.texts(), MainActivity.class, phone.activity().getClass());
        assertEquals(View.GONE, phone.view("navigation_police").getVisibility());
        assertTrue(phone.texts(), phone.texts().contains("[sign_worker_tv]"));
    }
}
