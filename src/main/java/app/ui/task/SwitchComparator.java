/*
 * A Comparator whose rule is picked by kind. Kind 0 orders byte arrays by length first, then by
 * the first byte that differs. Kinds 1 to 3 pass InstrumentData or ErrorReportData pairs to
 * comparison helpers in the Facebook instrument handlers. Kind 4 and every other value compare
 * File pairs with one of two CrashlyticsReportPersistence helpers.
 */
package app.ui.task;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SwitchComparator
        implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object object, Object object2) {
        switch (kind) {
            case 0: {
                byte[] bArray = (byte[]) object;
                byte[] bArray2 = (byte[]) object2;
                if (bArray.length != bArray2.length) {
                    // A shorter array always sorts first whatever it holds, so {9} comes before
                    // {0, 0}.
                    return bArray.length - bArray2.length;
                }
                int n = 0;
                while (n < bArray.length) {
                    // Bytes widen to int with their sign, so 0x80 (-128) sorts before 0x01. The
                    // difference stays within -255..255, so it cannot overflow.
                    int n2 = bArray[n];
                    int n3 = bArray2[n];
                    if (n2 != n3) {
                        return n2 - n3;
                    }
                    ++n;
                }
                return 0;
            }
            case 1:
                return ANRHandler.b((InstrumentData) object, (InstrumentData) object2);
            case 2:
                return CrashHandler.Companion.b((InstrumentData) object, (InstrumentData) object2);
            case 3:
                return ErrorReportHandler.a((ErrorReportData) object, (ErrorReportData) object2);
            case 4:
                return CrashlyticsReportPersistence.c((File) object, (File) object2);
            default:
                return CrashlyticsReportPersistence.a((File) object, (File) object2);
        }
    }

    public SwitchComparator(int n) {
        this.kind = n;
    }
}
