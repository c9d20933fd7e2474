// Stand-in for the FIDO error response: error code and message.
package fido;

import android.os.Parcelable;

public class ErrorResponse {
    public static final Parcelable.Creator<ErrorResponse> CREATOR =
            new FieldsCreator<>("--is", v -> new ErrorResponse((Integer) v[2], (String) v[3]), ErrorResponse[]::new);
    public final Integer code;
    public final String message;

    public ErrorResponse(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
