// Stand-in backend (loopback only): the Auth0 endpoints the Auth0 Android SDK calls - universal
// login (/authorize, a plain form checked against the users the stand-in holds, with the app's register and login links
// the request carries), /oauth/token
// (authorization code with PKCE, refresh token, password grants), /userinfo, the JWKS the SDK
// checks ID tokens with, password reset, revoke and logout. Tokens are RS256 JWTs signed
// with a key made per run; access tokens carry the "customerId" claim the app reads.
package com.obdalio.stubs.backend

import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID

class Tokens {
    /**
     * The signing key is made anew for each run, so tokens and the JWKS hold only for this run,
     * unlike an Auth0 tenant, whose signing keys persist.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    val kid = "stand-in-" + UUID.randomUUID().toString().take(8)

    /** Refresh token -> (customer id, scope, audience). */
    val refresh = HashMap<String, Triple<String, String, String>>()

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    fun sign(claims: Map<String, Any?>): String {
        val head = b64(Json.write(obj("alg" to "RS256", "typ" to "JWT", "kid" to kid)).toByteArray())
        val body = b64(Json.write(claims).toByteArray())
        val sig = Signature.getInstance("SHA256withRSA").apply { initSign(keys.private); update("$head.$body".toByteArray()) }.sign()
        return "$head.$body.${b64(sig)}"
    }

    /** The claims of a token this stand-in signed and that has not expired, else null. */
    fun verify(token: String?): JObj? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3) return null
        val good = runCatching {
            Signature.getInstance("SHA256withRSA").apply { initVerify(keys.public); update("${parts[0]}.${parts[1]}".toByteArray()) }
                .verify(Base64.getUrlDecoder().decode(parts[2]))
        }.getOrDefault(false)
        if (!good) return null
        @Suppress("UNCHECKED_CAST")
        val claims = Json.parse(String(Base64.getUrlDecoder().decode(parts[1]))) as JObj
        return claims.takeIf { (it.l("exp") ?: 0) * 1000 > System.currentTimeMillis() }
    }

    fun jwks(): JObj {
        val pub = keys.public as RSAPublicKey
        fun unsigned(b: java.math.BigInteger) = b.toByteArray().let { if (it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
        return obj("keys" to listOf(obj("kty" to "RSA", "use" to "sig", "alg" to "RS256", "kid" to kid,
            "n" to b64(unsigned(pub.modulus)), "e" to b64(unsigned(pub.publicExponent)))))
    }

    /** The token response for [u]: access token (with customerId), ID token and refresh token. */
    fun issue(u: BackendState.User, host: String, clientId: String, audience: String, scope: String, nonce: String?, refreshToken: String? = null): JObj {
        val now = System.currentTimeMillis() / 1000
        val iss = "https://$host/"
        val sub = "auth0|${u.customerId}"
        val p = u.profile
        val access = sign(obj("iss" to iss, "sub" to sub, "aud" to listOf(audience, "${iss}userinfo"), "iat" to now, "exp" to now + LIFETIME,
            "azp" to clientId, "scope" to scope, "customerId" to u.customerId))
        val id = sign(objNN("iss" to iss, "sub" to sub, "aud" to clientId, "iat" to now, "exp" to now + LIFETIME, "nonce" to nonce,
            "auth_time" to now, "name" to "${p.s("firstName")} ${p.s("lastName")}", "given_name" to p.s("firstName"),
            "family_name" to p.s("lastName"), "email" to u.email, "email_verified" to true, "customerId" to u.customerId))
        val rt = refreshToken ?: UUID.randomUUID().toString().also { refresh[it] = Triple(u.customerId, scope, audience) }
        return obj("access_token" to access, "id_token" to id, "refresh_token" to rt, "token_type" to "Bearer", "expires_in" to LIFETIME, "scope" to scope)
    }

    companion object {
        const val LIFETIME = 86400L
    }
}

class Auth0Api(private val state: BackendState) {
    private val tokens = state.tokens

    private class Grant(val customerId: String, val clientId: String, val redirectUri: String, val challenge: String?, val nonce: String?, val scope: String, val audience: String)

    private val codes = HashMap<String, Grant>()

    private val clientId get() = state.seed.o("auth0").s("clientId")!!

    private fun error(status: Int, error: String, description: String) = ok(obj("error" to error, "error_description" to description), status)

    private fun param(req: Req, name: String): String? = req.body.s(name) ?: req.q(name)

    fun register(r: Router) {
        r.get(".well-known/jwks.json") { ok(tokens.jwks()) }
        r.get("authorize") { req -> loginForm(req.query, null) }
        r.post("authorize") { req -> authorize(req) }
        r.post("oauth/token") { req -> token(req) }
        r.get("userinfo") { req ->
            val claims = tokens.verify(req.bearer()) ?: return@get error(401, "invalid_token", "Invalid token")
            val u = state.user(claims.s("customerId")) ?: return@get error(401, "invalid_token", "Unknown user")
            ok(obj("sub" to claims.s("sub"), "name" to "${u.profile.s("firstName")} ${u.profile.s("lastName")}", "given_name" to u.profile.s("firstName"),
                "family_name" to u.profile.s("lastName"), "email" to u.email, "email_verified" to true, "customerId" to u.customerId))
        }
        r.post("dbconnections/change_password") { req ->
            state.events += obj("type" to "auth0.change_password", "email" to param(req, "email"), "known" to (state.userByEmail(param(req, "email")) != null))
            // No e-mail is sent here: the request is only recorded as an event, while Auth0 mails
            // a reset link to a known address.
            Res(200, "We've just sent you an email to reset your password.".toByteArray(), "text/plain")
        }
        // Revokes the token without checking client_id, which Auth0 requires on revocation.
        r.post("oauth/revoke") { req -> tokens.refresh.remove(param(req, "token")); ok(obj()) }
        // Redirects to any returnTo it is given, whereas Auth0 only redirects to the logout URLs
        // allowed for the application.
        r.get("v2/logout") { req -> req.q("returnTo")?.let { redirect(it) } ?: Res(200, "OK".toByteArray(), "text/plain") }
    }

    /** The universal login page: a form posting the user's e-mail and password back with the request's parameters. */
    private fun loginForm(params: Map<String, String>, message: String?): Res {
        fun esc(s: String) = s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
        val hidden = params.filterKeys { it != "username" && it != "password" }.entries
            .joinToString("") { "<input type=\"hidden\" name=\"${esc(it.key)}\" value=\"${esc(it.value)}\">" }
        // the app's own links its login hands on (ext-register_uri only while in-app registration is on)
        val links = listOf("ext-register_uri" to "Account aanmaken", "ext-login_uri" to "Terug naar de app")
            .mapNotNull { (key, label) -> params[key]?.let { "<a href=\"${esc(it)}\">$label</a>" } }.joinToString("")
        return html("<!DOCTYPE html><html><body><h1>Inloggen</h1>${message?.let { "<p>${esc(it)}</p>" } ?: ""}" +
            "<form method=\"post\" action=\"/authorize\">$hidden<input name=\"username\" type=\"email\"><input name=\"password\" type=\"password\">" +
            "<button type=\"submit\">Inloggen</button></form>$links</body></html>")
    }

    private fun authorize(req: Req): Res {
        @Suppress("UNCHECKED_CAST")
        val p = (req.body as? Map<String, Any?>)?.mapValues { it.value.toString() } ?: req.query
        if (p["client_id"] != clientId) return loginForm(p, "Onbekende app")
        val redirectUri = p["redirect_uri"] ?: return loginForm(p, "Geen redirect_uri")
        val u = state.userByEmail(p["username"])?.takeIf { it.password == p["password"] } ?: return loginForm(p, "Onjuist e-mailadres of wachtwoord")
        val code = UUID.randomUUID().toString()
        // A code stays valid until it is redeemed; Auth0 also lets authorization codes expire
        // after a short time.
        codes[code] = Grant(u.customerId, clientId, redirectUri, p["code_challenge"], p["nonce"], p["scope"] ?: "openid", p["audience"] ?: "")
        val sep = if ('?' in redirectUri) "&" else "?"
        return redirect("$redirectUri${sep}code=$code" + (p["state"]?.let { "&state=${URLEncoder.encode(it, "UTF-8")}" } ?: ""))
    }

    private fun token(req: Req): Res {
        if (param(req, "client_id") != clientId) return error(401, "access_denied", "Unauthorized")
        return when (param(req, "grant_type")) {
            "authorization_code" -> {
                val g = codes.remove(param(req, "code")) ?: return error(403, "invalid_grant", "Invalid authorization code")
                if (g.redirectUri != param(req, "redirect_uri")) return error(403, "invalid_grant", "Redirect URI mismatch")
                if (g.challenge != null) {
                    val verifier = param(req, "code_verifier") ?: return error(403, "invalid_grant", "Missing code_verifier")
                    val hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
                    if (hash != g.challenge) return error(403, "invalid_grant", "Failed to verify code verifier")
                }
                ok(tokens.issue(state.user(g.customerId)!!, req.host, clientId, g.audience, g.scope, g.nonce))
            }
            "refresh_token" -> {
                val rt = param(req, "refresh_token")
                val (cid, scope, audience) = tokens.refresh[rt] ?: return error(403, "invalid_grant", "Unknown or invalid refresh token.")
                val u = state.user(cid) ?: return error(403, "invalid_grant", "Unknown or invalid refresh token.")
                ok(tokens.issue(u, req.host, clientId, audience, param(req, "scope") ?: scope, null, rt))
            }
            "password", "http://auth0.com/oauth/grant-type/password-realm" -> {
                val u = state.userByEmail(param(req, "username"))?.takeIf { it.password == param(req, "password") }
                    ?: return error(403, "invalid_grant", "Wrong email or password.")
                ok(tokens.issue(u, req.host, clientId, param(req, "audience") ?: "", param(req, "scope") ?: "openid", null))
            }
            else -> error(403, "unsupported_grant_type", "Unsupported grant type")
        }
    }
}
