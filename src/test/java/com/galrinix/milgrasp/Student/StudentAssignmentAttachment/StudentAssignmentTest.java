/*
 * Tests the student's assignment list and its ways of handing work in, against the fake school
 * server. Each test registers the server's answers first, because the list is fetched when the
 * Assignment tile opens and uploads are sent when Upload is clicked. It then drives the rows,
 * dialogs and picker results through Robolectric and checks the requests the server recorded. The
 * submission-sheet test skips the list and opens the sheet directly with the extras a row would
 * pass.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData;
import com.galrinix.milgrasp.Student.StudentTestBase;
import com.galrinix.milgrasp.sessionsqlite.AWS_SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.SchoolServer;

/** Ravi's assignments, opened from his dashboard's tile. */
public class StudentAssignmentTest extends StudentTestBase {

    /**
     * Path of the homework list request under the school's base address; tests use it both to set
     * the answer and to look up the sent request.
     */
    private static final String LIST = SCHOOL + "/HomeworkAttachment/getStudentHomework";

    @Test
    public void theAssignmentsAreListedAndOneOpensInFull() {
        // Two assignments, so the test can check the count and then read the second row, which is
        // not the first one laid out.
        server.answer(LIST, "{\"error\":false,\"homework_list\":["
                + "{\"id\":\"61\",\"subjectname\":\"Maths\",\"title\":\"Fractions\",\"description\":\"Exercise 4.2\",\"user\":\"Asha Rao\","
                + "\"datetime\":\"10/12/2026\",\"sub_date\":\"20/12/2026\",\"sub_time\":\"5:00 PM\",\"status\":\"Not Submitted\",\"class\":\"5-A\",\"attachment_link\":\"homework/fractions.pdf\"},"
                + "{\"id\":\"62\",\"subjectname\":\"English\",\"title\":\"My School\",\"description\":\"An essay\",\"user\":\"Priya Nair\","
                + "\"datetime\":\"11/12/2026\",\"sub_date\":\"21/12/2026\",\"sub_time\":\"5:00 PM\",\"status\":\"Not Submitted\",\"class\":\"5-A\",\"attachment_link\":\"homework/essay.pdf\"}]}");
        Activity list = openTile(home(), "Assignment");
        settle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The list request carries the signed-in student's barcode, S31, as its barcode field.
        assertEquals("S31", server.last(LIST).field("barcode"));
        // The row at position 1 may have no view holder until it is scrolled to and laid out, so
        // the test waits for it before reading it.
        rows.scrollToPosition(1);
        assertTrue(await(() -> rows.findViewHolderForAdapterPosition(1) != null));
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("My School", ((TextView) second.findViewById(R.id.title)).getText().toString());

        // More starts the detail screen for a result; the detail is built here from that started
        // intent, since Robolectric does not launch it by itself.
        second.findViewById(R.id.tv_more).performClick();
        Activity detail = Robolectric.buildActivity(StudentAssignmentDetailView.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("An essay", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
        // The given-by line joins the row's user and datetime fields: Priya Nair and 11/12/2026.
        assertEquals("Given by Priya Nair on 11/12/2026", ((TextView) detail.findViewById(R.id.tv_given_by)).getText().toString());
    }

    @Test
    public void theCalendarReminderIsOnTheDueDate() {
        // One assignment due 20/12/2026 with sub_time 5:00 PM.
        server.answer(LIST, "{\"error\":false,\"homework_list\":[{\"id\":\"61\",\"subjectname\":\"Maths\",\"title\":\"Fractions\",\"user\":\"Asha Rao\","
                + "\"datetime\":\"10/12/2026\",\"sub_date\":\"20/12/2026\",\"sub_time\":\"5:00 PM\",\"status\":\"Not Submitted\",\"class\":\"5-A\",\"attachment_link\":\"homework/fractions.pdf\"}]}");
        Activity list = openTile(home(), "Assignment");
        settle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.calendar).performClick();
        // The calendar button starts an insert-event intent whose beginTime extra is in epoch
        // milliseconds.
        Intent event = shadowOf(list).getNextStartedActivity();
        // Formatted in the default time zone, the begin time reads 18:00 on the due date, one hour
        // after the listed 5:00 PM.
        assertEquals("20/12/2026 18:00", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(event.getLongExtra("beginTime", 0))));
    }

    @Test
    public void anAssignmentIsHandedInWithAFileThatGoesToTheFileStoreFirst() throws Exception {
        new SubdomainURL(context).setSubdomainURLForPush(SCHOOL); // as school selection and the login keep them
        // A stored file-store key row, so the attachment goes to the file store before the
        // homework record is sent.
        new AWS_SQLiteHandler(context).addAws("1", "sample-key", "sample-secret", "greenvalley-files");
        // The fields student_upload_attachment set to yes and allow_after_due_date_submission set
        // to Yes make the row offer the attachment button used below.
        server.answer(LIST, "{\"error\":false,\"homework_list\":[{\"id\":\"61\",\"subjectname\":\"Maths\",\"subject_id\":\"4\","
                + "\"title\":\"Fractions\",\"user\":\"Asha Rao\",\"datetime\":\"10/12/2026\",\"sub_date\":\"20/12/2026\",\"sub_time\":\"5:00 PM\","
                + "\"status\":\"Not Submitted\",\"class\":\"5-A\",\"attachment_link\":\"homework/fractions.pdf\",\"student_upload_attachment\":\"yes\",\"allow_after_due_date_submission\":\"Yes\"}]}");
        Activity list = openTile(home(), "Assignment");
        settle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addAttachmentView).performClick();
        // Open in the attachment dialog starts a file picker; the next lines answer it with a real
        // cache file.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOpen).performClick();
        File work = new File(context.getCacheDir(), "fractions.pdf");
        Files.write(work.toPath(), "my answers".getBytes(StandardCharsets.UTF_8));
        // Feeds the picker's result back as if the user chose the file, so the dialog holds its
        // Uri.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(work)));
        // The record endpoint must have an answer before Upload is clicked, because the click
        // sends the request.
        server.ok("HomeworkAttachment/studentHomeworkUpload");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpload).performClick();
        assertTrue(await(() -> server.last("HomeworkAttachment/studentHomeworkUpload") != null));
        // The file store upload is the only PUT the server sees; its body must be the picked
        // file's bytes.
        SchoolServer.Received put = server.requests().stream().filter(r -> r.method.equals("PUT")).findFirst().get();
        assertEquals("my answers", new String(put.content, StandardCharsets.UTF_8));
        SchoolServer.Received sent = server.last("HomeworkAttachment/studentHomeworkUpload");
        // The record's filename, without its first character, must end the PUT path, which ties
        // the stored object to the handed-in record. The failure message is the filename itself.
        assertTrue(sent.field("filename"), put.path.endsWith(sent.field("filename").substring(1)));
        assertEquals("61", sent.field("atthomeworkid"));
    }

    /** The submission sheet's audio: the picked recording is stored first, then handed in as the homework's audio. */
    @Test
    public void aRecordingIsHandedInFromTheSubmissionSheet() throws Exception {
        // A homework with only the fields the sheet needs: id, class, subject name and subject id.
        HomeWorkData homework = new HomeWorkData();
        homework.setId("61");
        homework.set_class("5-A");
        homework.setSubjectname("Maths");
        homework.setSubjectId("4");
        Activity sheet = Robolectric.buildActivity(StudentAssignmentDialog.class, new Intent(context, StudentAssignmentDialog.class)
                .putExtra("data", homework).putExtra("childbarcode", "S31")).setup().get();
        sheet.findViewById(R.id.btnMyAudio).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOpen).performClick();
        File voice = new File(context.getCacheDir(), "poem.mp3");
        Files.write(voice.toPath(), "my reading".getBytes(StandardCharsets.UTF_8));
        shadowOf(sheet).receiveResult(shadowOf(sheet).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(voice)));
        // The attachment upload answers with the stored path, and the record's filename must be
        // that path, not the local file's name.
        server.answer("HomeworkAttachment/uploadAttachment", "{\"error\":false,\"result\":\"homework/poem.mp3\"}");
        server.ok("HomeworkAttachment/studentHomeworkUpload");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpload).performClick();
        assertTrue(await(() -> server.last("HomeworkAttachment/studentHomeworkUpload") != null));
        SchoolServer.Received sent = server.last("HomeworkAttachment/studentHomeworkUpload");
        // The request field marks this record as audio rather than a file or a link.
        assertEquals("Audio", sent.field("request"));
        assertEquals("homework/poem.mp3", sent.field("filename"));
        assertEquals("61", sent.field("atthomeworkid"));
    }

    @Test
    public void noAssignmentsSaySo() {
        // An error answer with no list should show both the toast and the no-data view.
        server.answer(LIST, "{\"error\":true}");
        Activity list = openTile(home(), "Assignment");
        // The toast comes after the request completes, so the test waits for it.
        assertTrue(await(() -> "No Data Found from server".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodatafoundview).getVisibility());
    }

    /** An assignment answered by a link: a text that is no link is refused, a link is handed in. */
    @Test
    public void anAssignmentIsHandedInAsALinkButNotAsAnInvalidOne() {
        // Two link assignments; only the first allows late submission, and the test uses only that
        // one.
        server.answer(LIST, "{\"error\":false,\"homework_list\":[{\"id\":\"63\",\"subjectname\":\"Science\",\"subject_id\":\"7\","
                + "\"title\":\"Plants\",\"user\":\"Asha Rao\",\"datetime\":\"10/12/2026\",\"sub_date\":\"20/12/2026\",\"sub_time\":\"5:00 PM\","
                + "\"status\":\"Not Submitted\",\"class\":\"5-A\",\"ho_link\":\"yes\",\"allow_after_due_date_submission\":\"Yes\","
                + "\"homework_submission\":\"yes\",\"attachment_link\":\"homework/plants.pdf\"},"
                + "{\"id\":\"64\",\"subjectname\":\"Maths\",\"subject_id\":\"4\",\"title\":\"Shapes\",\"user\":\"Asha Rao\",\"datetime\":\"10/12/2026\","
                + "\"sub_date\":\"20/12/2026\",\"sub_time\":\"5:00 PM\",\"status\":\"Not Submitted\",\"class\":\"5-A\",\"ho_link\":\"yes\","
                + "\"homework_submission\":\"yes\",\"attachment_link\":\"homework/shapes.pdf\"}]}");
        // Answered before the screen opens, so both upload clicks below find a ready endpoint.
        server.ok("HomeworkAttachment/studentHomeworkUpload");
        Activity list = openTile(home(), "Assignment");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The row helper comes from the test base; for a link assignment this button opens a
        // dialog with a text field instead of a file picker.
        row(rows, 0).findViewById(R.id.addAttachmentView).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.EditText link = dialog.findViewById(R.id.tv_selected_content);
        link.setText("my answer");
        dialog.findViewById(R.id.btnUpload).performClick();
        // Text that is no link is rejected on the spot with a toast, and the dialog stays open for
        // another try.
        assertEquals("Invalid Link", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        link.setText("https://drive.example/plants");
        dialog.findViewById(R.id.btnUpload).performClick();
        assertTrue(await(() -> server.last("HomeworkAttachment/studentHomeworkUpload") != null));
        SchoolServer.Received sent = server.last("HomeworkAttachment/studentHomeworkUpload");
        assertEquals("https://drive.example/plants", sent.field("linkupload"));
        assertEquals("Link", sent.field("request"));
        assertEquals("63", sent.field("atthomeworkid"));
        // Exactly one record request arrives, which shows the rejected text sent nothing.
        assertEquals(1, server.requests("HomeworkAttachment/studentHomeworkUpload").size());
    }
}
