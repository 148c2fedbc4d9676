package com.synolix.dyspserver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.hengtian.common.base.Const;

import com.synolix.dyspserver.mvp.login.ui.LoginActivity;
import com.synolix.dyspserver.mvp.main.ui.MainActivity;
import com.synolix.dyspserver.mvp.main.ui.WebviewActivity;
import com.synolix.dyspserver.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's jobs: login with the SMS check, forgotten and changed passwords, the mine tab, photo, salary. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        Phone.server().reset();
        phone = new Phone();
    }

    @Test
    public void newAccountLogsInOnlyWithTheRightSmsCode() {
        phone.start().tap("btn_agree").settle(2500);
        phone.type("login_username", "police01").type("login_password", "123456").tap("login_read_protocol").tap("login_login");
        assertEquals("请验证关联的手机号", phone.toast());
        phone.tap("tv_get_code").settle(1000);
        assertTrue(phone.texts(), phone.texts().contains("[tv_get_code] 重新发送("));
        String code = Phone.server().lastSmsCode("police01");

        phone.type("login_code", (code.charAt(0) == '9' ? "0" : "9") + code.substring(1)).tap("login_login");
        assertEquals("验证码错误", phone.toast());
        assertEquals(LoginActivity.class, phone.activity().getClass());
        phone.type("login_code", code).tap("login_login").settle(1500);
        assertEquals(MainActivity.class, phone.activity().getClass());
    }

    @Test
    public void forgottenPasswordsAreResetFromLoginAndFromMine() {
        phone.start().tap("btn_agree").settle(2500).tap("login_forget_pwd");
        phone.type("forget_username", "周洁").type("forget_userphone", "1380000007").type("forget_useridenty", "310104199007073013")
                .type("forget_useraccount", "13800000070").tap("login_apply_commit");
        assertEquals("请输入正确的手机号", phone.toast());
        phone.type("forget_userphone", "13800000070").type("forget_username", "周杰").tap("login_apply_commit");
        assertEquals("姓名、手机号或身份证号与账号不符", phone.toast());
        phone.type("forget_username", "周洁").tap("login_apply_commit");
        assertTrue(phone.texts(), phone.texts().contains("重置密码申请提交成功"));

        // The new password is the phone's last six digits, sent by SMS.
        phone.tap("login_apply_back").login("13800000070", "000070");
        assertEquals(MainActivity.class, phone.activity().getClass());
        phone.tap("navigation_mine").tap("mine_operation_password").tap("update_password_forget");
        assertTrue(phone.texts(), phone.texts().contains("操作密码") && phone.texts().contains("[forget_useraccount] 13800000070"));
        phone.tap("login_apply_commit");
        assertTrue(phone.texts(), phone.texts().contains("重置密码申请提交成功"));
    }

    @Test
    public void mineTabShowsTheUserClearsTheCacheAndOpensAbout() {
        phone.login("police01").tap("navigation_mine");
        assertTrue(phone.texts(), phone.texts().contains("[mine_username] 张伟"));
        phone.tap("mine_clean").tap("mine_positive_bt");
        assertEquals("清除成功", phone.toast());
        assertTrue(phone.texts(), phone.texts().contains("[base_message_txt] 0K"));

        phone.tap("mine_about");
        assertTrue(phone.texts(), phone.texts().contains("[about_versionname] v 1.5.8"));
        phone.tap("tv_privacy");
        assertEquals(WebviewActivity.class, phone.activity().getClass());
    }

    @Test
    public void cancellationDialsTheCentreAndLogoutKeepsTheAccount() {
        phone.login("police01").tap("navigation_mine").tap("mine_logout").settle(500);
        assertTrue(phone.texts(), phone.texts().contains("账号注销请拨打客服电话400-820-1110"));
        phone.tap("mine_positive_bt");
        assertEquals(Uri.parse("tel:400-820-1110"), last().getData());

        phone.tap("mine_exit").tap("mine_positive_bt").settle(1000);
        assertEquals(LoginActivity.class, phone.activity().getClass());
        phone.type("login_username", "police01").type("login_password", "123456").tap("login_read_protocol").tap("login_login").settle(1500);
        assertEquals("the account is kept: no SMS check", MainActivity.class, phone.activity().getClass());
    }

    @Test
    public void portraitIsChangedFromTheAlbumAndTheCamera() throws Exception {
        phone.login("police02").tap("navigation_mine").tap("mine_info_layout").settle(500);
        phone.tap("mine_info_img_layout").tap("bottom_dialog_choose_from_album").allow(true);
        assertEquals(Intent.ACTION_GET_CONTENT, last().getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(new Intent().setData(Uri.fromFile(picked)));
        assertEquals("修改头像成功", phone.toast());

        // The photo folder and FileProvider's roots are statics made by an earlier test's device.
        ShadowEnvironment.setExternalStorageDirectory(new File(Const.PATH_ON_SD_CARD_OF_PIC).getParentFile().getParentFile().toPath());
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        phone.tap("mine_info_img_layout").tap("bottom_dialog_take_photo");
        Uri photo = last().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getPath().replaceFirst("/external", "")))) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answer(null);
        assertEquals("修改头像成功", phone.toast());

        // The mine tab reloads the user from the server when it is shown again.
        phone.back().tap("navigation_sign").tap("navigation_mine").settle(500);
        String info = (String) SharePreferencesUtil.get(phone.activity(), "personinfo", "");
        assertTrue(info, info.matches(".*\"profilePhotoUrl\":\"" + Phone.server().baseUrl() + "files/\\d+\\.jpg\".*"));
    }

    @Test
    public void partTimeOfficerOpensAndClosesAMonthOfSalary() {
        phone.login("police02").tap("navigation_mine").tap("mine_earning").settle(500);
        assertTrue(phone.texts(), phone.texts().contains("[item_salary_year] 2026年") && phone.texts().contains("[item_salary_account] 95"));
        phone.tapText("11月份收益").settle(500);
        assertTrue(phone.texts(), phone.texts().contains("[item_salary_detail_num] QZ2026112802"));
        phone.tapText("11月份收益");
        assertFalse(phone.texts(), phone.texts().contains("QZ2026112802"));
    }

    @Test
    public void operatingPasswordIsChangedAfterItsChecks() {
        phone.login("install01").tap("navigation_mine").tap("mine_operation_password");
        phone.type("update_oldpwd_et", "000000").type("update_newpwd_et", "888888").type("update_againpwd_et", "888889")
                .tap("update_password_submit");
        assertEquals("两次密码输入不一致", phone.toast());
        phone.type("update_againpwd_et", "888888").tap("update_password_submit");
        assertEquals("原密码错误", phone.toast());
        phone.type("update_oldpwd_et", "666666").tap("update_password_submit");
        assertEquals("操作成功", phone.toast());
        assertEquals(MainActivity.class, phone.activity().getClass());
    }

    @Test
    public void loginPasswordChangeLeadsToLoginWithTheNewOne() {
        phone.login("police01").tap("navigation_mine").tap("mine_login_password").type("update_oldpwd_et", "123456")
                .type("update_newpwd_et", "6543").type("update_againpwd_et", "6543").tap("update_password_submit");
        assertEquals("请输入6-8位数的新密码", phone.toast());
        phone.type("update_newpwd_et", "654321").type("update_againpwd_et", "654321").tap("update_password_submit");
        assertEquals("修改成功，请重新登录", phone.toast());
        phone.login("police01", "654321");
        assertEquals(MainActivity.class, phone.activity().getClass());
    }

    private Intent last() {
        return phone.outside().get(phone.outside().size() - 1);
    }

    /** The picker or camera app answers the request it was handed. */
    private void answer(Intent data) {
        Activity a = phone.activity();
        shadowOf(a).receiveResult(last(), Activity.RESULT_OK, data);
        phone.settle(2500);
    }
}
