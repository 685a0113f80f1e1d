package com.quadalin.wannengcamera.lib;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The signed-in user's id for requests, and the request signature: the MD5 hex of the user id
 * and the request time.
 */
public class APIBase {
    public static String uid = "";

    public static String sign(String time) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((uid + time).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
