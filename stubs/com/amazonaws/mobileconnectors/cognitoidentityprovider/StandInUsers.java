// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): the user pool's users, read from the
// "users" of stubs/backend/house.json (email, password, name, userId, phone, firstLogin; the file is the back-end
// stand-in's; system property redy.house.file names another). Passwords set here (also by the back end's account confirmation) are kept in memory; one
// that breaks the pool's password policy (the rules the app's password screens show) is refused with InvalidPasswordException. The reset
// codes that Cognito would e-mail are printed and kept here for the tests (resetCode).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class StandInUsers {
    private static final Map<String, JsonObject> USERS = new HashMap<>();
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static final Set<String> NEW_PASSWORD_SET = new HashSet<>();
    private static final Map<String, String> RESET_CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    private StandInUsers() {
    }

    static synchronized JsonObject user(String email) {
        if (USERS.isEmpty()) {
            try {
                String file = System.getProperty("redy.house.file", "stubs/backend/house.json");
                JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement e : data.getAsJsonArray("users")) {
                    USERS.put(e.getAsJsonObject().get("email").getAsString(), e.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return email == null ? null : USERS.get(email);
    }

    static synchronized boolean passwordMatches(String email, String password) {
        String current = PASSWORDS.containsKey(email) ? PASSWORDS.get(email) : user(email).get("password").getAsString();
        return current.equals(password);
    }

    static synchronized boolean needsNewPassword(String email) {
        return user(email).get("firstLogin").getAsBoolean() && !NEW_PASSWORD_SET.contains(email);
    }

    /** Sets the user's password; one that breaks the policy is refused with InvalidPasswordException and not set. */
    public static synchronized void setPassword(String email, String password) {
        checkPolicy(password);
        PASSWORDS.put(email, password);
        NEW_PASSWORD_SET.add(email);
    }

    /** The pool's password policy: at least 10 characters, a digit, a symbol of the app's list, an upper and a lower case letter. */
    static void checkPolicy(String password) {
        if (password == null || password.length() < 10 || !password.matches("(?s).*[0-9].*")
                || !password.matches("(?s).*[$&,:;=\\\\?@#|/'_~`<>.^*()%!-].*")
                || !password.matches("(?s).*[A-Z].*") || !password.matches("(?s).*[a-z].*")) {
            throw new InvalidPasswordException("Password did not conform with policy");
        }
    }

    static synchronized String sendResetCode(String email) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        RESET_CODES.put(email, code);
        System.out.println("[Cognito stand-in] password reset code for " + email + ": " + code);
        return code;
    }

    /** Forgets the passwords and codes set since the start (between tests). */
    public static synchronized void reset() {
        PASSWORDS.clear();
        NEW_PASSWORD_SET.clear();
        RESET_CODES.clear();
    }

    /** The last reset code "e-mailed" to this user, or null. */
    public static synchronized String resetCode(String email) {
        return RESET_CODES.get(email);
    }

    static synchronized boolean useResetCode(String email, String code) {
        if (code == null || !code.equals(RESET_CODES.get(email))) return false;
        RESET_CODES.remove(email);
        return true;
    }

    /** An ID token for the user: an unsigned JWT with the user's claims, valid for one hour. */
    static String idToken(String email) {
        JsonObject user = user(email);
        String[] name = user.get("name").getAsString().split(" ", 2);
        long now = System.currentTimeMillis() / 1000L;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.get("userId").getAsString());
        claims.addProperty("email", email);
        claims.addProperty("given_name", name[0]);
        claims.addProperty("family_name", name.length > 1 ? name[1] : "");
        claims.addProperty("phone_number", user.get("phone").getAsString());
        claims.addProperty("token_use", "id");
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString("stand-in".getBytes(StandardCharsets.UTF_8));
    }
}
