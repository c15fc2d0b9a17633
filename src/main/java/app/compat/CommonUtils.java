/*
 * Static helpers shared by the platform and script layers, in three groups: date-pattern building
 * and command lookup; Parcel writers that frame each field with an id header; and script-value
 * helpers for parameter-count checks, strict equality and 32-bit integer conversions. In the
 * Parcel writers, beginHeader reserves a size slot and finishHeader fills it after the payload, so
 * the two must be paired around exactly one field's writes. The only state held here is the
 * instant-app cache, read and written under the class lock in isInstantApp. incrementCounter keeps
 * its count in the execution context rather than in this class.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import checks.Preconditions;
import app.collections.EmptyList;
import app.platform.VersionUtils;
import app.script.BooleanValue;
import app.script.CommandType;
import app.script.ExecutionContext;
import app.script.NullValue;
import app.script.NumberValue;
import app.script.ScriptValue;
import app.script.StringValue;
import app.script.UndefinedValue;
import app.text.StringFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    /**
     * Builds the pattern by joining a date part and a time part with a space; the style codes 0 to
     * 3 follow the order of DateFormat's FULL, LONG, MEDIUM and SHORT constants. For example (2,
     * 3) gives "MMM d, yyyy h:mm a". Codes 0 and 1 share the same time pattern with a zone, and
     * any code outside 0 to 3 throws IllegalArgumentException.
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        String pattern;

        StringBuilder builder = new StringBuilder();

        switch (dateStyle) {
            case 0:
                pattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                pattern = "MMMM d, yyyy";
                break;
            case 2:
                pattern = "MMM d, yyyy";
                break;
            case 3:
                pattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(StringFormatter.concat("Unknown DateFormat style: ", dateStyle));
        }

        builder.append(pattern).append(" ");

        switch (timeStyle) {
            case 0:
            case 1:
                pattern = "h:mm:ss a z";
                break;
            case 2:
                pattern = "h:mm:ss a";
                break;
            case 3:
                pattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(StringFormatter.concat("Unknown DateFormat style: ", timeStyle));
        }

        builder.append(pattern);

        pattern = builder.toString();

        // Locale.US keeps month and day names and the AM/PM marker in English whatever the device
        // locale.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * A null or empty id leaves the lookup null and so throws IllegalArgumentException; a
     * non-numeric id fails earlier in Integer.parseInt with NumberFormatException. For example "7"
     * is looked up under the Integer key 7.
     */
    public static CommandType getCommandById(String commandId) {
        CommandType commandType = null;

        if (commandId != null && !commandId.isEmpty()) {
            int key = Integer.parseInt(commandId);
            commandType = CommandType.COMMANDS.get(Integer.valueOf(key));
        }

        if (commandType == null) {
            throw new IllegalArgumentException(String.format("Unsupported commandId %s", commandId));
        }

        return commandType;
    }

    /**
     * True only when the package manager returns at least one receiver for the intent; a null
     * result counts as none.
     */
    public static boolean hasBroadcastReceiver(Context context, Intent intent) {
        List<ResolveInfo> results = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return results != null && results.size() > 0;
    }

    /**
     * Application context that instantAppCache was computed for; it is compared by identity, so a
     * different context forces a new check.
     */
    public static Context appContext;

    /**
     * Null means no answer has been computed yet.
     */
    public static Boolean instantAppCache;

    /**
     * Returns the cached answer while the same application context is passed, and recomputes
     * otherwise. From Oreo the package manager answers directly; before it, the answer is true
     * exactly when the context's class loader can load a particular instant-app runtime class.
     * synchronized keeps the two static fields consistent with each other across threads.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();

        Boolean instantApp;

        if (appContext == null || instantAppCache == null || appContext != applicationContext) {
            // Cleared before recomputing so that, if the check throws, the next call recomputes
            // instead of reusing a stale answer.
            instantAppCache = null;

            if (VersionUtils.isAtLeastOreo()) {
                instantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantApp = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    instantApp = Boolean.FALSE;
                }
            }

            instantAppCache = instantApp;

            appContext = applicationContext;
        }

        return instantAppCache;
    }

    public static final <T> List<T> singletonListOf(T element) {

        List<T> singletonList = Collections.singletonList(element);

        Preconditions.checkNotNull(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;

    }

    /**
     * Returns the shared EmptyList for size 0 and a new one-element list for size 1. For larger
     * sizes it returns the same instance uncopied, so later changes to the receiver show through.
     */
    public static final <T> List<T> optimizeList(List<? extends T> receiver) {

        int size = receiver.size();

        switch (size) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return (singletonListOf(receiver.get(0)));
            default:
                return (List<T>) receiver;
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Writes one optional field. A null bundle writes nothing unless writeNull is set, in which
     * case a size-0 header records the field as present but null. The writers below follow the
     * same pattern.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {

        if (bundle == null) {

            if (writeNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        // The payload goes between beginHeader and finishHeader so that its byte length can be
        // patched in afterwards.
        int header = beginHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, header);

        return;
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {

        if (binder == null) {

            if (writeNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        int header = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, header);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {

        if (parcelable == null) {

            if (writeNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        int header = beginHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, header);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {

        if (value == null) {

            if (writeNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        int header = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, header);

    }

    /**
     * Inside the field the layout is the element count, then for each element either a single 0
     * for null or a length-prefixed payload from writeLengthPrefixed.
     */
    public static <T extends android.os.Parcelable>  void writeParcelableArray(Parcel parcel, int id, T[] values, int flags, boolean writeNull) {

        if (values == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }

            return;
        }

        int header = beginHeader(parcel, id);
        int length = values.length;
        parcel.writeInt(length);


        for (int i = 0; i < length; ++i) {
            T value = values[i];
            if (value == null) {
                parcel.writeInt(0);
            } else {
                writeLengthPrefixed(parcel, value, flags);
            }
        }

        finishHeader(parcel, header);
    }


    /**
     * Writes the id with all upper 16 bits set, which marks the long form where the size follows
     * as its own int, then writes a 0 placeholder for that size. Returns the position just after
     * the placeholder, which is the payload start that finishHeader needs.
     */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Writes a placeholder int of 1, then the element payload, then seeks back to replace the
     * placeholder with the payload byte count. For example a 12-byte payload becomes 12 followed
     * by those bytes, and the position is left after the payload for the next element.
     */
    public static <T extends android.os.Parcelable> void writeLengthPrefixed(Parcel parcel, T parcelable, int flags) {
        int start = parcel.dataPosition();
        parcel.writeInt(1);
        int payloadStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - payloadStart);
        parcel.setDataPosition(end);
    }

    /**
     * Exact-count check; for example ("add", 2, three params) throws "add operation requires 2
     * parameters found 3".
     */
    public static void checkParamCount(String operation, int expected, List<ScriptValue> params) {
        if (params.size() != expected) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", operation, expected, params.size()));
        }
    }

    // Writes the payload size into the placeholder reserved by beginHeader
    public static void finishHeader(Parcel parcel, int headerEnd) {
        int end = parcel.dataPosition();
        // headerEnd minus 4 is the placeholder int from beginHeader, and the size counts payload
        // bytes only, not the header. Restoring the position to end lets later writes append after
        // the field.
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(end - headerEnd);
        parcel.setDataPosition(end);
    }

    // Sizes that do not fit in the upper 16 bits are written as a separate int
    public static void writeHeader(Parcel parcel, int id, int size) {
        // 65535 itself also takes the long form, because an upper half of all ones is the marker
        // that beginHeader uses. For id 3 and size 8 the single int is 3 | 8 << 16 = 0x00080003.
        if (size >= 65535) {
            parcel.writeInt(id | 0xffff0000);
            parcel.writeInt(size);
            return;
        }
        parcel.writeInt(id | size << 16);
    }

    /**
     * Lower-bound counterpart of checkParamCount; exactly min params passes.
     */
    public static void checkMinParamCount(String operation, int min, List<ScriptValue> params) {

        int calcSize = params.size();

        if (calcSize < min) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s", operation, min, calcSize));
        }
    }

    /**
     * Upper-bound counterpart; exactly max params passes.
     */
    public static void checkMaxParamCount(String operation, int max, List<ScriptValue> params) {

        int calcSize = params.size();

        if (calcSize > max) {
            throw new IllegalArgumentException(String.format("%s operation requires at most %s parameters found %s", operation, max, calcSize));
        }
    }

    /**
     * Returns false for null and NaN; otherwise the number must be at least 0 and equal to its
     * floor. For example 3.0 passes, while 2.5 and -1.0 fail.
     */
    public static boolean isNonNegativeInteger(ScriptValue value) {
        if (value == null) {
            return false;
        } else {
            Double d = value.asNumber();
            return !d.isNaN() && d >= 0.0D && d.equals(Math.floor(d));
        }
    }

    /**
     * Strict equality: values of different classes never match, and two undefined or two null
     * values always do. Numbers compare by double value, so 0 matches -0 and NaN matches nothing;
     * strings and booleans compare by content, and anything else only by reference. Both arguments
     * must be non-null because getClass is called on each.
     */
    public static boolean areEqual(ScriptValue first, ScriptValue second) {
        Class firstClass = first.getClass();
        Class secondClass = second.getClass();
        if (!firstClass.equals(secondClass)) {
            return false;
        } else if (!(first instanceof UndefinedValue) && !(first instanceof NullValue)) {
            if (first instanceof NumberValue) {
                return !Double.isNaN(first.asNumber()) && !Double.isNaN(second.asNumber()) && first.asNumber().doubleValue() == second.asNumber().doubleValue();
            } else if (first instanceof StringValue) {
                return first.asString().equals(second.asString());
            } else if (first instanceof BooleanValue) {
                return first.asBoolean().equals(second.asBoolean());
            } else {
                return first == second;
            }
        } else {
            return true;
        }
    }

    /**
     * Zero, NaN and infinities give 0. Otherwise the value is truncated toward zero and reduced
     * modulo 2^32 keeping its sign, and the int cast keeps the low 32 bits. For example -1.7 gives
     * -1, 4294967297.5 gives 1 and 2147483648 gives -2147483648.
     */
    public static int toInt32(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value) && value != 0.0D
                ? (int) ((long) (Math.floor(Math.abs(value)) * Math.signum(value) % 4.294967296E9))
                : 0;
    }

    public static long toUint32(double value) {
        // Reinterprets the int32 bits as unsigned, so -1 becomes 4294967295.
        return (long) toInt32(value) & 4294967295L;
    }

    /**
     * NaN gives 0, and infinities and zeros come back unchanged, keeping the sign of zero. Other
     * values truncate toward zero, so -2.7 gives -2.
     */
    public static double toInteger(double value) {
        if (Double.isNaN(value)) {
            return 0.0D;
        } else {
            return !Double.isInfinite(value) && value != 0.0D && value != -0.0D ? (Math.signum(value) * Math.floor(Math.abs(value))) : value;
        }
    }

    /**
     * Null maps to Java null and undefined maps to an empty string. Any other value whose number
     * form is not NaN comes back as that Double, and the rest come back as their string form.
     */
    public static Object toPrimitiveValue(ScriptValue value) {
        if (ScriptValue.NULL_INSTANCE.equals(value)) {
            return null;
        } else if (ScriptValue.UNDEFINED_INSTANCE.equals(value)) {
            return "";
        } else {
            Double number = value.asNumber();
            return !number.isNaN() ? number : value.asString();
        }
    }

    /**
     * Counts steps under the context key runtime.counter. The increment that would reach 1000001
     * throws instead of being stored, so at most 1000000 increments succeed for one counter.
     */
    public static int incrementCounter(ExecutionContext context) {
        int count = toInt32(context.get("runtime.counter").asNumber() + 1D);
        if (count > 1000000) {
            throw new IllegalStateException("Instructions allowed exceeded");
        } else {
            context.set("runtime.counter", new NumberValue((double) count));
            return count;
        }
    }
}
