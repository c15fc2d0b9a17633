/*
 * Holds static helpers for closing a resource without hiding an earlier failure, calling a named
 * function on a script object, wrapping a throwable, logging under tags prefixed
 * "TransportRuntime.", and escaping bytes as text with backslash escapes. The helpers share no
 * state and can be called in any order.
 */
package app.transport;

import android.util.Log;

import app.compat.CommonUtils;
import app.platform.PlatformSupport;
import runtime.Failure;
import app.script.ByteSequence;
import app.script.ExecutionContext;
import app.script.ObjectValue;
import app.script.ScriptValue;
import app.script.FunctionValue;
import app.script.StringValue;
import app.text.Strings;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public final class TransportUtils {
    /**
     * A null closeable does nothing. With no cause, a failure from close propagates. With a cause,
     * any throwable from close is attached to the cause as suppressed and swallowed, unless it is
     * the cause itself, since a throwable cannot suppress itself.
     */
    public static final void closeSuppressed(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                if (cause != closeException) {
                    PlatformSupport.implementation.addSuppressed(cause, closeException);
                }
            }
        }
    }
    
    /**
     * value must be a StringValue, or the cast throws. An own property of that name wins over the
     * built-in hasOwnProperty, and it must be a FunctionValue, or an IllegalArgumentException
     * is thrown.
     */
    public static ScriptValue callObjectFunction(ObjectValue object, ScriptValue value, ExecutionContext executionContext, List<ScriptValue> list) {
        StringValue functionName = (StringValue) value;
        if (object.hasProperty(functionName.value)) {
            ScriptValue property = object.getProperty(functionName.value);
            if (!(property instanceof FunctionValue)) {
                throw new IllegalArgumentException(String.format("%s is not a function", functionName.value));
            }
            return ((FunctionValue) property).invoke(executionContext, list);
        } else if ("hasOwnProperty".equals(functionName.value)) {
            // hasOwnProperty takes exactly one argument; it is evaluated in the execution context
            // and turned into a string before the lookup.
            CommonUtils.checkParamCount("hasOwnProperty", 1, list);
            String propertyName = executionContext.evaluate(list.get(0)).asString();
            return object.hasProperty(propertyName) ? ScriptValue.TRUE : ScriptValue.FALSE;
        } else {
            // Any other name that is neither an own property nor hasOwnProperty is rejected.
            throw new IllegalArgumentException(String.format("Object has no function %s", functionName.value));
        }
    }
    
    /**
     * Wraps the throwable in a Failure, returned as a plain Object.
     */
    public static final Object wrapException(Throwable exception) {
        return new Failure(exception);
    }

    public static String tagFor(String tag) {
        // Example: the tag "Uploader" becomes "TransportRuntime.Uploader".
        return Strings.concat("TransportRuntime.", tag);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tagFor(tag), message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tagFor(tag), message, error);
    }

    public static void logDebug(String tag, String format, Object arg) {
        // The message is formatted even when debug output is filtered, and a format with more
        // placeholders than the single argument throws; logDebugArgs takes several arguments.
        Log.d(tagFor(tag), String.format(format, arg));
    }

    public static void logDebugArgs(String tag, String format, Object... args) {
        Log.d(tagFor(tag), String.format(format, args));
    }
    
    // Escapes bytes as text, using octal escapes for non-printable characters
    public static String escapeText(ByteSequence bytes) {
        // The builder starts at the input size, which is the exact length when no byte needs
        // escaping.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int c = bytes.byteAt(i);
            // Double quote, single quote and backslash each get a backslash in front and skip the
            // shared append at the end.
            if (c != 34) {
                if (c != 39) {
                    if (c != 92) {
                        // Bell through carriage return get their C-style letter escapes; continue
                        // skips the final append.
                        switch (c) {
                            case 7:
                                sb.append("\\a");
                                continue;
                            case 8:
                                sb.append("\\b");
                                continue;
                            case 9:
                                sb.append("\\t");
                                continue;
                            case 10:
                                sb.append("\\n");
                                continue;
                            case 11:
                                sb.append("\\v");
                                continue;
                            case 12:
                                sb.append("\\f");
                                continue;
                            case 13:
                                sb.append("\\r");
                                continue;
                        }
                        // Other bytes outside printable ASCII 32 to 126 become a backslash and
                        // three octal digits. The first two are appended here and the third is put
                        // in c for the shared append. Example: 200 is 3*64 + 1*8 + 0, so it gives
                        // "\310", and 0 gives "\000".
                        if (c < 32 || c > 126) {
                            sb.append('\\');
                            sb.append((char) (((c >>> 6) & 3) + 48));
                            sb.append((char) (((c >>> 3) & 7) + 48));
                            c = (c & 7) + 48;
                        }
                    } else {
                        sb.append("\\\\");
                        continue;
                    }
                } else {
                    sb.append("\\'");
                    continue;
                }
            } else {
                sb.append("\\\"");
                continue;
            }
            // This append writes either a printable byte unchanged or the last octal digit of an
            // escape.
            sb.append((char) c);
        }
        return sb.toString();
    }
}
