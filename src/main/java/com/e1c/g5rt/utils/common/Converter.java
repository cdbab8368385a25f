/*
 * Converts between UUIDs and bytes, URL-encodes and decodes text as UTF-8, and maps domain names
 * to and from their ASCII IDN form; every method is a stateless static call.
 */
package com.e1c.g5rt.utils.common;

import com.e1c.g5rt.bytes.ByteString;
import com.github.f4b6a3.uuid.UuidCreator;

import java.io.UnsupportedEncodingException;
import java.net.IDN;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * Converts data from one representation to another.<br>
 * Methods here represent "changes" that does not require context: algorithm or data is
 * universal and well-known at each call.
 */
public final class Converter {
    public static byte[] uuidToBytes(UUID uuid) {
        return UuidCreator.toBytes(uuid);
    }

    public static UUID bytesToUUID(byte[] bytes) {
        return UuidCreator.fromBytes(bytes);
    }

    public static UUID bytesToUUID(ByteString bytes) {
        return bytesToUUID(bytes.asUnsafeByteArray());
    }

    /**
     * URLEncoder uses form encoding, so a space becomes "+"; UTF-8 support is required of every
     * JVM, so the wrapped exception is not expected.
     */
    public static String urlEncode(String target) {
        try {
            return URLEncoder.encode(target, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String urlDecode(String encodedTarget) {
        try {
            return URLDecoder.decode(encodedTarget, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String idnEncode(String plainDN) {
        // Throws IllegalArgumentException when the name breaks IDNA rules.
        return IDN.toASCII(plainDN);
    }

    public static String idnDecode(String encodedDN) {
        return IDN.toUnicode(encodedDN);
    }

    private Converter() {
    }
}
