/*
 * Stubs the coming-soon date reply, opens the quiz feature through the shared exam test base and
 * checks the countdown the screen draws from that date. openQuiz waits until the date request has
 * gone out, settles pending work and then advances the main looper two seconds, so any timer
 * posted on the main looper has run before the assertions. Both tests depend on that order.
 */
package com.galrinix.milgrasp.Admin.AdminQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

import java.time.Duration;

/** The quiz's coming-soon screen: it counts down to the launch date the school gives. */
public class QuizTest extends ExamsTestBase {

    private Activity openQuiz(String launch) {
        server.answer("MobileCommon/getComingSoonDate", "{\"error\":false,\"Comingsoon\":\"" + launch + "\",\"description\":\"Class quizzes\"}");
        Activity quiz = openFeature("Admin.AdminQuiz.AdminQuiz", "Quiz");
        assertTrue(await(() -> server.last("MobileCommon/getComingSoonDate") != null));
        settle();
        // Two seconds of main-looper time let a posted countdown tick fill the day field before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return quiz;
    }

    @Test
    public void countsDownToTheLaunchDate() {
        Activity quiz = openQuiz("01/01/2099");
        assertEquals("Quiz Test", server.last("MobileCommon/getComingSoonDate").field("feature"));
        // A launch date decades ahead gives a day count well above 20000, about 55 years, so the
        // test needs no exact figure that would change from day to day.
        assertTrue(Long.parseLong(text(quiz.getWindow().getDecorView(), R.id.txtTimerDay)) > 20000);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.LinearLayout10).getVisibility());
    }

    @Test
    public void aPassedLaunchDateEndsTheCountdown() {
        // A launch date already past switches to the event message and hides the countdown row.
        Activity quiz = openQuiz("01/01/2020");
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvhappyevent).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.LinearLayout10).getVisibility());
    }
}
