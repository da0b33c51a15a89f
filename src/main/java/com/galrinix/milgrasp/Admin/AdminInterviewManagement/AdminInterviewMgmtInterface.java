package com.galrinix.milgrasp.Admin.AdminInterviewManagement;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Interview management calls. Posts to "./", so the endpoint comes from the base URL the client is
 * built with (MobileCommon/InsertMakePermanentAdd/).
 */
public interface AdminInterviewMgmtInterface {

    /** A candidate made a staff member: the photo as staff_u and staff_p, the form's fields. */
    @Multipart
    @POST("./")
    Call<Result> makePermanentQuickAddStaff(@Part MultipartBody.Part staff_u, @Part MultipartBody.Part staff_p,
                                            @PartMap Map<String, RequestBody> parameter);
}
