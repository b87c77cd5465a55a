/*
 * Registers throwaway test accounts. Each profile method reads a JSON registration template from
 * the app assets into RegistrationInfo with Moshi. It puts a time-based email on the template and
 * sends it through register. register POSTs the data to a fixed HTTPS endpoint, with an error
 * adapter that turns failures into CafException, and unwraps the user from the response. The
 * password from the template is then copied onto the returned profile.
 */
package com.eldevex.jumboclient.application.automation.impl;

import android.content.Context;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.HttpConnectionServiceImpl;
import com.eldevex.framework.icehttpconnection.HttpErrorAdapter;
import com.eldevex.framework.icehttpconnection.HttpMethod;
import com.eldevex.framework.icehttpconnection.NetworkProtocol;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiInputSerializerKt;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializerHelperKt;
import com.eldevex.framework.parsing.exception.ParseException;
import com.eldevex.jumboclient.application.automation.UserProfileAutomationInterface;
import com.eldevex.jumboclient.modules.ConnectionStatusUtil;
import com.obdalio.base.logger.Log;
import com.obdalio.network.client.error.ResultError;
import com.obdalio.services.account.user.RegistrationInfo;
import com.obdalio.services.account.user.RegistrationResult;
import com.obdalio.services.account.user.UserProfile;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * Utility class to provide registration information for automatic tests.
 *
 * It reads a registration set from the test data assets, gives it a random email
 * and registers it at the backend.
 */
public class UserProfileDataFactory implements UserProfileAutomationInterface{

    /**
     * Path appended as already encoded to the base address that register passes to the connection
     * service.
     */
    private static final String REGISTER = "users/register";

    public UserProfile getUserProfileToRegisterWithRandomUserNameB2C(Context applicationContext, Context currentContext) throws Exception {
        // Opens the consumer template from the application context's assets; a missing asset
        // throws IOException out of this method.
        InputStream registrationDataStream = applicationContext.getAssets().open("testdata/registration/newregistereduserb2c.json");
        RegistrationInfo info=MoshiInputSerializerKt.readJson(registrationDataStream, RegistrationInfo.class);

        // Replaces the template's email so that repeated runs do not reuse the same address.
        info.setEmail(getRandomEmail());
        UserProfile result = register(currentContext,info);
        // The profile comes from the backend response, so the password is copied over from the
        // registration data.
        result.setPassword(info.getPassword());
        return result;
    }

    public  UserProfile getUserProfileToRegisterWithRandomUserNameB2B(Context applicationContext, Context currentContext) throws Exception {
        InputStream registrationDataStream = applicationContext.getAssets().open("testdata/registration/newregistereduserb2b.json");
        RegistrationInfo info=MoshiInputSerializerKt.readJson(registrationDataStream, RegistrationInfo.class);

        // We have to make sure we set the email upon both profile and invoice
        // because for B2B accounts the email must always be equal to the invoice email
        String email = getRandomEmail();
        info.setEmail(email);
        // The B2B template must contain an invoice object, or getInvoice returns null and this
        // line throws NullPointerException.
        info.getInvoice().setEmail(email);

        UserProfile result = register(currentContext,info);
        result.setPassword(info.getPassword());
        return result;
    }


    public String getRandomEmail(){
        return "autotest_" + new Date().getTime() + "@mail.example";
    }

    private UserProfile register(final Context context, RegistrationInfo registrationInfo) throws Exception {
        // A new service is built on every call and aimed at a fixed HTTPS base; the context is
        // used only by the error adapter below.
        HttpConnectionService connectionService = new HttpConnectionServiceImpl(NetworkProtocol.Companion.fromString("https"), "api.shop.example/v14");

        // Sends registrationInfo as a JSON POST body and reads the response as RegistrationResult;
        // the cast holds because the input serializer is built for that class.
        RegistrationResult registrationResult = (RegistrationResult) connectionService.doRequest(connectionService.createRequestBuilder()
                .setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(RegistrationResult.class))
                .setOutputSerializer(MoshiSerializerHelperKt.outputSerializerFor(RegistrationInfo.class, registrationInfo))
                .addRequestHeader("Content-Type", "application/json")
                .setErrorAdapter(new HttpErrorAdapter<CafException>() {
                    @Override
                    public CafException mapClientError(IOException e) {
                        // A client-side IOException maps to code 501 when the device is offline
                        // and to -1 otherwise, so callers can tell a lost connection apart from
                        // other client failures.
                        if (!ConnectionStatusUtil.hasInternetConnection(context)) {
                            return new CafException(IceException.IceExceptionType.CLIENT, 501);
                        } else {
                            return new CafException(IceException.IceExceptionType.CLIENT, -1);
                        }
                    }

                    @Override
                    public CafException mapServerError(HttpURLConnection httpURLConnection) throws IOException {
                        try {
                            ResultError resultError = MoshiInputSerializerKt.readJson(httpURLConnection.getErrorStream(), ResultError.class);

                            // A null parse result is swapped for an empty ResultError, so the
                            // exception below always gets an error object.
                            if (resultError == null) {
                                resultError = new ResultError();
                            }

                            // Pairs the backend error body with the HTTP status code of the failed
                            // response.
                            CafException cafException = new CafException(resultError, httpURLConnection.getResponseCode());

                            Log.d("", "" + cafException.toString());
                            cafException.printStackTrace();
                            return cafException;
                        } catch (IOException | JsonDataException e) {
                            // An unreadable or malformed error body is thrown as a parse failure
                            // rather than returned as a CafException.
                            throw new ParseException();
                        }

                    }
                })
                .setMethod(HttpMethod.POST)
                .appendEncodedPath(REGISTER));
        // Unwraps the registered user from the response; a response with no user or no data throws
        // NullPointerException here.
        return registrationResult.getUser().getData();
    }
}
