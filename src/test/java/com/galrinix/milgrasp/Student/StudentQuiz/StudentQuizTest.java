/*
 * Checks the quiz placeholder screen, which asks the server for a launch date in dd/MM/yyyy form
 * and either counts down to it or, once the date is past, shows the event text.
 */
package com.galrinix.milgrasp.Student.StudentQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

import java.time.Duration;

/** The quiz placeholder, from the drawer, counts down to the launch date the school gives, and shows the launch once it has passed. */
public class StudentQuizTest extends StudentTestBase {

    private static final String DATE = "MobileCommon/getComingSoonDate";

    /**
     * Answers the date request, waits until it has been sent, then drains pending work and
     * advances the main looper by one second so the countdown ticks at least once before any view
     * is read.
     */
    private Activity openWithLaunch(String date) {
        server.answer(DATE, "{\"error\":false,\"Comingsoon\":\"" + date + "\",\"description\":\"Weekly quizzes\"}");
        Activity quiz = openFeature("Student.StudentQuiz.StudentQuiz");
        assertTrue(await(() -> server.last(DATE) != null));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return quiz;
    }

    @Test
    public void aComingLaunchIsCountedDown() {
        // A date in 2100 is far enough ahead that the day digits can never be "00".
        Activity quiz = openWithLaunch("01/01/2100");
        assertNotEquals("00", text(quiz.findViewById(android.R.id.content), R.id.txtTimerDay));
        assertEquals(View.GONE, quiz.findViewById(R.id.tvhappyevent).getVisibility());
    }

    @Test
    public void aPastLaunchShowsTheEvent() {
        // A past date skips the countdown, and the event text becomes visible.
        Activity quiz = openWithLaunch("01/01/2020");
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvhappyevent).getVisibility());
    }
}
