/*
 * Each method builds a form-encoded POST, and the two list calls share CommentsApiResponse, so one
 * parser serves the app's comments and the user's own.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertCommentApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Comment endpoints. The app's comments are listed by app id, the user's own by user code.
 */
public interface CommentsService {

    @FormUrlEncoded
    @POST("comentarios-json/")
    Call<CommentsApiResponse> getComentarios(@Field("idApp") long idApp);

    @FormUrlEncoded
    @POST("mis-comentarios/")
    Call<CommentsApiResponse> getUserComments(@Field("codigoencriptado") String userCode);

    /**
     * No user code is sent, so a new comment is tied only to the app and to the typed author and
     * email. The rating int goes as its decimal text, e.g. 4 becomes "4".
     */
    @FormUrlEncoded
    @POST("nuevo-comentario/")
    Call<InsertCommentApiResponse> insertComment(@Field("idApp") long idApp,
                                                 @Field("autor") String author,
                                                 @Field("email") String email,
                                                 @Field("comentario") String comment,
                                                 @Field("valoracion") int rating);

}
