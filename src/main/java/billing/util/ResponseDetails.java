/*
 * Immutable pair of a response code and an optional debug message, both fixed at construction.
 */
package billing.util;

import androidx.annotation.Nullable;

public final class ResponseDetails {
    private final int responseCode;
    @Nullable private final String debugMessage;

    public ResponseDetails(int responseCode, @Nullable String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
