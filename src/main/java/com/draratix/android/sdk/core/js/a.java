package com.draratix.android.sdk.core.js;

import java.io.Closeable;

/**
 * Closeable interface for running scripts and reading or writing named values; listeners are added
 * and removed with d.
 */
public interface a extends Closeable {

    public Object a(String name);

    public void a();

    public void a(d listener);

    public void a(String name, Object value);

    public void a(String first, String second);

    public void b(d listener);

    public boolean b(String name);

    public void c(String script);

    public void e(String script);
}
