// Stand-in for the desugar runtime's ThrowableExtension (injected by D8/desugar into Android builds, not a Maven artifact).
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
