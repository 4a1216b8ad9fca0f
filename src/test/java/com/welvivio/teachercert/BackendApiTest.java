/*
 * Exercises the app's network classes against TestBackend, which is started before each test.
 * call() turns a listener-based request into a blocking call that returns the bean, and login()
 * builds on it. The tests check that each login issues a new auth key that invalidates the
 * previous one. They also check that a wrong password is answered with result "false" and a
 * non-empty message.
 */
package com.welvivio.teachercert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.welvivio.teachercert.api.LoginRemoteSource;
import com.welvivio.teachercert.api.PrivacyApi;
import com.welvivio.teachercert.view.bean.ZYLoginBean;
import com.welvivio.teachercert.view.bean.ZYPrivacyPolicyBean;
import com.welvivio.teachercert.view.response.Listener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** The network layer and the backend stand-in, through the app's own api classes. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** Sends one request and returns its bean; a transport error fails the test. */
    static <T> T call(Consumer<Listener<T>> request) throws InterruptedException {
        // Slot 0 holds the result and slot 1 the error; an array lets the anonymous listener store
        // values that the method reads afterwards.
        Object[] answer = new Object[2];
        request.accept(new Listener<T>() {
            @Override
            public void onError(String error) {
                // A null error message is replaced, so a failure still ends the wait and fails the
                // assertion below.
                answer[1] = error == null ? "error" : error;
            }

            @Override
            public void onResult(T result) {
                answer[0] = result;
            }
        });
        // Waits until either callback has filled its slot; a null result alone never satisfies
        // this condition.
        TestBackend.await(() -> answer[0] != null || answer[1] != null);
        assertNull(answer[1]);
        @SuppressWarnings("unchecked") T result = (T) answer[0];
        return result;
    }

    static ZYLoginBean login(String phone, String password) throws InterruptedException {
        return call(l -> new LoginRemoteSource().login(phone, password, l));
    }

    @Test
    public void aNewLoginReplacesTheKeyAndTheOldKeyIsNoLongerValid() throws Exception {
        ZYLoginBean first = login("13800000001", "123456");
        assertEquals("true", first.getResult());
        String oldKey = first.getResultData().getAuthKey();
        // A second login with the same phone and password must return a different key.
        String newKey = login("13800000001", "123456").getResultData().getAuthKey();
        assertNotEquals(oldKey, newKey);

        // The key from the first login is now refused with errCode "100", while the newer key for
        // the same user gets the policy with isAgree "1".
        ZYPrivacyPolicyBean stale = call(l -> new PrivacyApi().getPrivacyPolicy("10001", oldKey, l));
        assertEquals("false", stale.getResult());
        assertEquals("100", stale.getErrCode());
        ZYPrivacyPolicyBean fresh = call(l -> new PrivacyApi().getPrivacyPolicy("10001", newKey, l));
        assertEquals("true", fresh.getResult());
        assertEquals("1", fresh.getData().getIsAgree());
    }

    @Test
    public void aWrongPasswordAnswersResultFalseWithAMessage() throws Exception {
        ZYLoginBean bean = login("13800000001", "wrong");
        assertEquals("false", bean.getResult());
        assertNotEquals("", bean.geterrMsg());
    }
}
