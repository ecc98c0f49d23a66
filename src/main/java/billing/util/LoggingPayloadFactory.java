/*
 * Builds a billing log payload from a response code, an event type and a billing result. It fills
 * an inner builder with two values read from the result plus the response code, nests that builder
 * in an outer one along with the event type, and returns the built message.
 */
package billing.util;

import androidx.annotation.Nullable;

import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.zzal;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;

public final class LoggingPayloadFactory {
    static {
        // Reading the field makes sure LoggingDefaults is initialized first.
        zzal defaults = LoggingDefaults.DEFAULTS;
    }

    @Nullable
    public static zzga createLoggingPayload(int responseCode, int eventType, a_2 billingResult) {
        // Any exception during building is logged under the BillingLogger tag and turned into a
        // null result, so callers must handle null.
        try {
            zzfz exchangeDetails = zzga.zzy();
            zzgg prepareResInfo = zzgk.zzy();
            prepareResInfo.zzn(billingResult.b());
            prepareResInfo.zzm(billingResult.a());
            prepareResInfo.zzo(responseCode);
            exchangeDetails.zzl(prepareResInfo);
            exchangeDetails.zzn(eventType);
            return (zzga) exchangeDetails.zzf();
        } catch (Exception e) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
