/*
 * Robolectric test of the library's request tab. It stubs the request list with two rows, opens
 * the library with only the "Requested" tab, and approves the first row through its confirmation
 * dialog. It then checks that the list shrinks and that the approve call names that row's book and
 * requester.
 */
package com.galrinix.milgrasp.Admin.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Request tab: the books staff and students asked for; a request approved leaves the list. */
public class LibraryRequestTest extends LibraryTestBase {

    /**
     * Builds one JSON request row. Only the book code, book name and requester vary; the author,
     * requester name, date and status are the same in every row.
     */
    private static String request(String code, String book, String by) {
        return "{\"bookcode\":\"" + code + "\",\"bookname\":\"" + book + "\",\"authors\":\"R. K. Narayan\",\"request_by\":\"" + by
                + "\",\"request_by_name\":\"Ravi Kumar\",\"designation\":\"\",\"requestdate\":\"2026/12/10\",\"status\":\"Requested\"}";
    }

    @Test
    public void approvesARequest() {
        server.answer("LibraryC/requesttabdata", "{\"result\":[" + request("B1003", "Malgudi Days", "S31") + ","
                + request("B1005", "Swami and Friends", "S32") + "]}");
        server.answer("LibraryC/bookapprovestatus", "\"Done\"");
        Activity library = library("Requested");
        RecyclerView requests = shown(library, R.id.rv_request_view);
        assertEquals("Swami and Friends - B1005", text(row(requests, 1), R.id.tv_book_name));
        row(requests, 0).findViewById(R.id.imgViewApproved).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The check waits on the condition rather than reading the count once, so it also covers a
        // removal that follows the approve reply.
        assertTrue(await(() -> requests.getAdapter().getItemCount() == 1));
        assertEquals("B1003", server.last("LibraryC/bookapprovestatus").field("bookcode"));
        // The requester's id, S31 for the first row, is sent under the field "barcode".
        assertEquals("S31", server.last("LibraryC/bookapprovestatus").field("barcode"));
    }
}
