/*
 * Declares the Retrofit calls for the app user: resolving the app id from a security code,
 * obtaining a user id, and registering with or without credentials. It also covers logging in and
 * out, editing the profile, refreshing the push token, sending the contact form, listing or
 * creating addresses and fetching the app's custom field definitions. Every request is a
 * form-encoded POST. Calls about an existing user identify it by the codigoencriptado field, while
 * app-level calls send idApp.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.CreateAddressApiResponse;
import com.valteno.creatuaplicacion.datasource.api.model.GetAppIdApiResponse;
import com.valteno.creatuaplicacion.datasource.api.model.GetCustomFieldsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.model.GetUserAddressesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.model.GetUserIdApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.AuthenticateApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.EditProfileApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterUserApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.SendContactFormApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {

    /**
     * Sends only the security code, so it needs no idApp beforehand.
     */
    @FormUrlEncoded
    @POST("aplicacion-json/")
    Call<GetAppIdApiResponse> getAppId(@Field("codigoencriptado") String securityCode);

    @FormUrlEncoded
    @POST("actualizar-iduserapp/")
    Call<GetUserIdApiResponse> requestUserId(@Field("codigoencriptado") String userCode);

    /**
     * Sends the full registration form: credentials, name, postal address, push token, device id
     * and the two consent flags, which go out as true or false text. Null string arguments are
     * left out of the body. The customFields map adds one field per entry and must hold no null
     * key or value. A map key equal to a fixed name such as email is sent as a second field with
     * that name.
     */
    @FormUrlEncoded
    @POST("nuevo-user/")
    Call<RegisterUserApiResponse> create(@Field("idApp") long idApp,
                                         @Field("email") String email,
                                         @Field("password") String password,
                                         @Field("nombre") String name,
                                         @Field("apellidos") String lastName,
                                         @Field("direccion") String address,
                                         @Field("cp") String postalCode,
                                         @Field("ciudad") String city,
                                         @Field("provincia") String state,
                                         @Field("pais") String country,
                                         @Field("token") String token,
                                         @Field("deviceId") String deviceId,
                                         @Field("tratamiento") boolean handleData,
                                         @Field("comercial") boolean advertising,
                                         @FieldMap Map<String, String> customFields);

    /**
     * Registers a user with only the push token and device id. It returns the same response type
     * as create, so callers can handle both results alike.
     */
    @FormUrlEncoded
    @POST("nuevo-user-sin-registro/")
    Call<RegisterUserApiResponse> registerAnonymousUser(@Field("idApp") long idApp,
                                                        @Field("token") String token,
                                                        @Field("deviceId") String deviceId);

    /**
     * Login and logout post the same single field and both parse into AuthenticateApiResponse;
     * only the path differs.
     */
    @FormUrlEncoded
    @POST("login-userapp/")
    Call<AuthenticateApiResponse> authenticate(@Field("codigoencriptado") String userCode);

    @FormUrlEncoded
    @POST("logout-userapp/")
    Call<AuthenticateApiResponse> logout(@Field("codigoencriptado") String userCode);

    /**
     * Identifies the user by user code rather than app id. Unlike create, it sends no country,
     * token, device id or consent flags. A null password leaves the password field out of the
     * request. customFields follows the same one-field-per-entry rule as in create.
     */
    @FormUrlEncoded
    @POST("editar-user/")
    Call<EditProfileApiResponse> editProfile(@Field("codigoencriptado") String userCode,
                                             @Field("nombre") String name,
                                             @Field("apellidos") String lastName,
                                             @Field("email") String email,
                                             @Field("direccion") String address,
                                             @Field("cp") String postalCode,
                                             @Field("ciudad") String city,
                                             @Field("provincia") String state,
                                             @Field("password") String password,
                                             @FieldMap Map<String, String> customFields);

    /**
     * Sends the new device token under devicetoken, a different key from the token field used by
     * create and registerAnonymousUser.
     */
    @FormUrlEncoded
    @POST("actualizar-token/")
    Call<GenericApiResponse> updateFCMToken(@Field("codigoencriptado") String userCode,
                                            @Field("devicetoken") String deviceToken);

    /**
     * Needs no user code: the contact message is tied only to the app, with name, email, phone and
     * message as plain fields.
     */
    @FormUrlEncoded
    @POST("contacto/")
    Call<SendContactFormApiResponse> contact(@Field("idApp") long idApp,
                                             @Field("nombre") String name,
                                             @Field("email") String email,
                                             @Field("telefono") String phoneNumber,
                                             @Field("mensaje") String message);

    /**
     * Needs both the app id and the user code, unlike the user calls that send only
     * codigoencriptado.
     */
    @FormUrlEncoded
    @POST("get-mis-direcciones/")
    Call<GetUserAddressesApiResponse> getUserAddresses(@Field("idApp") long idApp,
                                                       @Field("codigoencriptado") String userCode);

    /**
     * The two long ids go out as decimal text: stateId fills idprovincia and addressId fills
     * iddireccionenvio. This address carries its own contact name and phone and uses localidad
     * where create uses ciudad.
     */
    @FormUrlEncoded
    @POST("crear-direccion/")
    Call<CreateAddressApiResponse> createAddress(@Field("idApp") long idApp,
                                                 @Field("codigoencriptado") String userCode,
                                                 @Field("nombrecontacto") String contactName,
                                                 @Field("telefonocontacto") String contactPhoneNumber,
                                                 @Field("direccion") String address,
                                                 @Field("cp") String postalCode,
                                                 @Field("localidad") String locality,
                                                 @Field("pais") String country,
                                                 @Field("idprovincia") long stateId,
                                                 @Field("iddireccionenvio") long addressId);

    /**
     * Fetches the app's custom field list, keyed only by idApp.
     */
    @FormUrlEncoded
    @POST("aplicacion-campos/")
    Call<GetCustomFieldsApiResponse> getCustomFields(@Field("idApp") long idApp);

}
