/*
 * Both methods post a form-encoded body and parse the answer into GetPropertiesApiResponse, so a
 * filtered search and the unfiltered list share one result path. Only the app id identifies the
 * caller; no user code is sent.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetPropertiesApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Property endpoints: a search with every filter criterion, or the whole list when no criterion
 * is set. Each extra (ascensor, trastero, ...) is sent as 1 when wanted and 0 otherwise.
 */
public interface GetPropertiesRetrofitRequest {

    /**
     * All 37 fields are sent on every call. Many share the type int, so arguments must be given
     * strictly in order: swapping two of them still compiles and silently sends the wrong
     * criterion. Each int or long is sent as its decimal text, e.g. an extra set to 1 goes as "1"
     * and a price of 150000 as "150000". Retrofit leaves null Strings such as title, locality or
     * province out of the body rather than sending them empty.
     */
    @FormUrlEncoded
    @POST("buscar-pisos/")
    Call<GetPropertiesApiResponse> getProperties(@Field("idApp") long idApp,
                                                 @Field("titulo") String title,
                                                 @Field("habitacionesmin") int minNumberOfRooms,
                                                 @Field("habitacionesmax") float maxNumberOfRooms,
                                                 @Field("banos") int numberOfBathrooms,
                                                 @Field("metrosmin") int minSurface,
                                                 @Field("metrosmax") int maxSurface,
                                                 @Field("certificadoactivo") int certificateStatus,
                                                 @Field("certificado") int certificateType,
                                                 @Field("localidad") String locality,
                                                 @Field("provincia") String province,
                                                 @Field("estado") int status,
                                                 @Field("ubicacion") String location,
                                                 @Field("mostrardireccionexacta") int showExactLocation,
                                                 @Field("tiponegocio") int businessType,
                                                 @Field("tipovivienda") int homeType,
                                                 @Field("preciomin") long minPrice,
                                                 @Field("preciomax") long maxPrice,
                                                 @Field("orden") int orderType,
                                                 @Field("tipoinmueble") int propertyType,
                                                 @Field("ascensor") int elevator,
                                                 @Field("trastero") int storageRoom,
                                                 @Field("parkingcomunitario") int communityParking,
                                                 @Field("parkingprivado") int privateParking,
                                                 @Field("lavadero") int laundry,
                                                 @Field("electrodomesticos") int homeAppliances,
                                                 @Field("amueblado") int furniture,
                                                 @Field("sinamueblar") int noFurniture,
                                                 @Field("calefaccion") int heating,
                                                 @Field("aireacondicionado") int cooling,
                                                 @Field("patio") int courtyard,
                                                 @Field("balcon") int balcony,
                                                 @Field("zonacomunitaria") int communityZone,
                                                 @Field("terraza") int terrace,
                                                 @Field("piscinacomunitaria") int communityPool,
                                                 @Field("jardin") int garden,
                                                 @Field("piscinaprivada") int privatePool);

    /**
     * Sends only idApp, so no part of any filter reaches the server, yet the answer has the same
     * type as the filtered search.
     */
    @FormUrlEncoded
    @POST("pisos-json/")
    Call<GetPropertiesApiResponse> getPropertiesNoFilter(@Field("idApp") long idApp);

}
