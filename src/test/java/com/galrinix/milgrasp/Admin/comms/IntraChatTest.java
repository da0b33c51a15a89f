package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICMainActivity;
import com.galrinix.milgrasp.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** IntraChat's first screen, opened from the sidebar, when the school's server cannot say whether the user has a chat account. */
public class IntraChatTest extends CommsTestBase {

    private static final String ADD_ID = "addchatidtouser"; // IntrachatMobile//addchatidtouser/

    /** The chat stand-in lives as long as the test run: the user signed in here leaves it. */
    @After
    public void leaveChat() {
        if (CommonChat.getCurrentUser() != null) {
            CommonChat.getUsersDatabaseRefrence(context).child(CommonChat.getCurrentUserId()).removeValue();
        }
        CommonChat.getAuth().signOut();
    }

    private Activity open(int button) {
        server.answer("greenvalley/IntrachatMobile/checkUserRegisteredForIC", "{\"error\":true}");
        server.ok(ADD_ID);
        Activity first = openFeature("Admin.AdminIntraChat.ICFirstActivity");
        settle();
        assertNull(shadowOf(first).getNextStartedActivity());
        first.findViewById(button).performClick();
        return launchNextOf(first);
    }

    private static void type(Activity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void staffRegisterForIntraChatWithAnEmailAndReachTheChatHome() {
        Activity register = open(R.id.btnRegister);
        String email = "asha" + System.nanoTime() + "@greenvalley.test";
        type(register, email, "");
        assertEquals("Please enter an e-mail and a password", ShadowToast.getTextOfLatestToast());
        type(register, email, "chat-123");
        assertTrue(await(register::isFinishing));
        assertEquals(ICMainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(await(() -> server.last(ADD_ID) != null));
        assertEquals(email, server.last(ADD_ID).field("chatemailid"));
        assertEquals(CommonChat.getCurrentUserId(), server.last(ADD_ID).field("chatuserid"));
    }

    @Test
    public void aWrongChatPasswordKeepsTheLogin() {
        String email = "asha" + System.nanoTime() + "@greenvalley.test";
        CommonChat.getAuth().createUserWithEmailAndPassword(email, "chat-123");
        CommonChat.getAuth().signOut();
        Activity login = open(R.id.btnLogin);
        type(login, email, "chat-999");
        settle();
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        type(login, email, "chat-123");
        assertTrue(await(login::isFinishing));
        assertEquals(ICMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
