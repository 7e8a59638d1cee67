package app.handlers;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ServiceLoaders implements c3.a_2, TextInputLayout.f_2 {
    public static String concat(String tag, String v) { return tag + v; }
    public static StringBuilder newStringBuilder(String s) { return new StringBuilder().append(s); }

    public ServiceLoaders() {
    }

    /**
     * Returns a fixed provider list in place of a ServiceLoader lookup. A failure while
     * constructing a provider is rethrown as ServiceConfigurationError, the same error type
     * ServiceLoader reports.
     */
    public static Iterator exceptionHandlers() {
        try {
            s4.n_2[] array = new s4.n_2[] { new AndroidExceptionPreHandler() };
            return Arrays.asList(array).iterator();
        } catch (final Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Same pattern, with a single AndroidDispatcherFactory as the only provider.
     */
    public static Iterator dispatcherFactories() {
        try {
            x4.i_2[] array = new x4.i_2[] { new AndroidDispatcherFactory() };
            return Arrays.asList(array).iterator();
        } catch (final Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    // c3.a_2 interface implementation
    @Override
    public void b(c3.o_2 task) {
    }
}
