package com.obdalio.services.jwt

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After login or registration the app reads the customer id from the access token's claims. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JwtTest {

    private fun token(payload: String) =
        "eyJhbGciOiJSUzI1NiJ9." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".c2ln"

    @Test
    fun `the customer id claim is read from the token's payload`() {
        // "?" and ">" in the claims give "-" and "_" in base64url, which plain base64 would not read
        assertEquals("C-1001", getValueFromJwt(token("""{"sub":"auth0|C-1001","customerId":"C-1001","n":"??>>"}"""), JwtKey.CUSTOMER_ID))
        assertEquals("12345", getValueFromJwt(token("""{"customerId":12345}"""), JwtKey.CUSTOMER_ID))
    }

    @Test
    fun `a token without the claim, or no token at all, gives no customer id`() {
        assertNull(getValueFromJwt(token("""{"sub":"auth0|C-1001"}"""), JwtKey.CUSTOMER_ID))
        assertNull(getValueFromJwt(token("""{"customerId":null}"""), JwtKey.CUSTOMER_ID))
        assertNull(getValueFromJwt("not-a-jwt", JwtKey.CUSTOMER_ID))
        assertNull(getValueFromJwt(null, JwtKey.CUSTOMER_ID))
    }
}
