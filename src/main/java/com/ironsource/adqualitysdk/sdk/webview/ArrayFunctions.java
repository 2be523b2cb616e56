package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.List;

public final class ArrayFunctions extends BaseFunction {
    public final Object map(ScriptContext context, List<Object> parameters) {
        List list1 = getArg(parameters, 0, List.class);
        ActionHandler handler;
        List<Object> args1;
        ScriptContext context2;
        Exception e;
        resolved: {
            noExtra: {
                try {
                    handler = getArg(parameters, 1, ActionHandler.class);
                    args1 = new ArrayList<>();
                    if (parameters.size() <= 2) {
                        break noExtra;
                    }
                } catch (Exception e2) {
                    e = e2;
                    ScriptLogger.logError(context.getTag(), decodeString(null, true, new int[]{}).intern(), e);
                    return list1;
                }
                int i4 = flowIndex + 111;
                flowCount = i4 % 128;
                int i9 = i4 % 2;
                try {
                    if ((isArgOf(parameters, 2, ScriptContext.class) ? 1 : 0) != 0) {
                        context2 = getArg(parameters, 2, ScriptContext.class);
                        if (parameters.size() > 3) {
                            args1 = getListArg(parameters, 3);
                        }
                        break resolved;
                    } else {
                        args1 = getListArg(parameters, 2);
                    }
                } catch (Exception e3) {
                    e = e3;
                    ScriptLogger.logError(context.getTag(), decodeString(null, true, new int[]{}).intern(), e);
                    return list1;
                }
            }
            try {
                context2 = context;
            } catch (Exception e4) {
                e = e4;
                ScriptLogger.logError(context.getTag(), decodeString(null, true, new int[]{}).intern(), e);
                return list1;
            }
        }
        List list3;
        int i;
        try {
            list3 = new ArrayList<>();
            i = 0;
        } catch (Exception e5) {
            e = e5;
            ScriptLogger.logError(context.getTag(), decodeString(null, true, new int[]{}).intern(), e);
            return list1;
        }
        while (true) {
            boolean hasMore;
            try {
                hasMore = i < list1.size();
            } catch (Exception e6) {
                e = e6;
                break;
            }
            if (!hasMore) {
                int i5 = flowIndex + 75;
                flowCount = i5 % 128;
                if (i5 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return list3;
            }
            int i6 = flowCount + 31;
            flowIndex = i6 % 128;
            int i11 = i6 % 2;
            try {
                args1.add(0, list1.get(i));
                list3.add(handler.handle(context2.getScope(), context2, args1).getValue());
                args1.remove(0);
                i++;
            } catch (Exception e7) {
                e = e7;
                break;
            }
        }
        ScriptLogger.logError(context.getTag(), decodeString(null, true, new int[]{}).intern(), e);
        return list1;
    }

    public final Object forEach(ScriptContext context, List<Object> parameters) {
        int i = flowCount + 119;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? '%' : 'E') != '%') {
            map(context, parameters);
            return null;
        }
        map(context, parameters);
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final Object filter(ScriptContext context, List<Object> parameters) {
        List list1 = getArg(parameters, 0, List.class);
        ActionHandler handler;
        List<Object> args1;
        ScriptContext context2;
        Exception e;
        resolved: {
            noExtra: {
                try {
                    handler = getArg(parameters, 1, ActionHandler.class);
                    args1 = new ArrayList<>();
                    if ((parameters.size() > 2 ? ';' : ' ') == ' ') {
                        break noExtra;
                    }
                } catch (Exception e2) {
                    e = e2;
                    ScriptLogger.logError(context.getTag(), decodeString("", true, new int[]{}).intern(), e);
                    return list1;
                }
                int i4 = flowIndex + 43;
                flowCount = i4 % 128;
                int i7 = i4 % 2;
                try {
                    if ((isArgOf(parameters, 2, ScriptContext.class) ? '\u001f' : 2) != 2) {
                        context2 = getArg(parameters, 2, ScriptContext.class);
                        if ((parameters.size() > 3 ? '\u0000' : 1) != 0) {
                            break resolved;
                        }
                        args1 = getListArg(parameters, 3);
                        break resolved;
                    } else {
                        args1 = getListArg(parameters, 2);
                    }
                } catch (Exception e3) {
                    e = e3;
                    ScriptLogger.logError(context.getTag(), decodeString("", true, new int[]{}).intern(), e);
                    return list1;
                }
            }
            try {
                context2 = context;
            } catch (Exception e4) {
                e = e4;
                ScriptLogger.logError(context.getTag(), decodeString("", true, new int[]{}).intern(), e);
                return list1;
            }
        }
        List list3;
        int i;
        try {
            list3 = new ArrayList<>();
            i = 0;
        } catch (Exception e5) {
            e = e5;
            ScriptLogger.logError(context.getTag(), decodeString("", true, new int[]{}).intern(), e);
            return list1;
        }
        while (true) {
            try {
                if ((i < list1.size() ? 0 : 1) != 0) {
                    return list3;
                }
            } catch (Exception e6) {
                e = e6;
                break;
            }
            int i5 = flowIndex + 71;
            flowCount = i5 % 128;
            int i8 = i5 % 2;
            try {
                args1.add(0, list1.get(i));
                if (handler.handle(context2.getScope(), context2, args1).toBoolean()) {
                    list3.add(list1.get(i));
                }
                args1.remove(0);
                i++;
            } catch (Exception e7) {
                e = e7;
                break;
            }
        }
        ScriptLogger.logError(context.getTag(), decodeString("", true, new int[]{}).intern(), e);
        return list1;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String data, boolean b, int[] arrayOfInt) {
        String str;
        try {
            byte[] dataBytes = data == null ? null : data.getBytes("");
            char[] chars;
            int i1;
            synchronized (DecodeState.lock) {
                int k = arrayOfInt[0];
                int i3 = arrayOfInt[1];
                int i3a = arrayOfInt[2];
                int i4 = arrayOfInt[3];
                char[] chars2 = cipherData;
                chars = new char[i3];
                System.arraycopy(chars2, k, chars, 0, i3);
                char[] arrayOfChar3;
                if (dataBytes != null) {
                    arrayOfChar3 = new char[i3];
                    i1 = 0;
                    DecodeState.index = 0;
                    while (DecodeState.index < i3) {
                        if (dataBytes[DecodeState.index] == 1) {
                            arrayOfChar3[DecodeState.index] = (char)((chars[DecodeState.index] << 1) + 1 - i1);
                        } else {
                            arrayOfChar3[DecodeState.index] = (char)((chars[DecodeState.index] << 1) - i1);
                        }
                        i1 = arrayOfChar3[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = arrayOfChar3;
                }
                if (i4 > 0) {
                    arrayOfChar3 = new char[i3];
                    System.arraycopy(chars, 0, arrayOfChar3, 0, i3);
                    int i8 = i3 - i4;
                    System.arraycopy(arrayOfChar3, 0, chars, i8, i4);
                    System.arraycopy(arrayOfChar3, i4, chars, 0, i8);
                }
                if (b) {
                    arrayOfChar3 = new char[i3];
                    DecodeState.index = 0;
                    while (DecodeState.index < i3) {
                        arrayOfChar3[DecodeState.index] = chars[i3 - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = arrayOfChar3;
                }
                if (i3a > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < i3) {
                        chars[DecodeState.index] = (char)(chars[DecodeState.index] - arrayOfInt[2]);
                        DecodeState.index++;
                    }
                }
                str = new String(chars);
            }
            return str;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char[] cipherData = { };

    private static int flowIndex = 0;

    private static int flowCount = 1;
}
