/*
 * Converts model strings to and from URL-encoded UTF-8, so "50% & more" is stored as
 * "50%25+%26+more" and decodes back unchanged.
 */
package models;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * The stored form of the models' strings: URL encoding in UTF-8. Plain identifiers (letters,
 * digits, '.', '-', '_') are stored unchanged. A null string stays null.
 */
public class ModelUtils {

	public static String ModelEncode(String plain){
		try {
			return plain == null ? null : URLEncoder.encode(plain, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	public static String ModelDecode(String stored){
		try {
			return stored == null ? null : URLDecoder.decode(stored, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
