/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): the error handed to
 * onError. code is an int: the server's code when it is a number (for example "1006" gives 1006),
 * the HTTP status for an HTTP error, or one of the negative codes below. Callers overwrite it with
 * setCode and serialize the exception with Gson (JsonUtils.serialize), and read it back with
 * JsonUtils.deserialize(text, ApiException.class); the Gson form is {"code": int, "message": text},
 * written by the adapter below, so Gson never reflects into java.lang.Throwable's fields.
 */
package com.zhouyou.http.exception;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(ApiException.GsonAdapter.class)
public class ApiException extends Exception {

    /** No answer: the connection failed or timed out. */
    public static final int NETWORK_ERROR = -1;
    /** An answer came but could not be read as the expected JSON. */
    public static final int PARSE_ERROR = -2;
    /** The server answered a code other than "OK" that is not a number. */
    public static final int SERVER_ERROR = -3;
    /** The request could not be built (no base url, or a malformed url). */
    public static final int REQUEST_ERROR = -4;

    private int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }

    /** Reads and writes an ApiException as {"code": int, "message": text}. */
    public static final class GsonAdapter extends TypeAdapter<ApiException> {

        @Override
        public void write(JsonWriter out, ApiException value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("code").value(value.getCode());
            out.name("message").value(value.getMessage());
            out.endObject();
        }

        @Override
        public ApiException read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int code = 0;
            String message = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else if (name.equals("code") && in.peek() == JsonToken.NUMBER) {
                    code = in.nextInt();
                } else if (name.equals("message") && in.peek() == JsonToken.STRING) {
                    message = in.nextString();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new ApiException(null, code, message);
        }
    }
}
