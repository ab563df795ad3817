/*
 * Declares the Retrofit calls that list an app's documents for a user code and mark a document
 * read. Both send form-encoded fields, with the user code under codigoencriptado.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetDocumentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.MarkDocumentAsReadApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DocumentService {

    @FormUrlEncoded
    @POST("get-documentos/")
    Call<GetDocumentsApiResponse> getDocuments(@Field("codigoencriptado") String codigoencriptado,
                                               @Field("idApp") long idApp);

    /**
     * Only the user code is sent here, with no document id and no app id.
     */
    @FormUrlEncoded
    @POST("marcar-documento-leido/")
    Call<MarkDocumentAsReadApiResponse> markDocumentAsRead(@Field("codigoencriptado") String userCode);

}
