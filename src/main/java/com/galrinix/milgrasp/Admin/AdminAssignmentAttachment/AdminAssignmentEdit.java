/*
 * Reuses AdminAssignmentAdd's whole flow and changes only its hooks: title(), prefill(),
 * endpoint() and call(). prefill() runs inside the parent's onCreate after the views are found and
 * before the class spinner loads. That order lets the preset class and subject it sets switch the
 * spinners to their edit mode and preselect the row's values.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import android.content.Intent;

import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Edits an assignment: the add form filled from the row's extras (cla, sub, tit, des, sud,
 * sub_time, via_* submission modes, date_sub), saved to HomeworkAttachment/updateHomework/
 * under its ids (idd feature id, hid row id), with a new file or keeping the old one.
 */
public class AdminAssignmentEdit extends AdminAssignmentAdd {

    @Override
    protected String title() {
        return "Edit " + AssignmentCommon.feature_name;
    }

    @Override
    protected void prefill() {
        Intent in = getIntent();
        // These are set here, before the parent passes them to the spinners. Null extras become
        // "", so the parent's isEmpty checks hold.
        presetClass = CommonValidation.getNonNullStringCustom(in.getStringExtra("cla"), "");
        presetSubject = CommonValidation.getNonNullStringCustom(in.getStringExtra("sub"), "");
        etTitle.setText(in.getStringExtra("tit"));
        // Kept raw, so an unchanged description is resent as the same HTML; only the view shows
        // the parsed text.
        summerdata = CommonValidation.getNonNullStringCustom(in.getStringExtra("des"), "");
        tvDescription.setText(CommonHTMLParser.getParsedHTML(summerdata));
        etDueDate.setText(in.getStringExtra("sud"));
        etDueTime.setText(in.getStringExtra("sub_time"));
        cbAttachment.setChecked(yes(in.getStringExtra("via_att")));
        cbWriting.setChecked(yes(in.getStringExtra("via_writing")));
        cbDrawing.setChecked(yes(in.getStringExtra("via_board")));
        cbLink.setChecked(yes(in.getStringExtra("via_link")));
        cbImage.setChecked(yes(in.getStringExtra("via_image")));
        cbAudio.setChecked(yes(in.getStringExtra("via_audio")));
        cbVideo.setChecked(yes(in.getStringExtra("via_video")));
        cbLate.setChecked(yes(in.getStringExtra("date_sub")));
        // Shows the existing file's name, but the file field stays null, so saving without a new
        // pick takes the old-file request.
        tvFile.setText(CommonValidation.getNonNullStringCustom(in.getStringExtra("pdfimg"), ""));
    }

    /**
     * Uses the same test as the detail view: "yes" in any case or exactly "1", while null gives
     * false.
     */
    private static boolean yes(String value) {
        return "yes".equalsIgnoreCase(value) || "1".equals(value);
    }

    @Override
    protected String endpoint() {
        return AppConfig.homework_att_api + "updateHomework/";
    }

    @Override
    protected Call<Result> call(AdminAssignmentApiInterface api, Map<String, RequestBody> map, MultipartBody.Part filePart) {
        // Adds the row id, feature id and previous file name to the map form() built. They are
        // added before the request is chosen, so both paths send them.
        map.put("updateid", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("hid"), "")));
        map.put("featureid", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("idd"), "")));
        map.put("previousfile", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("pdfimg"), "")));
        // A null filePart means no new file was picked since the screen opened.
        return filePart == null ? api.homeworkUpdateWithOldFile(map) : api.homeworkUpdateWithNewFile(filePart, map);
    }
}
