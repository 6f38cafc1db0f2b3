/*
 * Robolectric tests of the login screen against ServerTest's server replacement. loginAs fills
 * both fields and clicks login, and each test then checks one outcome: WorkActivity started with
 * the id stored, the server's error text, a network-error toast for an empty reply, or a refusal
 * before any request.
 */
package com.example.xgx.alaparking;

import android.widget.EditText;

import com.example.xgx.util.PersistenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginTest extends ServerTest {

    /**
     * Returns straight after the click; the request is still running on OkHttp's thread, so
     * callers wait before checking.
     */
    private MainActivity loginAs(String account, String password) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((EditText) main.findViewById(R.id.account)).setText(account);
        ((EditText) main.findViewById(R.id.password)).setText(password);
        click(main.findViewById(R.id.login));
        return main;
    }

    @Test
    public void aSeededAttendantReachesTheHomeScreenAndIsRemembered() throws Exception {
        MainActivity main = loginAs("zhangsan", "123456");
        // The reply arrives asynchronously, so the test waits until the handler has started the
        // next screen.
        waitFor(() -> started(main) != null);
        assertEquals(WorkActivity.class.getName(), started(main).getComponent().getClassName());
        // MainActivity writes the id before starting WorkActivity, so it is already stored once
        // the start is seen; 1001 is the id this account has on the server replacement.
        assertEquals("1001", new PersistenceUtil(main).getPersistenceString("ala", "personid"));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswer() throws Exception {
        MainActivity main = loginAs("zhangsan", "654321");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }

    @Test
    public void anEmptyReplyReportsANetworkError() throws Exception {
        // An empty body parses to null, so MainActivity sends its network-error message instead of
        // reading a code.
        repliesAreEmpty();
        MainActivity main = loginAs("zhangsan", "123456");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }

    @Test
    public void anEmptyFieldIsRefused() {
        MainActivity main = loginAs("zhangsan", "");
        // No wait is needed, because the click listener shows this toast synchronously and never
        // sends a request.
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }
}
